/*
 * Binds system messages into item_message rows, copying each SystemListBean's name, creation time
 * and content into the tv_name, tv_time and tv_content views. getCount is the list's size, so a
 * null list cannot be shown.
 */
package com.tellarix.look.ui.view.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.message.bean.SystemListBean;

import java.util.List;

/**
 * One system message per row: title, time and text.
 */
public class SystemListAdapter extends BasicAdapter<SystemListBean> {
    public SystemListAdapter(List<SystemListBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The row is inflated only when the list has none to recycle. Every bind then overwrites
        // all three texts, so no text from an earlier message is left behind.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup, false);
        }
        SystemListBean bean = list.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.getCreatetime());
        ((TextView) view.findViewById(R.id.tv_content)).setText(bean.getContent());
        return view;
    }
}
