/*
 * Renders each entry of a product's type path as one row, with a label beside its value, and
 * reuses recycled rows. The list comes in through the constructor, and getCount follows its size.
 */
package com.tellarix.look.ui.view.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.shopping.bean.GoodsInfoBean;

import java.util.List;

/**
 * The product's type path on its page, a label and its value per row.
 */
public class GoodsTypeAdapter extends BasicAdapter<GoodsInfoBean.GoodstypeArrayBean> {
    public GoodsTypeAdapter(List<GoodsInfoBean.GoodstypeArrayBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Passing the parent with false applies the row's layout params against the list
            // without attaching the row, which the list does itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_goods_attr, viewGroup, false);
        }
        GoodsInfoBean.GoodstypeArrayBean bean = list.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tv_value)).setText(bean.getValue());
        return view;
    }
}
