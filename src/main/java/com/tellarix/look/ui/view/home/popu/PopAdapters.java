/*
 * Adapts a list of TypeListBean into popup_item rows. Each row's two TextViews are cached in a
 * ViewHolder stored as the row's tag, so recycled rows skip findViewById. A row shows getName(),
 * is activated only at selectedPosition, and shows tv_gouzi only when the bean's aBoolean is set.
 * The list is held by reference, so edits to it or to aBoolean appear once notifyDataSetChanged
 * runs, which setSelectedPosition calls itself.
 */
package com.tellarix.look.ui.view.home.popu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.home.bean.TypeListBean;

import java.util.List;

public class PopAdapters extends BaseAdapter {

    private Context mContext;
    private List<TypeListBean> mList;
    /**
     * Starts at 0, so the first row is activated before any call. A negative index or one past the
     * end leaves every row inactive.
     */
    private int selectedPosition;

    public PopAdapters(Context context, List<TypeListBean> list) {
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

        holder.tv_item.setText(mList.get(i).getName());
        if (i == selectedPosition) {
            view.setActivated(true);
        } else {
            view.setActivated(false);
        }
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
