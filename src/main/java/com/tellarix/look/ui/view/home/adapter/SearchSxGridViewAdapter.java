/*
 * Draws SearchZhouBean chips through ChipGridAdapter, using getName for the text and the public
 * aBoolean for the highlight, which the screen sets before redrawing.
 */
package com.tellarix.look.ui.view.home.adapter;

import android.content.Context;

import com.tellarix.look.ui.view.home.bean.SearchZhouBean;

import java.util.List;

/**
 * Period and weight chips of the filter screen.
 */
public class SearchSxGridViewAdapter extends ChipGridAdapter<SearchZhouBean> {

    public SearchSxGridViewAdapter(List<SearchZhouBean> list, Context context) {
        super(list, context);
    }

    @Override
    String nameOf(SearchZhouBean item) {
        return item.getName();
    }

    @Override
    boolean isChosen(SearchZhouBean item) {
        return item.aBoolean;
    }
}
