/*
 * Shows the specification names of a goods type in a grid, one text cell per
 * GoodsTypeBean.SpecificationListBean. Tapping a cell opens ProducListActivity with that entry's
 * name as "title" and the goods type id given to the constructor. Cells are recycled through a
 * ViewHolder tag.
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

public class GoodsGgGridViewAdapter extends BasicAdapter<GoodsTypeBean.SpecificationListBean> {
    private Context context;
    /**
     * The same id goes into the intent of every cell, whichever one is tapped.
     */
    private String goodstype_id;
    public GoodsGgGridViewAdapter(List<GoodsTypeBean.SpecificationListBean> list, Context context,String goodstype_id) {
        super(list, context);
        this.context=context;
        this.goodstype_id=goodstype_id;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflated with a null parent, so the root layout params of item_screen_gridview are
            // ignored.
            view = LayoutInflater.from(context).inflate(R.layout.item_screen_gridview, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) view.findViewById(R.id.tv1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GoodsTypeBean.SpecificationListBean bean=list.get(position);
        holder.tvTitle.setText(bean.getName());
        // A new listener is set on every call, so a recycled cell opens the item at its current
        // position and not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read from the list when the click happens, not when the cell is
                // bound.
                context.startActivity(new Intent(context, ProducListActivity.class)
                        .putExtra("title",list.get(position).getName())
                        .putExtra("goodstype_id",goodstype_id));
            }
        });
        return view;
    }



    class ViewHolder {
        TextView tvTitle;

    }
}
