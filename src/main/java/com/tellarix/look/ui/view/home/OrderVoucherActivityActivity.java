package com.tellarix.look.ui.view.home;

import android.text.TextUtils;
import android.view.View;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.home.order.VoucherActivity;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;
import com.tellarix.look.ui.view.home.order.presenter.PayOrderPresenter;
import com.tellarix.look.ui.view.my.viewer.PayViewer;

/**
 * Pays an existing unpaid order (extras "order_id", "pay_type" "4") offline: VoucherActivity's
 * picking and uploading of up to four voucher images, submitted with the remark through
 * api/pay/promptly_pay instead of placing a new order.
 */
public class OrderVoucherActivityActivity extends VoucherActivity implements PayViewer {

    /**
     * Handles only the save button. Every other click keeps VoucherActivity's behaviour.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.address_save) {
            super.onClick(view);
            return;
        }
        // Payment needs an uploaded voucher. Without one, a toast asks for it and nothing is sent.
        if (TextUtils.isEmpty(voucher_image)) {
            showToast("上传凭证");
            return;
        }
        showLoading();
        PayOrderPresenter.getInstance().getPay(getIntent().getStringExtra("order_id"), getIntent().getStringExtra("pay_type"),
                voucher_image, sendScrollEdit.getText().toString(), this);
    }

    @Override
    public void onUpdateImageSuccess(ScuuessageBean base) {
        // This result is handled exactly like a successful order payment.
        onGetPayOrderSuccess(base);
    }

    /**
     * Left empty: this screen takes no action on this result.
     */
    @Override
    public void onUpdateImageweiSuccess(ScuuessageWeixinBean base) {
    }
}
