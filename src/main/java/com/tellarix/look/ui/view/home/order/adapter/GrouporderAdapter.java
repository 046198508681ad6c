/*
 * Binds one row per shop group of an order list, reusing the cart group layout. Each row shows the
 * shop name and a nested NoScrollListView filled by a ChildorderAdapter over that group's goods.
 * The checkbox is hidden and line1 shown on every bind, so the cart layout appears in a read-only
 * form.
 */
package com.tellarix.look.ui.view.home.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.order.bean.QueOrdeBean;
import com.tellarix.look.widget.NoScrollListView;

import java.util.List;

public class GrouporderAdapter extends BasicAdapter<QueOrdeBean> {
    private Context context;
    public GrouporderAdapter(List<QueOrdeBean> list, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_list_group_item, null);
            viewHolder = new ViewHolder();
            viewHolder.listView=(NoScrollListView) convertView.findViewById(R.id.list_view);
            viewHolder.check_box=(CheckBox) convertView.findViewById(R.id.check_box);
            viewHolder.line1=(LinearLayout) convertView.findViewById(R.id.line1);
            viewHolder.shop_name=(TextView) convertView.findViewById(R.id.shop_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // These visibilities are set on each bind, not only on inflate, so recycled views get the
        // same read-only look.
        viewHolder.line1.setVisibility(View.VISIBLE);
        viewHolder.check_box.setVisibility(View.GONE);
        viewHolder.shop_name.setText(list.get(position).getName());
        // A fresh ChildorderAdapter replaces the nested one each time, so a recycled row never
        // lists the goods of its previous group. getList() must not be null, since the child
        // adapter's getCount calls size() on it.
        ChildorderAdapter childorderAdapter=new ChildorderAdapter(list.get(position).getList(),context);
        viewHolder.listView.setAdapter(childorderAdapter);
        childorderAdapter.notifyDataSetChanged();
        return convertView;
    }

    class ViewHolder {
        NoScrollListView listView;
        CheckBox check_box;
        LinearLayout line1;
        TextView shop_name;
    }
}
