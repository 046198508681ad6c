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
 * Rows of the product page's explanation sheet: icon, name and explanation of each invoice (type 0),
 * service (1) or pay (2) choice.
 * The rows look alike; type only names the list.
 */
public class ShoppPayTypeInfoAdapter extends BasicAdapter<GoodsInfoBean.InvoicetypeBean> {
    public ShoppPayTypeInfoAdapter(List<GoodsInfoBean.InvoicetypeBean> list, Context context, int type) {
        // type is accepted and not stored. Each row's content comes only from its entry.
        super(list, context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Recycles the row view when given. It is inflated against the parent without
            // attaching, keeping the root's layout params.
            view = LayoutInflater.from(context).inflate(R.layout.item_pay_type_info, viewGroup, false);
        }
        GoodsInfoBean.InvoicetypeBean bean = list.get(position);
        // Icon, name and explanation are all set on every bind, so nothing from a recycled row's
        // earlier entry remains.
        GlideUtils.setImages(bean.getImage(), (ImageView) view.findViewById(R.id.iv_image));
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tv_intro)).setText(bean.getIntro());
        return view;
    }
}
