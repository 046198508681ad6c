/*
 * Shows one invoice from a purchase order list in a cancelable dialog, built from the same
 * dialog_stu_id layout as StuIdDialog. The constructor fills the text views from the invoice bean
 * and shows the address_save view unless id is "1". Tapping that view calls the listener's
 * onCancel first and then dismisses the dialog, so the listener runs while the dialog is still on
 * screen.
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
import com.tellarix.look.ui.view.my.bean.BuyOrederLisrBean;

public class StuIdDialogList extends Dialog {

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
    private BuyOrederLisrBean.ListBean.InvoiceBean invoice;
    private OnConfirmListener onConfirmListener;
    /**
     * Compared with "1" in the constructor, where a null id throws NullPointerException.
     */
    private  String id;

    public StuIdDialogList(@NonNull Context context, String id,BuyOrederLisrBean.ListBean.InvoiceBean invoice,OnConfirmListener onConfirmListener) {
        super(context);
        this.invoice=invoice;
        this.onConfirmListener = onConfirmListener;
        this.id=id;
        setContentView(R.layout.dialog_stu_id);
        setCancelable(true);
        TextView address_bus_namephone =findViewById(R.id.address_bus_namephone);
        TextView address_bus_details = findViewById(R.id.address_bus_details);
        TextView tv_code = findViewById(R.id.tv_code);
        TextView tv_address =findViewById(R.id.tv_address);
        TextView tv_phone = findViewById(R.id.tv_phone);
        TextView tv_bank = findViewById(R.id.tv_bank);
        TextView tv_number = findViewById(R.id.tv_number);
        TextView tv_remark =findViewById(R.id.tv_remark);
        TextView tv_email = findViewById(R.id.tv_email);
        LinearLayout address_save = findViewById(R.id.address_save);
       // GONE removes the view from the layout, so with id "1" onCancel can't be reached and the
       // dialog closes only through cancellation, such as the back key.
       if(id.equals("1")){
           address_save.setVisibility(View.GONE);
       }else {
           address_save.setVisibility(View.VISIBLE);
       }
        // invoice must be non-null; like getType(), every getter below reads it directly.
        address_bus_namephone.setText(invoice.getName());
        // Type "1" selects the ordinary VAT invoice label, and every other value, empty included,
        // selects the special one.
        if(invoice.getType().equals("1")){
            address_bus_details.setText("增值税普通发票");
        }else {
            address_bus_details.setText("增值税专用发票");
        }
        // A null field shows as the label followed by "null", because string concatenation turns
        // null into that text.
        tv_code.setText("纳税人识别号："+invoice.getCode());
        tv_address.setText("企业注册地址："+invoice.getAddress());
        tv_phone.setText("电话："+invoice.getPhone());
        tv_bank.setText("开户银行："+invoice.getBank());
        tv_number.setText("银行账户："+invoice.getNumber());
        tv_remark.setText("备注："+invoice.getRemark());
        tv_email.setText("电子邮箱："+invoice.getEmail());

        address_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirmListener must be non-null when the view is tapped, because it is called
                // without a check.
                onConfirmListener.onCancel();
                StuIdDialogList.this.dismiss();
            }
        });

    }
    public interface OnConfirmListener {
        void onCancel();
    }
}
