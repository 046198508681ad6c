/*
 * Feeds a list of PopItem to an AdapterView as popup_item rows, and reuses rows through a
 * ViewHolder kept in each view's tag. Each row shows the item's content. A row is activated only
 * when its index equals selectedPosition, and it shows tv_gouzi only when the item's aBoolean is
 * true. setSelectedPosition changes the index and redraws. Changes to aBoolean appear only when
 * rows are next rebound.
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

public class PopAdapter extends BaseAdapter {

    private Context mContext;
    private List<PopItem> mList;
    /**
     * Starts at 0, so the first row is activated before any call to setSelectedPosition. A
     * negative or too-large index leaves no row activated.
     */
    private int selectedPosition;

    public PopAdapter(Context context, List<PopItem> list) {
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
            view = LayoutInflater.from(mContext).inflate(R.layout.popup_item, null);
            holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
            holder.tv_gouzi = (TextView) view.findViewById(R.id.tv_gouzi);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_item.setText(mList.get(i).getContent());
        if (i == selectedPosition) {
            view.setActivated(true);
        } else {
            view.setActivated(false);
        }
        // Both branches set visibility, so a recycled row never keeps the check view of the item
        // it showed before.
        if (mList.get(i).aBoolean){
            holder.tv_gouzi.setVisibility(View.VISIBLE);
        }else {
            holder.tv_gouzi.setVisibility(View.GONE);
        }

        return view;
    }

    private class ViewHolder {
        TextView tv_item;
        TextView tv_gouzi;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
