/*
 * Draws top-level TypeListBean items as chips through ChipGridAdapter; the highlight follows the
 * type's own aBoolean, apart from the flags on its TwoBean sub-types.
 */
package com.tellarix.look.ui.view.home.adapter;

import android.content.Context;

import com.tellarix.look.ui.view.home.bean.TypeListBean;

import java.util.List;

/**
 * Top variety chips of the filter screen.
 */
public class SearchTypeGridViewAdapter extends ChipGridAdapter<TypeListBean> {

    public SearchTypeGridViewAdapter(List<TypeListBean> list, Context context) {
        super(list, context);
    }

    @Override
    String nameOf(TypeListBean item) {
        return item.getName();
    }

    @Override
    boolean isChosen(TypeListBean item) {
        return item.aBoolean;
    }
}
