/*
 * Supplies ChipGridAdapter with an OriginBean's name as the label and its aBoolean as the chosen
 * state, so setting aBoolean is how the screen marks an origin.
 */
package com.tellarix.look.ui.view.home.adapter;

import android.content.Context;

import com.tellarix.look.ui.view.home.bean.OriginBean;

import java.util.List;

/**
 * Place-of-origin chips of the filter screen.
 */
public class SearchSxGridSedViewAdapter extends ChipGridAdapter<OriginBean> {

    public SearchSxGridSedViewAdapter(List<OriginBean> list, Context context) {
        super(list, context);
    }

    @Override
    String nameOf(OriginBean item) {
        return item.getName();
    }

    @Override
    boolean isChosen(OriginBean item) {
        return item.aBoolean;
    }
}
