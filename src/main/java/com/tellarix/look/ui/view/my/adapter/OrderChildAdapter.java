/*
 * Shows the goods lines of one order in order_list_child_item rows, each with a label strip, an
 * image, an HTML-styled title, the unit price, the unit and the quantity. Every row opens
 * MyOrderInfoActivity for the parent order id given to the constructor, whichever line it shows,
 * so one adapter is built per order.
 */
package com.tellarix.look.ui.view.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.adapter.LabelAdapter;
import com.tellarix.look.ui.view.my.MyOrderInfoActivity;
import com.tellarix.look.ui.view.my.bean.MyOrderListBean;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.widget.HorizontalListView;

import java.util.List;

public class OrderChildAdapter extends BasicAdapter<MyOrderListBean.ListBeanX.ListBean> {
    private Context context;
    /**
     * The parent order id that is passed to the detail screen.
     */
    private String orderId;

    /**
     * listBeans becomes the base class list that getCount and getView read, and orderId is kept
     * for every row's click.
     */
    public OrderChildAdapter(List<MyOrderListBean.ListBeanX.ListBean> listBeans, Context context, String orderId) {
        super(listBeans, context);
        this.context = context;
        this.orderId = orderId;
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
            holder.listView = view.findViewById(R.id.listView);
            holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.unit = (TextView) view.findViewById(R.id.unit);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_number);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MyOrderListBean.ListBeanX.ListBean order = list.get(i);

        // The label strip is cleared first, so a recycled row shows no labels of another line.
        holder.listView.setAdapter(null);
        // Labels are attached only when the list exists and is non-empty; a null or empty label
        // list leaves the strip cleared.
        if (order.getLabel() != null) {
            if (order.getLabel().size() > 0) {
                LabelAdapter adapter = new LabelAdapter(order.getLabel(), context);
                holder.listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        //images
        GlideUtils.setImageFillet(2, order.getImage(), holder.iv_image);
        // Html.fromHtml renders any markup in the brand, name or specification fields. Only the
        // goods brand name gets the colored font tag, and a null field shows as null.
        holder.tvTitle.setText(Html.fromHtml(order.getBrand() + "  " + order.getName() + "  " + order.getGoodsspecification_name() + "  " + "<font color=\"#2E5ABF\">" + order.getGoodsbrand_name() + "</font>"));
        // The price gets the yen sign, the unit a slash and the count an X: money 12.5, unit box
        // and number 3 show ¥12.5, /box and X3.
        holder.tvPrice.setText("\u00A5" + order.getMoney());
        holder.unit.setText("/" + order.getUnit());
        holder.tv_number.setText("X" + order.getNumber());
        // The row opens the parent order's detail using orderId rather than any id from this goods
        // line.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyOrderInfoActivity.class).putExtra("order_id", orderId));
            }
        });

        return view;
    }

    /**
     * Child views looked up once per inflated row and stored as its tag.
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
