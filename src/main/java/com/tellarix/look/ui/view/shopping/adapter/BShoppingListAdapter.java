/*
 * Shows each sub-type's name in a grid cell and makes the cell open the product list. BasicAdapter
 * holds the list and context, getCount sizes the grid by the list, and getView reuses a recycled
 * cell when it is offered one, writes the cell's text and sets its tap handler.
 */
package com.tellarix.look.ui.view.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.bean.GoodsTypeBean;
import com.tellarix.look.ui.view.shopping.ProducListActivity;

import java.util.List;

/**
 * Grid of the selected type's sub-types; tapping one opens ProducListActivity over that sub-type.
 */
public class BShoppingListAdapter extends BasicAdapter<GoodsTypeBean.TwoBean> {
    /**
     * The top-level type of the grid, as BFragment passes it; the list opens on the sub-type itself.
     */
    private String goodstype_id;

    public BShoppingListAdapter(List<GoodsTypeBean.TwoBean> list, Context context, String goodstype_id) {
        super(list, context);
        this.goodstype_id = goodstype_id;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled cell already has the layout, so only its text and listener are redone.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_screen_gridview, null);
        }
        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        tv1.setText(list.get(position).getName());
        // The listener is set again on every bind, because a recycled cell would otherwise open
        // the sub-type it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ProducListActivity.class)
                        .putExtra("title", "")
                        .putExtra("goodstype_id", list.get(position).getId()));
            }
        });
        return view;
    }
}
