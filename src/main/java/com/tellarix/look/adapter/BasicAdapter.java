package com.tellarix.look.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of items; subclasses give getCount() and getView().
 */
public abstract class BasicAdapter<T> extends BaseAdapter {
    /**
     * Held as given, not copied: changes to this list show after notifyDataSetChanged().
     */
    protected List<T> list;
    protected Context context;

    public BasicAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items move.
        return position;
    }
}
