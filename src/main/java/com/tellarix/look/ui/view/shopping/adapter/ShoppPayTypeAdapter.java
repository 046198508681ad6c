/*
 * Fills a grid with one chip per choice: its icon is loaded through GlideUtils and its name sits
 * beside it. getCount follows the list, and getView reuses recycled chips. All three lists share
 * one bean type, so one adapter covers them.
 */
package com.tellarix.look.ui.view.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.shopping.bean.GoodsInfoBean;
import com.tellarix.look.utils.GlideUtils;

import java.util.List;

/**
 * Icon-and-name chips of the product page's service (type 0), invoice (1) and pay (2) grids.
 * The rows look alike; type only names the list.
 */
public class ShoppPayTypeAdapter extends BasicAdapter<GoodsInfoBean.InvoicetypeBean> {
    public ShoppPayTypeAdapter(List<GoodsInfoBean.InvoicetypeBean> list, Context context, int type) {
        super(list, context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pay_type, viewGroup, false);
        }
        GoodsInfoBean.InvoicetypeBean bean = list.get(position);
        // Glide replaces any request still pending on this ImageView, so a recycled chip ends up
        // with the icon of its current row.
        GlideUtils.setImages(bean.getImage(), (ImageView) view.findViewById(R.id.iv_image));
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
        return view;
    }
}
