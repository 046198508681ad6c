/*
 * Edits the Alipay withdrawal account of one wallet. onCreate fills the two fields from the extras
 * and keeps the wallet type. The OK button calls save, which shows loading and hands the trimmed
 * values to WalletPresenter, with this activity as the viewer. Success arrives in
 * onWalletEditSuccess, which hides loading, shows a toast and closes the screen. The other viewer
 * callbacks do nothing.
 */
package com.tellarix.look.ui.view.my.other.walle;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.my.bean.BalanceBean;
import com.tellarix.look.ui.view.my.bean.WalletBean;
import com.tellarix.look.ui.view.my.presenter.WalletPresenter;
import com.tellarix.look.ui.view.my.viewer.WalletViewer;
import com.tellarix.look.utils.StatusBarUtil;

/**
 * Binds or changes the Alipay account that a wallet (extra "type") withdraws to: the account
 * (extra "zfb_name") and the account holder's name (extra "zfbname").
 */
public class WithdrawActivity extends BaseActivity implements WalletViewer {
    private EditText edAccount;
    private EditText edName;
    /**
     * Read once from the intent and sent only at save time.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        findViewById(R.id.rl_page_title).setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("支付宝账号");
        edAccount = findViewById(R.id.ed_account);
        edName = findViewById(R.id.ed_name);
        // A missing extra gives null, which the EditText shows as an empty field.
        edAccount.setText(getIntent().getStringExtra("zfb_name"));
        edName.setText(getIntent().getStringExtra("zfbname"));
        type = getIntent().getStringExtra("type");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The loading shown here is hidden in onWalletEditSuccess.
        showLoading();
        // Account type "1" is Alipay; the wallet type goes as status. The server checks the fields.
        WalletPresenter.getInstance().goUnpZfb("1", edAccount.getText().toString().trim(), edName.getText().toString().trim(), "", "", type, this);
    }

    @Override
    public void onWalletEditSuccess(String msg) {
        hideLoading();
        // The toast is not tied to this activity's window, so it stays visible after finish()
        // below.
        showToast("保存成功");
        finish();
    }

    /**
     * Left empty: this screen only edits the account.
     */
    @Override
    public void onWalletSuccess(WalletBean walletBean) {
    }

    @Override
    public void onMxListSuccess(BalanceBean balanceBean) {
    }

    @Override
    public void onWalletWecatSuccess(String msg) {
    }
}
