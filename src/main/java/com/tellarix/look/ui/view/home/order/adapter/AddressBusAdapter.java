/*
 * Binds AddressBean items to address-list rows. Each row shows the name and phone, a one-line
 * address built from province, city, area and street, a default marker, and an edit view whose
 * selected state follows the bean's aBoolean field. Row views are recycled, and a ViewHolder kept
 * in the view's tag saves repeated view lookups.
 */
package com.tellarix.look.ui.view.home.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.order.bean.AddressBean;

import java.util.List;

public class AddressBusAdapter extends BasicAdapter<AddressBean> {
    private Context context;
    public AddressBusAdapter(List<AddressBean> list, Context context) {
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
        // A new row is inflated and its holder stored as the tag only when no view is offered for
        // reuse; recycled views get the holder back from the tag, so every bind below must set all
        // four views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_bus, null);
            viewHolder = new ViewHolder();
            viewHolder.a_namephone=(TextView) convertView.findViewById(R.id.address_bus_namephone);
            viewHolder.a_details=(TextView) convertView.findViewById(R.id.address_bus_details);
            viewHolder.address_bus_deft=(TextView) convertView.findViewById(R.id.address_bus_deft);
            viewHolder.address_bus_edit=(TextView) convertView.findViewById(R.id.address_bus_edit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Name and phone are joined by a wide space character. Because this is string
        // concatenation, a null field shows as the text "null".
        viewHolder.a_namephone.setText(list.get(position).getName()+"　"+list.get(position).getPhone());
        viewHolder.a_details.setText(list.get(position).getPro_name()+" "+list.get(position).getCity_name()
                +" "+list.get(position).getArea_name()+" "+list.get(position).getAddress());
        // Only the exact string "1" shows the default marker, and any other value, including null,
        // hides it. Both branches set visibility, so a recycled row never keeps the marker of an
        // earlier item.
        if ("1".equals(list.get(position).getIsmoren())) {
            viewHolder.address_bus_deft.setVisibility(View.VISIBLE);
        }else {
            viewHolder.address_bus_deft.setVisibility(View.GONE);
        }
        // The selected state is copied from the bean on every bind, so any selector drawn on the
        // edit view always matches the item now shown.
        viewHolder.address_bus_edit.setSelected(list.get(position).aBoolean);
        return convertView;
    }

    class ViewHolder {
        TextView a_namephone,a_details,address_bus_deft,address_bus_edit;
    }
}
