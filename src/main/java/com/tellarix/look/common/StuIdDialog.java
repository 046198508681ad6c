/*
 * Displays the invoice details of an order in a cancelable dialog. The constructor sets the
 * dialog_stu_id layout, finds its text views by id and fills them once from
 * orderInfo.getInvoiceorder(). The @BindView fields are filled only when StuIdDialog_ViewBinding
 * is applied to the dialog. Each detail line is a fixed label followed by the value, and the type
 * line chooses between two invoice labels.
 */
package com.tellarix.look.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.my.bean.OrderInfoBean;

public class StuIdDialog extends Dialog {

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
     * Kept for the dialog's lifetime, but the views are filled only in the constructor, so later
     * changes to this bean are not shown.
     */
    private OrderInfoBean orderInfo;
    /**
     * The dialog uses the default theme.
     */
    public StuIdDialog(@NonNull Context context, OrderInfoBean orderInfo) {
        super(context);
        this.orderInfo=orderInfo;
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
        // getInvoiceorder() must return non-null here and in every line below, because each reads
        // it without a check.
        address_bus_namephone.setText(orderInfo.getInvoiceorder().getName());
            // Type "1" shows the ordinary VAT invoice label, and any other value, empty included,
            // shows the special VAT invoice label. A null type throws NullPointerException.
            if(orderInfo.getInvoiceorder().getType().equals("1")){
                address_bus_details.setText("增值税普通发票");
            }else {
                address_bus_details.setText("增值税专用发票");
            }
            // String concatenation turns a null value into the text "null", so a missing phone,
            // for example, shows as 电话：null.
            tv_code.setText("纳税人识别号："+orderInfo.getInvoiceorder().getCode());
            tv_address.setText("企业注册地址："+orderInfo.getInvoiceorder().getAddress());
            tv_phone.setText("电话："+orderInfo.getInvoiceorder().getPhone());
            tv_bank.setText("开户银行："+orderInfo.getInvoiceorder().getBank());
            tv_number.setText("银行账户："+orderInfo.getInvoiceorder().getNumber());
            tv_remark.setText("备注："+orderInfo.getInvoiceorder().getRemark());
            tv_email.setText("电子邮箱："+orderInfo.getInvoiceorder().getEmail());
    }
}
