/*
 * Shows an order's goods lines in the order_list_child_item layout, which the order list adapter
 * also uses. For each OrderInfoBean line it binds the labels, image, HTML title, price, unit and
 * quantity. Unlike the list version, these rows get no click listener, so tapping a line does
 * nothing.
 */
package com.tellarix.look.ui.view.my.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.adapter.LabelAdapter;
import com.tellarix.look.ui.view.my.bean.OrderInfoBean;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.widget.HorizontalListView;

import java.util.List;

public class OrderChildInfoAdapter extends BasicAdapter<OrderInfoBean.ListBean> {
    private Context context;
    private boolean ab;

    /**
     * lists becomes the base class list that getCount and getView read.
     */
    public OrderChildInfoAdapter(List<OrderInfoBean.ListBean> lists, Context context, boolean ab) {
        super(lists, context);
        this.context = context;
        this.ab = ab;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.order_list_child_item, null);
            holder = new ViewHolder();
            holder.listView = (HorizontalListView) view.findViewById(R.id.listView);
            holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.unit = (TextView) view.findViewById(R.id.unit);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        OrderInfoBean.ListBean order = list.get(i);

        // The label strip is cleared first, so a recycled row shows no labels of another line.
        holder.listView.setAdapter(null);
        // A null or empty label list leaves the strip with no adapter, since it was cleared just
        // above.
        if (order.getLabel() != null) {
            if (order.getLabel().size() > 0) {
                LabelAdapter adapter = new LabelAdapter(order.getLabel(), context);
                holder.listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        //images
        GlideUtils.setImageFillet(2, order.getImage(), holder.iv_image);
        // Html.fromHtml renders markup from the name fields; only the goods brand name is wrapped
        // in the colored font tag, and a null field appears as null.
        holder.tvTitle.setText(Html.fromHtml(order.getBrand() + "  " + order.getName() + "  " + order.getGoodsspecification_name() + "  " + "<font color=\"#2E5ABF\">" + order.getGoodsbrand_name() + "</font>"));
        // For money 8, unit kg and number 2 the row shows ¥8, /kg and X2.
        holder.tvPrice.setText("\u00A5" + order.getMoney());
        holder.unit.setText("/" + order.getUnit());
        holder.tv_number.setText("X" + order.getNumber());
        return view;
    }

    /**
     * Holds the row's child views so a rebind skips repeated lookups.
     */
    class ViewHolder {
        ImageView iv_image;
        TextView tvTitle;
        TextView tvPrice;
        TextView unit;
        TextView tv_number;
        HorizontalListView listView;
    }
}
