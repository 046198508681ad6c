/*
 * Lets the user withdraw part of a balance to one of two payout channels. onCreate reads the
 * balance, the channel bindings (zhifu, name), type and a percentage rate Number from the
 * launching Intent, shows them, and installs a watcher that recomputes a displayed service fee
 * whenever the amount text changes. onClick handles the fill-in-all, channel toggle, back and
 * submit views. Submit checks the amount against the balance and checks the chosen channel's
 * binding, then asks the shared WalletPresenter to create the withdrawal with this activity as the
 * callback. A success callback hides the loading indicator, shows a toast and closes the screen.
 */
package com.tellarix.look.ui.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.my.bean.BalanceBean;
import com.tellarix.look.ui.view.my.bean.WalletBean;
import com.tellarix.look.ui.view.my.presenter.WalletPresenter;
import com.tellarix.look.ui.view.my.viewer.WalletViewer;
import com.tellarix.look.utils.DecimalUtil;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.widget.MoneyEditText;
import com.tellarix.look.widget.MoneyInputFilter;

public class WithdrawOneActivity extends BaseActivity implements WalletViewer {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.money_text)
    MoneyEditText moneyText;
    @BindView(R.id.alltx)
    TextView alltx;
    @BindView(R.id.tv_fwf)
    TextView tv_fwf;
    @BindView(R.id.tv_fv)
    TextView tv_fv;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_wecat)
    ImageView ivWecat;
    @BindView(R.id.rel_zfb)
    RelativeLayout relZfb;
    @BindView(R.id.rel_wecat)
    RelativeLayout relWecat;
    /**
     * Selected channel: false means the zhifu channel (tx_type "1") and true means the name-bound
     * channel (tx_type "2"). It starts false to match the check image set on ivZfb in onCreate, so
     * rel_zfb and rel_wecat clicks must update the flag and both images together.
     */
    private boolean wechatChosen = false;
    private String tx_type;
    /**
     * Kept as the Intent's text so alltx can copy it verbatim into the amount field; it is parsed
     * as a double only at submit.
     */
    private String balance;
    private String zhifu;
    private String amount;
    private String name;
    private double moprice;
    private String type;
    /**
     * Fee rate in percent, as text. If it is null or empty the watcher shows no fee at all.
     */
    private String Number;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_one);
        // Must follow setContentView, because binding looks up every annotated view in the
        // inflated layout and wires onClick to the listed ids.
        ButterKnife.bind(this);
        // Shifts the title row down by the status bar height.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ivZfb.setImageResource(R.drawable.gou_s);
        tvTitle.setText("提现支付宝");
        Intent intent = getIntent();
        balance = intent.getStringExtra("balance");
        zhifu = intent.getStringExtra("zhifu");
        name = intent.getStringExtra("name");
        type = intent.getStringExtra("type");
        Number = intent.getStringExtra("Number");
        price.setText("余额￥"+balance);
        tv_fv.setText("费率: "+Number+"%");
        moneyText.setFilters(new InputFilter[]{new MoneyInputFilter()});
        moneyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = moneyText.getText().toString();
                // Both the amount and the rate must be non-empty. Otherwise the fee line is
                // cleared rather than left showing a stale value.
                if (money != null && money.length() != 0 && Number != null && Number.length() != 0) {
                    // Turns the percentage into a fraction and multiplies it by the amount through
                    // DecimalUtil's string arithmetic. For example, a rate of "5" and an amount of
                    // "100" give 5/100, then 100 × 0.05 = 5, subject to DecimalUtil's formatting.
                    String fvmoney = DecimalUtil.divide(Number, "100");
                    Log.i("walletdebug", "afterTextChanged:fvmoney "+fvmoney);
                    String fwf = DecimalUtil.multiply(money, fvmoney);//服务费
                    double a = Double.parseDouble(fwf);
                    // Any fee not above 0.01, including a computed 0, is displayed as 0.01. For
                    // example, a rate of 0.6 on an amount of 1 gives 0.006, which shows as 0.01.
                    // Only the label changes; the fee is not stored or sent.
                    if (a>0.01) {
                        tv_fwf.setText("服务费: " + fwf);
                    }else {
                        tv_fwf.setText("服务费: 0.01");
                    }
                } else {
                    tv_fwf.setText("");
                }
            }
        });

    }


    @OnClick({R.id.tv_ok, R.id.tv_left, R.id.rel_wecat, R.id.rel_zfb, R.id.alltx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alltx:
                // Setting the text fires afterTextChanged, so the fee line is recomputed for the
                // full balance.
                moneyText.setText(balance);
                break;
            case R.id.tv_ok: //提现
                // Checks run in a fixed order: a non-empty amount, then an amount not above the
                // balance, then a binding for the chosen channel. Each failure shows a toast and
                // returns before anything is sent. An amount exactly equal to the balance passes.
                amount = moneyText.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    showToast("没有输入金额");
                    return;
                }
                double balanceValue = Double.parseDouble(balance);
                double amountValue = Double.parseDouble(amount);
                if (balanceValue < amountValue) {
                    showToast("余额不足");
                    return;
                } else {
                    moprice = balanceValue - amountValue;
                }
                if (wechatChosen) { //微信
                    if (TextUtils.isEmpty(name)) {
                        showToast("未绑定提现微信");
                        return;
                    } else {
                        tx_type = "2";
                    }
                } else {
                    if (TextUtils.isEmpty(zhifu)) {
                        showToast("未绑定提现支付宝");
                        return;
                    } else {
                        tx_type = "1";
                    }
                }
                // The loading indicator is hidden only in the success callbacks below.
                showLoading();
                // Sends the raw typed text amount; the fee is not subtracted or added here.
                WalletPresenter.getInstance().goAddTx(amount, tx_type,type,this);

                break;
            case R.id.rel_zfb:  //选择支付宝
                wechatChosen = false;
                ivZfb.setImageResource(R.drawable.gou_s);
                ivWecat.setImageResource(R.drawable.d_n);
                break;
            case R.id.rel_wecat:  //选择微信
                wechatChosen = true;
                ivWecat.setImageResource(R.drawable.gou_s);
                ivZfb.setImageResource(R.drawable.d_n);
                break;
            case R.id.tv_left:
                finish();
                break;

        }
    }

    @Override
    public void onWalletSuccess(WalletBean walletBean) {
        // Reached when the presenter reports success for the withdrawal request.
        hideLoading();
        showToast("提现完成");
        finish();
    }

    @Override
    public void onWalletEditSuccess(String s) {

    }

    @Override
    public void onWalletWecatSuccess(String s) {

    }

    @Override
    public void onMxListSuccess(BalanceBean balanceBean) {
        // Handled the same way as onWalletSuccess: hide loading, show the completion toast and
        // close the screen.
        hideLoading();
        showToast("提现完成");
        finish();
    }
}
