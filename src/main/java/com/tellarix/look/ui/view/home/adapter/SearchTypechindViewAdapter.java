/*
 * Draws the sub-types of one TypeListBean as chips through ChipGridAdapter, labelled by name and
 * highlighted by each TwoBean's own aBoolean, so any number of them can show as chosen at once.
 */
package com.tellarix.look.ui.view.home.adapter;

import android.content.Context;

import com.tellarix.look.ui.view.home.bean.TypeListBean;

import java.util.List;

/**
 * Sub-variety chips of the chosen top variety; several may be chosen.
 */
public class SearchTypechindViewAdapter extends ChipGridAdapter<TypeListBean.TwoBean> {

    public SearchTypechindViewAdapter(List<TypeListBean.TwoBean> list, Context context) {
        super(list, context);
    }

    @Override
    String nameOf(TypeListBean.TwoBean item) {
        return item.getName();
    }

    @Override
    boolean isChosen(TypeListBean.TwoBean item) {
        return item.aBoolean;
    }
}
