/*
 * Binds AddressBean records to item_my_address_bus rows. Each row shows the name and phone on one
 * line, the area and street address on the next, and a default badge when the address is marked as
 * default. Child views are found once per inflated row and cached in a ViewHolder tag for reuse.
 */
package com.tellarix.look.ui.view.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.order.bean.AddressBean;

import java.util.List;

/**
 * 地址管理 adapter
 */
public class MyAddressBusAdapter extends BasicAdapter<AddressBean> {
    private Context context;
    public MyAddressBusAdapter(List<AddressBean> list, Context context) {
        super(list, context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_address_bus, null);
            holder = new ViewHolder();
            holder.a_namephone = (TextView) convertView.findViewById(R.id.address_bus_namephone);
            holder.a_details = (TextView) convertView.findViewById(R.id.address_bus_details);
            holder.address_bus_deft = (TextView) convertView.findViewById(R.id.address_bus_deft);
            holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            holder.btn_delete=(Button)convertView.findViewById(R.id.btn_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Name and phone are joined by a full-width space; a null part appears as the text null.
        holder.a_namephone.setText(list.get(i).getName() + "　" + list.get(i).getPhone());
        holder.a_details.setText(list.get(i).getArea() + " " + list.get(i).getAddress());
        //0不默认1默认
        if ("1".equals(list.get(i).getIsmoren())) {
            holder.address_bus_deft.setVisibility(View.VISIBLE);
        } else {
            // The badge is hidden explicitly because a recycled row may still show it from a
            // default address it displayed before.
            holder.address_bus_deft.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Holds the views found once per inflated row, so a rebind avoids repeated lookups.
     */
    class ViewHolder {
        TextView a_namephone;
        TextView a_details, address_bus_deft;
        Button btn_delete;
        TextView tv_edit;

    }
}
