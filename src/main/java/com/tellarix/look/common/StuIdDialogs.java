/*
 * Shows an order's invoice details in a cancelable dialog, with one row that, when visible, passes
 * the order's invoice order id to the caller and closes the dialog. All the work happens in the
 * constructor: it inflates dialog_stu_id, looks the views up into local variables, fills them from
 * orderInfo.getInvoice(), and wires the click.
 */
package com.tellarix.look.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.my.bean.BuyOrderInfoBean;

public class StuIdDialogs extends Dialog {
    /**
     * Butterknife targets; the constructor reads views into locals of the same names instead, so
     * these fields are set only when a StuIdDialogs_ViewBinding is created for this dialog.
     */
    @BindView(R.id.address_bus_namephone)
    TextView addressBusNamephone;
    @BindView(R.id.address_bus_details)
    TextView addressBusDetails;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * The click handler captures the final constructor parameters, which shadow these fields, so
     * reassigning the fields later does not change what it reports.
     */
    private OnConfirmListener onConfirmListener;
    private BuyOrderInfoBean orderInfo;
    private String id;

    public StuIdDialogs(@NonNull Context context, String id, final BuyOrderInfoBean orderInfo, final OnConfirmListener onConfirmListener) {
        super(context);
        this.orderInfo=orderInfo;
        this.onConfirmListener=onConfirmListener;
        this.id=id;
        setContentView(R.layout.dialog_stu_id);
        setCancelable(true);
        TextView addressBusNamephone = findViewById(R.id.address_bus_namephone);
        TextView addressBusDetails = findViewById(R.id.address_bus_details);
        TextView tvCode = findViewById(R.id.tv_code);
        TextView tvAddress = findViewById(R.id.tv_address);
        TextView tvPhone = findViewById(R.id.tv_phone);
        TextView tvBank = findViewById(R.id.tv_bank);
        TextView tvNumber = findViewById(R.id.tv_number);
        TextView tvRemark = findViewById(R.id.tv_remark);
        TextView tvEmail = findViewById(R.id.tv_email);
        // This row is R.id.address_save, not the R.id.linearLayout that the field is bound to; it
        // is both the row hidden by id and the click target.
        LinearLayout linearLayout=findViewById(R.id.address_save);
        // id must be non-null because equals is called on it; only the exact string "1" hides the
        // row, so "01" or " 1" leave it visible and clickable.
        if(id.equals("1")){
            linearLayout.setVisibility(View.GONE);
        }else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        addressBusNamephone.setText(orderInfo.getInvoice().getName());
        // Type "1" gives the ordinary VAT invoice label and any other non-null type gives the
        // special VAT label; a null type throws NullPointerException.
        if (orderInfo.getInvoice().getType().equals("1")){
            addressBusDetails.setText("增值税普通发票");
        }else {
            addressBusDetails.setText("增值税专用发票");
        }
        // Each label is joined with +, so a null invoice field shows up as the text "null" after
        // its label.
        tvCode.setText("纳税人识别号："+orderInfo.getInvoice().getCode());
        tvAddress.setText("企业注册地址："+orderInfo.getInvoice().getAddress());
        tvPhone.setText("电话："+orderInfo.getInvoice().getPhone());
        tvBank.setText("开户银行："+orderInfo.getInvoice().getBank());
        tvNumber.setText("银行账户："+orderInfo.getInvoice().getNumber());
        tvRemark.setText("备注："+orderInfo.getInvoice().getRemark());
        tvEmail.setText("电子邮箱："+orderInfo.getInvoice().getEmail());
        // A click calls onCancel before dismiss; a null listener fails here at click time, not
        // during construction.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirmListener.onCancel(orderInfo.getInvoiceorder_id());
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onCancel(String path);

    }
}
