/*
 * Binds the goods lines of one order group, each a QueOrdeBean.ListBean. A row shows a rounded
 * image, an HTML title that colours the brand name, the price, the unit and the quantity, and a
 * horizontal strip of labels backed by its own LabelAdapter. GrouporderAdapter makes one of these
 * for each group row and sets it on that row's nested list, so the goods list comes straight from
 * the group bean.
 */
package com.tellarix.look.ui.view.home.order.adapter;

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
import com.tellarix.look.ui.view.home.order.bean.QueOrdeBean;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.widget.HorizontalListView;

import java.util.List;

public class ChildorderAdapter extends BasicAdapter<QueOrdeBean.ListBean> {
    private Context context;
    public ChildorderAdapter(List<QueOrdeBean.ListBean> list, Context context) {
        super(list, context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_list_child_item, null);
            viewHolder = new ViewHolder();
            viewHolder.listView=(HorizontalListView) convertView.findViewById(R.id.listView);
            viewHolder.iv_image=(ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.tvTitle=(TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvPrice=(TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.unit=(TextView) convertView.findViewById(R.id.unit);
            viewHolder.tv_number=(TextView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        QueOrdeBean.ListBean listBean=list.get(position);
        // The label strip is filled when there are labels, and emptied otherwise, so a recycled row
        // never keeps the labels of an earlier item.
        if (listBean.getLabel()!=null&&listBean.getLabel().size()>0) {
            // A new LabelAdapter is built on every bind from this item's label list, so labels
            // always belong to the item now shown.
            LabelAdapter labelAdapter =new LabelAdapter(listBean.getLabel(),context);
            viewHolder.listView.setAdapter(labelAdapter);
            labelAdapter.notifyDataSetChanged();
        } else {
            viewHolder.listView.setAdapter(null);
        }
        // The image URL is handed to GlideUtils along with the target view. The value 2 is passed
        // through as given.
        GlideUtils.setImageFillet(2,listBean.getImage(),viewHolder.iv_image);
        // Html.fromHtml parses the whole joined string, so the font tag colours only
        // goodsbrand_name, and a '<' or '&' inside the other fields is also read as markup. The
        // fields are separated by two spaces.
        viewHolder.tvTitle.setText(Html.fromHtml(listBean.getBrand() +"  "+listBean.getName()  +"  "+listBean.getGoodsspecification_name()
                +"  <font color=\"#2E5ABF\">"+listBean.getGoodsbrand_name()+"</font>"));
        // For example, money "12.50", unit "box" and number 3 show as "¥12.50", "/box" and "X3".
        viewHolder.tvPrice.setText("¥"+listBean.getMoney());
        viewHolder.unit.setText("/"+listBean.getUnit());
        viewHolder.tv_number.setText("X"+listBean.getNumber());
        return convertView;
    }

    class ViewHolder {
        HorizontalListView listView;
        ImageView iv_image;
        TextView tvTitle,tvPrice,unit,tv_number;
    }
}
