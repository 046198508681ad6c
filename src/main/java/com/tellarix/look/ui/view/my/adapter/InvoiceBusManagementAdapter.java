/*
 * Binds a list of InvoiceBean records to item_invioce_bus_management rows, one saved invoice title
 * per row. Each row shows the name, a type label, a default badge from the status, and a block of
 * tax and bank fields that the bean's aBoolean flag shows or hides. The edit button's selected
 * state follows the same flag, and tapping the button opens AddInvoiceActivity with that row's
 * bean. Views are looked up once per inflated row and cached in a ViewHolder tag, so each later
 * bind only sets data.
 */
package com.tellarix.look.ui.view.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.invoice.AddInvoiceActivity;
import com.tellarix.look.ui.view.home.invoice.bean.InvoiceBean;
import com.tellarix.look.widget.NoScrollListView;

import java.io.Serializable;
import java.util.List;

/**
 * 发票管理
 */
public class InvoiceBusManagementAdapter extends BasicAdapter<InvoiceBean> {
    private Context context;
    public InvoiceBusManagementAdapter(List<InvoiceBean> list, Context context) {
        super(list, context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no row is being recycled, so a new row is inflated and its
        // child views are cached in a new ViewHolder; otherwise the holder saved with setTag is
        // reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_invioce_bus_management, null);
            holder = new ViewHolder();

            holder.a_namephone = (TextView) convertView.findViewById(R.id.address_bus_namephone);
            holder.a_details = (TextView) convertView.findViewById(R.id.address_bus_details);
            holder.address_bus_deft = (TextView) convertView.findViewById(R.id.address_bus_deft);
            holder.address_bus_edit = (TextView) convertView.findViewById(R.id.address_bus_edit);
            holder.listView = (com.tellarix.look.widget.NoScrollListView) convertView.findViewById(R.id.list_view);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            holder.tvCode = (TextView) convertView.findViewById(R.id.tv_code);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tvBank = (TextView) convertView.findViewById(R.id.tv_bank);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tvRemark = (TextView) convertView.findViewById(R.id.tv_remark);
            holder.tvEmail = (TextView) convertView.findViewById(R.id.tv_email);
            holder.address_bus_edit = (TextView)convertView.findViewById(R.id.address_bus_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Status is compared from the constant side, so a null status just hides the badge; only
        // "1" shows it, and the else branch resets a recycled row that showed it.
        if ("1".equals(list.get(position).getStatus())) {
            holder.address_bus_deft.setVisibility(View.VISIBLE);
        } else {
            holder.address_bus_deft.setVisibility(View.GONE);
        }

        // The selected state mirrors aBoolean, so the edit button's look matches whether the
        // detail block below is expanded.
        holder.address_bus_edit.setSelected(list.get(position).aBoolean);

        if (list.get(position).aBoolean) {
            holder.linearLayout.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayout.setVisibility(View.GONE);
        }


        holder.a_namephone.setText(list.get(position).getName());
        // getType must be non-null here; "1" selects the ordinary VAT invoice label and any other
        // value the special VAT invoice label.
        if (list.get(position).getType().equals("1")) {
            holder.a_details.setText("增值税普通发票");
        } else {
            holder.a_details.setText("增值税专用发票");
        }
        // Each value is prefixed with its caption (taxpayer ID, registered address, phone, bank,
        // account, remark, email); a null value appears as the text null.
        holder.tvCode.setText("纳税人识别号："+list.get(position).getCode());
        holder.tvAddress.setText("企业注册地址："+list.get(position).getAddress());
        holder.tvPhone.setText("电话："+list.get(position).getPhone());
        holder.tvBank.setText("开户银行："+list.get(position).getBank());
        holder.tvNumber.setText("银行账户："+list.get(position).getNumber());
        holder.tvRemark.setText("备注："+list.get(position).getRemark());
        holder.tvEmail.setText("电子邮箱："+list.get(position).getEmail());

        // A new listener is attached on every bind so it captures the current position; a recycled
        // row's old listener would open the bean it showed before.
        holder.address_bus_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean goes under the key list, so the cast needs InvoiceBean to be
                // Serializable at run time.
                context.startActivity(new Intent(context, AddInvoiceActivity.class).putExtra("list", (Serializable) list.get(position)));
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView a_namephone;
        TextView a_details, address_bus_deft;
        NoScrollListView listView;
        TextView address_bus_edit;
        LinearLayout linearLayout;
        TextView tvCode, tvAddress, tvPhone, tvBank, tvNumber, tvRemark, tvEmail;
    }
}
