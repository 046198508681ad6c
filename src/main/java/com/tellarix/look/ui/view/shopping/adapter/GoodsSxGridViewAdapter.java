/*
 * Shows the brand names of a goods type in a grid, one text cell per GoodsTypeBean.BrandnListBean.
 * A tap opens ProducListActivity with that brand's name as "title" and the goods type id passed in
 * at construction. Cells reuse an item_screen_gridview layout and a ViewHolder kept in the view's
 * tag.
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

public class GoodsSxGridViewAdapter extends BasicAdapter<GoodsTypeBean.BrandnListBean> {
    private Context context;
    /**
     * Every cell's intent carries this same id, and only the title changes from cell to cell.
     */
    private String goodstype_id;
    public GoodsSxGridViewAdapter(List<GoodsTypeBean.BrandnListBean> list, Context context, String goodstype_id) {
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
            // A null parent means the layout params of the row's root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_screen_gridview, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) view.findViewById(R.id.tv1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GoodsTypeBean.BrandnListBean bean=list.get(position);
        holder.tvTitle.setText(bean.getName());
        // The listener is replaced on each bind so recycled cells point at their current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // list.get(position) runs at click time, so it reads whatever the list holds at
                // that index at that moment.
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
