/*
 * Fills a list of goods thumbnails for one order. Each row shows an image and a quantity, and
 * tapping any row opens MyBuyOrderInfoActivity with the order id. The caller's goods list and
 * order id are fixed in the constructor, and getCount, getItem and getView all read that same
 * list, so changes to it show up after the owning view is refreshed.
 */
package com.tellarix.look.ui.view.my.other.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.my.MyBuyOrderInfoActivity;
import com.tellarix.look.ui.view.my.bean.BuyOrederLisrBean;
import com.tellarix.look.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizonListviewAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    /**
     * The empty ArrayList is replaced by the constructor's argument. The adapter therefore works
     * on the caller's list, and a null argument would make getCount throw NullPointerException.
     */
    private List<BuyOrederLisrBean.ListBean.GoodsListBean> goods=new ArrayList<>();
    private Context context;
    /**
     * A single order id is shared by all rows, because every thumbnail belongs to the same order.
     */
    private String order_id;

    public HorizonListviewAdapter(Context c, List<BuyOrederLisrBean.ListBean.GoodsListBean> goods, String order_id) {
        inflater = LayoutInflater.from(c);
        this.goods = goods;
        this.context=c;
        this.order_id=order_id;
    }
    @Override
    public int getCount() {
        return goods.size();
    }
    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are stable only as long as the list is not
        // reordered.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Row views are reused. A holder is created and attached with setTag only when the view is
        // inflated, and recycled views get their child views back from the tag instead of calling
        // findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_h_order, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BuyOrederLisrBean.ListBean.GoodsListBean goodsListBean = goods.get(position);
        GlideUtils.setImageFillet(2,goodsListBean.getImage(),holder.imageView);
        // The quantity is shown with an "x" prefix, so a number of 3 appears as "x3".
        holder.text.setText("x"+goodsListBean.getNumber());
        // A new listener is set on every bind and replaces the one left on a recycled view. Since
        // only order_id is used, every row opens the same order details.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyBuyOrderInfoActivity.class)
                        .putExtra("order_id",order_id));
            }
        });
        return convertView;
    }
    /**
     * Caches the two child views of a row so they are looked up once per inflated view.
     */
    class  ViewHolder{
        ImageView imageView;
        TextView text;
    }
}
