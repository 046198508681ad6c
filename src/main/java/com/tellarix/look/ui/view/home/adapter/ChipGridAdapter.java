/*
 * Provides the shared row drawing for the filter chip adapters in this package: it reuses or
 * inflates one chip view, and asks the subclass for the text and the chosen state.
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
 * A grid of choice chips for the filter screen: each chip shows its item's name, highlighted while
 * the item is chosen.
 */
abstract class ChipGridAdapter<T> extends BasicAdapter<T> {

    ChipGridAdapter(List<T> list, Context context) {
        super(list, context);
    }

    /**
     * The chip's text; the result goes straight to setText.
     */
    abstract String nameOf(T item);

    /**
     * Read on every getView, so a changed flag shows only after the grid is redrawn, for example
     * after notifyDataSetChanged.
     */
    abstract boolean isChosen(T item);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view keeps its old styling, so both branches below set text color and
        // background; otherwise a chosen look would carry over to the next item.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_popu_gridview, viewGroup, false);
        }
        TextView tv1 = view.findViewById(R.id.tv1);
        T item = list.get(i);
        tv1.setText(nameOf(item));
        if (isChosen(item)) {
            tv1.setTextColor(context.getResources().getColor(R.color.color_2e5a));
            tv1.setBackgroundResource(R.color.color_1A2E);
        } else {
            tv1.setTextColor(context.getResources().getColor(R.color.color_666666));
            tv1.setBackgroundResource(R.color.color0F);
        }
        return view;
    }
}
