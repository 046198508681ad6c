/*
 * Shows a grid of image URLs in which the entry "-1" stands for an add tile. That entry shows the
 * lin layout, while every other entry shows its image loaded through GlideUtils plus a delete
 * icon. setData swaps in the list and redraws, and a tap on a delete icon reports the row's
 * position to the listener set by setOnDeleteListener.
 */
package com.tellarix.look.ui.view.my.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.home.order.OnAdapterListener;
import com.tellarix.look.utils.GlideUtils;

import java.util.List;

public class NewSendGridAdapters extends BaseAdapter {

    private LayoutInflater mInflater;

    private OnAdapterListener listener;

    /**
     * Null until setData is called; getCount then reports 0, so the grid asks for no rows.
     */
    private List<String> mList;
    private Context mContext;

    public NewSendGridAdapters(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnAdapterListener deleteListener) {
        listener = deleteListener;
    }


    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unguarded, unlike getCount, so it may be called only after setData and with a position
        // inside the list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_new_sends, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets all three visibilities, so a recycled row that switches between add
        // tile and image never keeps the other state.
        if ("-1".equals(mList.get(position))){
            holder.lin.setVisibility(View.VISIBLE);
            holder.item_send_img.setVisibility(View.GONE);
            holder.item_send_delete.setVisibility(View.GONE);
        }else {
            holder.item_send_img.setVisibility(View.VISIBLE);
            holder.lin.setVisibility(View.GONE);
            GlideUtils.setImages(mList.get(position), holder.item_send_img);
            holder.item_send_delete.setVisibility(View.VISIBLE);
            // The lambda captures this row's position, for example 2 for the third entry, and
            // hands only that index to the listener; the adapter removes nothing itself until
            // setData is called again.
            holder.item_send_delete.setOnClickListener(view -> {
                if (listener!=null){
                    listener.onCallback(position);
                }
            });

        }

        return convertView;
    }

    private final class ViewHolder {
        private ImageView item_send_img;

        private ImageView item_send_delete;

        private LinearLayout lin;

        ViewHolder(View view) {
            item_send_img = (ImageView) view.findViewById(R.id.item_send_img);
            item_send_delete = (ImageView) view.findViewById(R.id.item_send_delete);
            lin=view.findViewById(R.id.lin);

        }
    }
}
