/*
 * Shows each string of its list as a chip in the same item_label layout that HotSearchAdapter
 * uses, so the two look alike.
 */
package com.tellarix.look.ui.view.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;

import java.util.List;

/**
 * Small tag chips of a goods row.
 */
public class LabelAdapter extends BasicAdapter<String> {

    public LabelAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when no view is offered for reuse; otherwise the old chip just gets the
        // new text.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_label, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv1)).setText(list.get(i));
        return view;
    }
}
