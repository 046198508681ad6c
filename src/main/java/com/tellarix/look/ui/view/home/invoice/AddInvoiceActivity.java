/*
 * A form screen for adding or editing an invoice entry. onCreate binds the views and marks special
 * VAT as selected. If the intent carries an InvoiceBean under "list", onCreate fills every field,
 * the default toggle and the type from it, and keeps the bean's id for the save call; a new entry
 * keeps an empty id. onClick handles the back button, the two type tabs, the default toggle and
 * save. Save requires a unit name and a tax number, shows loading, and passes every field plus the
 * user id to InvoicePresenter. The presenter reports back through onGetInvoiceAddSuccess, which
 * closes the screen.
 */
package com.tellarix.look.ui.view.home.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.invoice.bean.InvoiceBean;
import com.tellarix.look.ui.view.home.invoice.presenter.InvoicePresenter;
import com.tellarix.look.ui.view.home.invoice.viewer.IGetInvoiceViewer;
import com.tellarix.look.utils.StatusBarUtil;

import java.util.List;

public class AddInvoiceActivity extends BaseActivity implements IGetInvoiceViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.address_edit_open)
    ImageView addressEditOpen;
    @BindView(R.id.address_add)
    TextView addressAdd;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.bank)
    EditText bank;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.status1)
    TextView status1;
    @BindView(R.id.status2)
    TextView status2;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.email)
    EditText email;
    /**
     * "2" special VAT (status1, selected at first), "1" ordinary VAT (status2); tapping either
     * selects it.
     */
    private String type = "2";
    private String mDefault = "0"; //默认否 0否1默认
    private InvoiceBean invoiceBean;
    /**
     * Empty for a new entry; set from the passed bean when editing. It is sent as the first
     * argument of getInvoiceAdd.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invoice);
        ButterKnife.bind(this);
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle.setText("发票管理");
        status1.setSelected(true);
        invoiceBean = (InvoiceBean) getIntent().getSerializableExtra("list");
        if (invoiceBean!=null){
            id = invoiceBean.getId();
            name.setText(invoiceBean.getName());
            code.setText(invoiceBean.getCode());
            address.setText(invoiceBean.getAddress());
            phone.setText(invoiceBean.getPhone());
            bank.setText(invoiceBean.getBank());
            remark.setText(invoiceBean.getRemark());
            number.setText(invoiceBean.getNumber());
            email.setText(invoiceBean.getEmail());
            // Any status other than "0" counts as the default: for example, "1" or "2" both select
            // the toggle and set mDefault to "1". A null status throws here.
            if (invoiceBean.getStatus().equals("0")){
                mDefault = "0";
                addressEditOpen.setSelected(false);
            }else {
                addressEditOpen.setSelected(true);
                mDefault = "1";
            }
            // Goes through the tab click path so that type and both tab selections change
            // together. Any type other than "1", including null, falls back to special VAT.
            onClick("1".equals(invoiceBean.getType()) ? status2 : status1);
        }
    }

    @OnClick({R.id.tv_left, R.id.address_add, R.id.status1, R.id.status2, R.id.address_edit_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.address_add: //  添加
                // Only the unit name and the tax number are checked. The other fields are sent as
                // they are, possibly as empty strings.
                if (TextUtils.isEmpty(name.getText().toString())) {
                    showToast("单位名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code.getText().toString())) {
                    showToast("纳税识别号未填写");
                    return;
                }
                showLoading();
                InvoicePresenter.getInstance().getInvoiceAdd(id,type, CmApplication.getInstance().getUid(), name.getText().toString(), code.getText().toString(), phone.getText().toString(), bank.getText().toString(),
                        number.getText().toString(), email.getText().toString(), remark.getText().toString(), address.getText().toString(),mDefault, this);
                break;
            case R.id.status1:
            case R.id.status2:
                // Also reached from onCreate when an existing entry is loaded, not only from user
                // taps.
                type = view == status2 ? "1" : "2";
                status1.setSelected(view == status1);
                status2.setSelected(view == status2);
                break;
            case R.id.address_edit_open:
                // Each tap flips the selected state and keeps mDefault in step with it: selected
                // means "1", unselected means "0".
                if (addressEditOpen.isSelected()) {
                    addressEditOpen.setSelected(false);
                    mDefault = "0";
                } else {
                    addressEditOpen.setSelected(true);
                    mDefault = "1";
                }
                break;
        }
    }

    @Override
    public void onGetInvoiceAddSuccess(String resultDate) {
        hideLoading();
        finish();
    }

    @Override
    public void onGetInvoiceListSuccess(List<InvoiceBean> invoiceBeans) {

    }
}
