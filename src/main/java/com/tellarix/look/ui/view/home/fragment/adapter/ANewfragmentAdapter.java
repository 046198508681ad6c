/*
 * Turns each GoodsTypeBean into a grid cell, a round image over the name, and starts
 * SearchActivity for the tapped type, passing the type's name as "title" and its id as
 * "goodstype_id".
 */
package com.tellarix.look.ui.view.home.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.SearchActivity;
import com.tellarix.look.ui.view.home.bean.GoodsTypeBean;
import com.tellarix.look.utils.GlideUtils;

import java.util.List;

/**
 * The home page's goods types, picture over name; a tap searches the goods of that type.
 */
public class ANewfragmentAdapter extends BasicAdapter<GoodsTypeBean> {

    public ANewfragmentAdapter(List<GoodsTypeBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates only when no view is offered for reuse; a reused cell is overwritten by the
            // steps below.
            view = LayoutInflater.from(context).inflate(R.layout.item_goods_type, viewGroup, false);
        }
        // Declared final so the click listener below captures this row's item, not whatever a
        // reused view shows next.
        final GoodsTypeBean goodsTypeBean = list.get(i);
        // The image is loaded round-cropped through GlideUtils.
        GlideUtils.setImageCircle(goodsTypeBean.getImage(), (ImageView) view.findViewById(R.id.iv_image));
        ((TextView) view.findViewById(R.id.tv1)).setText(goodsTypeBean.getName());
        // A new listener on every bind replaces the one from the view's last use, so a recycled
        // cell opens its current type.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SearchActivity.class)
                        .putExtra("title", goodsTypeBean.getName())
                        .putExtra("goodstype_id", goodsTypeBean.getId()));
            }
        });
        return view;
    }
}
