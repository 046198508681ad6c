/*
 * Shows a grid of ListStringBean entries, each an image url with a selection flag, where the url
 * "-1" shows the adds drawable instead of a loaded picture. Every row's border follows its
 * aBoolean: sel_blue_bg when true, sel_black_bg when false. setData replaces the list and redraws
 * the grid, and the delete icon is set to GONE for every entry.
 */
package com.tellarix.look.ui.view.my.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.home.order.OnAdapterListener;
import com.tellarix.look.ui.view.my.other.bean.ListStringBean;
import com.tellarix.look.utils.GlideUtils;

import java.util.List;

public class SendGridAdaptersed extends BaseAdapter {

    private LayoutInflater mInflater;

    private OnAdapterListener listener;

    /**
     * Null until setData; getCount then reports 0, while getItem and getView index it without a
     * check.
     */
    private List<ListStringBean> mList;
    private Context mContext;

    public SendGridAdaptersed(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<ListStringBean> list) {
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
            convertView = mInflater.inflate(R.layout.item_sends, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset first so that a recycled row does not show the previous entry's picture before the
        // branch below loads the new one.
        holder.item_send_img.setImageResource(R.drawable.adds);
        // "-1" marks the "add" placeholder entry
        if ("-1".equals(mList.get(position).url)) {
            GlideUtils.setImages(R.drawable.adds, holder.item_send_img);
            holder.item_send_delete.setVisibility(View.GONE);
        } else {
            GlideUtils.setImages(mList.get(position).url, holder.item_send_img);
            holder.item_send_delete.setVisibility(View.GONE);
            // Captures this row's position and forwards it only when a listener has been set.
            holder.item_send_delete.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onCallback(position);
                }
            });

        }
        // Checked for every row, placeholder or image, so the border follows the bean and not the
        // recycled view; a changed aBoolean shows only after a redraw, such as the one setData
        // triggers.
        if (mList.get(position).aBoolean) {
            holder.rel.setBackgroundResource(R.drawable.sel_blue_bg);
        } else {
            holder.rel.setBackgroundResource(R.drawable.sel_black_bg);
        }

        return convertView;
    }

    private final class ViewHolder {
        private ImageView item_send_img;

        private ImageView item_send_delete;

        private RelativeLayout rel;

        ViewHolder(View view) {
            item_send_img = (ImageView) view.findViewById(R.id.item_send_img);
            item_send_delete = (ImageView) view.findViewById(R.id.item_send_delete);
            rel = (RelativeLayout) view.findViewById(R.id.rel);

        }
    }
}
