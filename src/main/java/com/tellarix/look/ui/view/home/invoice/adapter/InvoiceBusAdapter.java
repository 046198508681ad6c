/*
 * Renders each InvoiceBean as a list row and reads the selection state from the aBoolean flag that
 * InvoiceActivity sets. Row views are reused through a ViewHolder stored as the view's tag, so a
 * value set for one position carries into the next position that reuses the view unless it is
 * overwritten. The "-1" entry shows only its name. Other rows show a default badge for status "1",
 * an invoice type label, and a details block that expands only while the row is selected.
 */
package com.tellarix.look.ui.view.home.invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.invoice.bean.InvoiceBean;
import com.tellarix.look.widget.NoScrollListView;

import java.util.List;

public class InvoiceBusAdapter extends BasicAdapter<InvoiceBean> {
    /**
     * Kept for inflating rows; it is also passed to the base class.
     */
    private Context context;

    public InvoiceBusAdapter(List<InvoiceBean> list, Context context) {
        super(list, context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The size is read from list on each call. This is the same object InvoiceActivity
        // changes, so notifyDataSetChanged reflects its flag changes.
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the parent's layout params are not applied to the
            // row's root.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_invioce_bus, null);
            viewHolder = new ViewHolder();
            viewHolder.a_namephone = (TextView) convertView.findViewById(R.id.address_bus_namephone);
            viewHolder.a_details = (TextView) convertView.findViewById(R.id.address_bus_details);
            viewHolder.address_bus_deft = (TextView) convertView.findViewById(R.id.address_bus_deft);
            viewHolder.address_bus_edit = (TextView) convertView.findViewById(R.id.address_bus_edit);
            viewHolder.listView = (NoScrollListView) convertView.findViewById(R.id.list_view);
            viewHolder.linearLayout = convertView.findViewById(R.id.linearLayout);
            viewHolder.tvCode = convertView.findViewById(R.id.tv_code);
            viewHolder.tvAddress = convertView.findViewById(R.id.tv_address);
            viewHolder.tvPhone = convertView.findViewById(R.id.tv_phone);
            viewHolder.tvBank = convertView.findViewById(R.id.tv_bank);
            viewHolder.tvNumber = convertView.findViewById(R.id.tv_number);
            viewHolder.tvRemark = convertView.findViewById(R.id.tv_remark);
            viewHolder.tvEmail = convertView.findViewById(R.id.tv_email);
            // The tag caches the lookups, so recycled rows skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // id "-1" marks the "no invoice" entry, which only shows its name
        if (!(list.get(position).getId().equals("-1"))) {
            if ("1".equals(list.get(position).getStatus())) {
                viewHolder.address_bus_deft.setVisibility(View.VISIBLE);
            } else {
                viewHolder.address_bus_deft.setVisibility(View.GONE);
            }
            // Marks the edit label as selected only on the chosen row.
            viewHolder.address_bus_edit.setSelected(list.get(position).aBoolean);
            if (list.get(position).aBoolean) {
                viewHolder.linearLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.linearLayout.setVisibility(View.GONE);
            }
            // Type "1" gets the first label, and any other value gets the second.
            if (list.get(position).getType().equals("1")) {
                viewHolder.a_details.setText("增值税普通发票");
            } else {
                viewHolder.a_details.setText("增值税专用发票");
            }
            // Each detail line puts a fixed label in front of the raw field value. Because of
            // string concatenation, a null field appears as the text "null".
            viewHolder.tvCode.setText("纳税人识别号：" + list.get(position).getCode());
            viewHolder.tvAddress.setText("企业注册地址：" + list.get(position).getAddress());
            viewHolder.tvPhone.setText("电话：" + list.get(position).getPhone());
            viewHolder.tvBank.setText("开户银行：" + list.get(position).getBank());
            viewHolder.tvNumber.setText("银行账户：" + list.get(position).getNumber());
            viewHolder.tvRemark.setText("备注：" + list.get(position).getRemark());
            viewHolder.tvEmail.setText("电子邮箱：" + list.get(position).getEmail());
        }
        // The name is set for every row, including the "-1" entry.
        viewHolder.a_namephone.setText(list.get(position).getName());
        return convertView;
    }

    /**
     * Holds the views looked up once per inflated row.
     */
    class ViewHolder {
        TextView a_namephone, address_bus_deft, a_details, address_bus_edit;
        NoScrollListView listView;
        LinearLayout linearLayout;
        TextView tvCode;
        TextView tvAddress;
        TextView tvPhone;
        TextView tvBank;
        TextView tvNumber;
        TextView tvRemark;
        TextView tvEmail;
    }
}
