/*
 * Adapts a list of PopItem into item_popu_gridview cells that hold one TextView, reused through a
 * ViewHolder kept in the view's tag. Two separate states drive a cell's look. aBoolean picks the
 * text colour and background, and selectedPosition sets the activated state, so a cell can be
 * flagged, selected, both or neither. setSelectedPosition updates the index and calls
 * notifyDataSetChanged to rebind every visible cell.
 */
package com.tellarix.look.ui.view.home.popu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellarix.look.R;

import java.util.List;

public class PopuGradAdapter extends BaseAdapter {

    private Context mContext;
    private List<PopItem> mList;
    /**
     * Defaults to 0, so the first cell starts activated.
     */
    private int selectedPosition;

    public PopuGradAdapter(Context context, List<PopItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_popu_gridview, null);
            holder.tv1 = (TextView) view.findViewById(R.id.tv1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv1.setText(mList.get(i).getContent());
        if (mList.get(i).aBoolean){
            // Both branches set the colour and the background, so a recycled cell never keeps the
            // styling of its previous item.
            holder.tv1.setTextColor(mContext.getResources().getColor(R.color.color_2e5a));
            holder.tv1.setBackgroundResource(R.color.color_1A2E);
        }else {
            holder.tv1.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            holder.tv1.setBackgroundResource(R.color.color0F);
        }
        if (i == selectedPosition) {
            view.setActivated(true);
        } else {
            view.setActivated(false);
        }

        return view;
    }

    private class ViewHolder {
        TextView tv1;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
