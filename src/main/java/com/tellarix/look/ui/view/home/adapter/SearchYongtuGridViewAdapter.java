/*
 * Draws PoseBean chips through ChipGridAdapter; a chip is highlighted exactly when its aBoolean is
 * true, read afresh on each redraw.
 */
package com.tellarix.look.ui.view.home.adapter;

import android.content.Context;

import com.tellarix.look.ui.view.my.other.bean.PoseBean;

import java.util.List;

/**
 * Purpose (用途) chips of the filter screen.
 */
public class SearchYongtuGridViewAdapter extends ChipGridAdapter<PoseBean> {

    public SearchYongtuGridViewAdapter(List<PoseBean> list, Context context) {
        super(list, context);
    }

    @Override
    String nameOf(PoseBean item) {
        return item.getName();
    }

    @Override
    boolean isChosen(PoseBean item) {
        return item.aBoolean;
    }
}
