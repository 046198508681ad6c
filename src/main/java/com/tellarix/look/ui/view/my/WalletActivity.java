/*
 * Shows the user's wallet and starts the withdraw, history, recharge and account-linking flows.
 * Each onResume shows loading and asks WalletPresenter.goWallet for data using the intent's type.
 * onWalletSuccess fills the balance and linked-account names and caches them in fields, which
 * onClick later passes as extras to WithdrawActivity and WithdrawOneActivity. Tapping tv_xwecat
 * fetches the WeChat profile through JShare; the listener sends the openid and nickname to
 * goUnpZfb and shows the nickname at once.
 */
package com.tellarix.look.ui.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.my.bean.BalanceBean;
import com.tellarix.look.ui.view.my.bean.WalletBean;
import com.tellarix.look.ui.view.my.other.walle.BalanceActivity;
import com.tellarix.look.ui.view.my.other.walle.WithdrawActivity;
import com.tellarix.look.ui.view.my.presenter.WalletPresenter;
import com.tellarix.look.ui.view.my.viewer.WalletViewer;
import com.tellarix.look.utils.LogUtil;

/**
 * 我的钱包
 *
 */
public class WalletActivity extends BaseActivity implements WalletViewer {
    @BindView(R.id.tv_xwecat)
    TextView tvXwecat;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.wecat)
    TextView wecat;
    @BindView(R.id.zhifu)
    TextView zhifu;
    @BindView(R.id.zhif)
    TextView zhif;
    @BindView(R.id.yuee)
    TextView yuee;
    @BindView(R.id.tv_priver)
    TextView tvPriver;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.tv_mx)
    TextView tvMx;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.tv_gzhif)
    TextView tvGzhif;

    /**
     * openid, names and imageUrl come from the WeChat profile; zfname, zhifuPhone, name, Number
     * and balance are filled by onWalletSuccess.
     */
    private String openid = "";
    private String names = "";
    private String imageUrl = "";
    private String zhifuPhone = "";
    private String zfname;
    private String name;
    private String Number;
    private String balance;
    /**
     * The type extra is passed to each presenter call and to each started screen; a value of "2"
     * also hides the recharge button.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // The caller must supply the type extra.
        if (type.equals("2")) {
            tvCz.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        //获取钱包信息
        WalletPresenter.getInstance().goWallet(type, this);

    }


    @OnClick({R.id.tv_left, R.id.tv_tx, R.id.tv_xwecat, R.id.tv_gzhif, R.id.tv_cz, R.id.tv_mx})
    public void onClick(View v) {
        switch (v.getId()) {
            // The phone value goes under key zfb_name and the name under zfbname; zfname stays
            // null until onWalletSuccess has run.
            case R.id.tv_gzhif:
                //提现到支付宝
                startActivity(new Intent(this, WithdrawActivity.class).putExtra("zfbname", zfname).putExtra("zfb_name", zhifuPhone).putExtra("type", type));

                break;
            case R.id.tv_mx:

                startActivity(new Intent(this, BalanceActivity.class).putExtra("title", "余额明细").putExtra("type",type));

                break;
            case R.id.tv_cz:

                startActivity(new Intent(this, RechargeActivity.class));

                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_tx:
                // The cached balance string must be non-empty and parse above zero, so "0.00"
                // gives 0.0 and shows the toast, while "12.5" opens WithdrawOneActivity.
                if (balance != null && balance.length() > 0 && Double.parseDouble(balance) > 0) {
                    startActivity(new Intent(this, WithdrawOneActivity.class).putExtra("balance", balance).putExtra("zhifu", zfname).putExtra("name", name).putExtra("type", type).putExtra("Number", Number));
                } else {
                    showToast("没有可提现余额");
                }


                break;
            // getUserInfo returns at once; the profile arrives later in listener.
            case R.id.tv_xwecat:
                //获取用户信息
                JShareInterface.getUserInfo(Wechat.Name, listener);
                break;
        }
    }

    /**
     * Only ACTION_USER_INFO results are acted on; other actions reaching onComplete are ignored.
     */
    private AuthListener listener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            if (action == Platform.ACTION_USER_INFO) {
                // data is cast to UserInfo, which holds for the user-info action checked just
                // above.
                openid = ((UserInfo) data).getOpenid();
                names = ((UserInfo) data).getName();
                imageUrl = ((UserInfo) data).getImageUrl();
                ((UserInfo) data).getGender();
                data.getOriginData();
                String s = "获取个人信息成功:" + data.toString();
                System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq");
                // Sends the openid and nickname with the fixed "2" and two empty strings; the
                // label and name update at once, without waiting for onWalletWecatSuccess, which
                // does nothing.
                WalletPresenter.getInstance().goUnpZfb("2", "", "", openid, names, type, WalletActivity.this);
                wecat.setText(names);
                name = names;

            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            String errorMsg = null;
            if (action == Platform.ACTION_USER_INFO) {
                errorMsg = "获取个人信息失败";
            }
            System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq11onError:" + platform + ",action:" + action + ",error:" + errorCode + ":::::" + errorMsg);
            LogUtil.iYx("onError:" + platform + ",action:" + action + ",error:" + errorCode + ":::::" + errorMsg);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            String cancelMsg = null;
            if (action == Platform.ACTION_USER_INFO) {
                cancelMsg = "取消获取个人信息";
            }
            LogUtil.iYx("onCancel:" + platform + ",action:" + action + ":::::" + cancelMsg);
        }
    };

    @Override
    public void onWalletSuccess(WalletBean bean) {
        hideLoading();
        balance = bean.getMoney();
        tvPriver.setText(bean.getMoney());
        wecat.setText(bean.getWx_name());
        name = bean.getWx_name();
        zhifu.setText(bean.getAlipay_name());
        name = bean.getWx_name();
        zfname = bean.getAlipay_name();
        zhifuPhone = bean.getAlipay_phone();
        Number = bean.getNumber();

    }

    /**
     * This screen does not use these results, so these callbacks do nothing.
     */
    @Override
    public void onMxListSuccess(BalanceBean bean) {

    }

    @Override
    public void onWalletEditSuccess(String bean) {

    }

    @Override
    public void onWalletWecatSuccess(String bean) {
    }
}
