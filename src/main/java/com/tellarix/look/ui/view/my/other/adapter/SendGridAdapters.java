/*
 * Adapts a list of image strings for an AdapterView, recycling rows through view holders. The
 * caller hands over the list with setData and a delete callback with setOnDeleteListener. For each
 * entry, getView shows either the add-picture drawable without a delete button, or the entry's
 * image with a delete button. The delete button passes back the entry's position, and the adapter
 * leaves changing the list to the caller.
 */
package com.tellarix.look.ui.view.my.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.home.order.OnAdapterListener;
import com.tellarix.look.utils.GlideUtils;

import java.util.List;

/**
 * Image grid of paths or URLs; a "-1" entry is the add-picture placeholder, every other entry has a
 * delete button that reports its position.
 */
public class SendGridAdapters extends BaseAdapter {

    private LayoutInflater mInflater;

    private OnAdapterListener listener;

    /**
     * Stored by reference from setData, so later changes to the caller's list show after the next
     * notifyDataSetChanged.
     */
    private List<String> mList;

    public SendGridAdapters(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<String> list) {
        mList = list;
        // Asks the attached view to redraw with the new list right away.
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnAdapterListener deleteListener) {
        listener = deleteListener;
    }

    @Override
    public int getCount() {
        // A null list, before the first setData, counts as zero rows instead of failing.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when an entry before it is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row gets a holder stored in its tag; a recycled row reuses that holder, so no
        // views are looked up again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sends, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The literal goes first in equals, so a null entry falls to the image branch rather than
        // throwing here.
        if ("-1".equals(mList.get(position))) {
            GlideUtils.setImages(R.drawable.adds, holder.item_send_img);
            // Hiding the button matters on recycled rows, which may have shown it for an image
            // before.
            holder.item_send_delete.setVisibility(View.GONE);
        } else {
            GlideUtils.setImages(mList.get(position), holder.item_send_img);
            holder.item_send_delete.setVisibility(View.VISIBLE);
            // The listener is set on every bind because a recycled row now stands for a new
            // position, which the lambda captures.
            holder.item_send_delete.setOnClickListener(view -> {
                // Clicks before setOnDeleteListener do nothing.
                if (listener != null) {
                    listener.onCallback(position);
                }
            });
        }
        return convertView;
    }

    private final class ViewHolder {
        private ImageView item_send_img;

        private ImageView item_send_delete;

        ViewHolder(View view) {
            item_send_img = (ImageView) view.findViewById(R.id.item_send_img);
            item_send_delete = (ImageView) view.findViewById(R.id.item_send_delete);
        }
    }
}
