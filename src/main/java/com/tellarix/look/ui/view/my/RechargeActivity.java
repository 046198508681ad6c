/*
 * Lets the buyer top up the wallet by Alipay or WeChat. onCreate loads the preset amounts from
 * WalletPresenter into a grid whose taps copy an amount into the input. The confirm button sends
 * the amount and the chosen channel to the presenter, and its callbacks start the matching payment
 * SDK. Alipay's answer returns through mHandler on the main thread. WeChat's returns through an
 * EventBus event from WXPayEntryActivity while CmApplication.wechatRecharge is set. A successful
 * payment on either channel closes the screen.
 */
package com.tellarix.look.ui.view.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;
import com.tellarix.look.ui.view.my.bean.CzListBean;
import com.tellarix.look.ui.view.my.bean.WXPay;
import com.tellarix.look.ui.view.my.other.bean.PayBean;
import com.tellarix.look.ui.view.my.presenter.WalletPresenter;
import com.tellarix.look.ui.view.my.viewer.WalletCzViewer;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.widget.MoneyInputFilter;
import com.tellarix.look.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tops up the buyer's wallet: pick a preset amount or type one, then pay it by Alipay or WeChat.
 * The balance grows when the payment is made; the wallet screen reloads it on return.
 */
public class RechargeActivity extends BaseActivity implements WalletCzViewer {
    /**
     * This is the message code that marks mHandler's messages as Alipay results; messages with any
     * other code are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    private EditText edMoney;
    private ImageView ivZfb;
    private ImageView ivWecat;
    /**
     * The same list object is handed to amountAdapter, so it is refilled in place and never
     * replaced.
     */
    private final List<String> amounts = new ArrayList<>();
    private ArrayAdapter<String> amountAdapter;
    /** false: Alipay (chosen at first), true: WeChat. */
    private boolean wechatChosen = false;
    /**
     * Created and registered in onCreate; sendReq on this handle hands the payment request to
     * WeChat.
     */
    private IWXAPI api;

    /**
     * The handler is bound to the main looper, so the result posted from the Alipay worker thread
     * is handled where toasts and finish may run.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                // "9000" is Alipay's code of a payment made.
                if ("9000".equals(result.get("resultStatus"))) {
                    showToast("充值成功");
                    finish();
                } else {
                    // Any other status, whether cancelled or failed, leaves the form open with the
                    // amount kept, so the buyer can try again.
                    showToast("充值未完成");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        findViewById(R.id.rl_page_title).setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("充值");
        edMoney = findViewById(R.id.ed_money);
        // Every change to the amount passes through MoneyInputFilter, including text set from the
        // preset grid.
        edMoney.setFilters(new InputFilter[]{new MoneyInputFilter()});
        ivZfb = findViewById(R.id.iv_zfb);
        ivWecat = findViewById(R.id.iv_wecat);
        GridView gvAmount = findViewById(R.id.gv_amount);
        // The adapter starts empty; onGetCzListSuccess fills it when the presenter answers.
        amountAdapter = new ArrayAdapter<>(this, R.layout.item_recharge_amount, amounts);
        gvAmount.setAdapter(amountAdapter);
        gvAmount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A preset only fills the field; the buyer can still edit it before confirming.
                edMoney.setText(amounts.get(position));
            }
        });
        // One listener serves the four ids below and forwards to the private onClick, which
        // switches on the view id.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.this.onClick(v);
            }
        };
        for (int id : new int[]{R.id.tv_left, R.id.rel_zfb, R.id.rel_wecat, R.id.tv_ok}) {
            findViewById(id).setOnClickListener(onClick);
        }
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registration happens before any payment starts, so the WeChat result event can reach
        // onPayEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // onGetCzListSuccess hides this loading view when the preset list arrives.
        showLoading();
        WalletPresenter.getInstance().goGetCzList(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from being delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rel_zfb:
                wechatChosen = false;
                ivZfb.setImageResource(R.drawable.gou_s);
                ivWecat.setImageResource(R.drawable.d_n);
                break;
            case R.id.rel_wecat:
                wechatChosen = true;
                ivWecat.setImageResource(R.drawable.gou_s);
                ivZfb.setImageResource(R.drawable.d_n);
                break;
            case R.id.tv_ok:
                String money = edMoney.getText().toString();
                // Only an empty field is refused here; the amount's format is left to the input
                // filter.
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入充值金额");
                    return;
                }
                showLoading();
                // The last radio row tapped decides the channel: WeChat sends "2" through goAddWx,
                // Alipay sends "1" through goAddCz.
                if (wechatChosen) {
                    WalletPresenter.getInstance().goAddWx(money, "2", this);
                } else {
                    WalletPresenter.getInstance().goAddCz(money, "1", this);
                }
                break;
        }
    }

    @Override
    public void onGetCzListSuccess(List<CzListBean> czListBeans) {
        hideLoading();
        // Clearing first means a reload shows only the server's current list, not old entries plus
        // new ones.
        amounts.clear();
        for (CzListBean bean : czListBeans) {
            amounts.add(bean.getMoney());
        }
        amountAdapter.notifyDataSetChanged();
    }

    /** An Alipay top-up: payV2 blocks until Alipay is done, so it runs on a thread of its own. */
    @Override
    public void onWalletSuccess(final PayBean payBean) {
        hideLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This call blocks the worker thread until Alipay finishes; the true argument asks
                // Alipay to show its own loading view.
                Map<String, String> result = new PayTask(RechargeActivity.this).payV2(payBean.getPay_data(), true);
                // obtainMessage carries the result map as obj, which handleMessage casts back.
                mHandler.sendMessage(mHandler.obtainMessage(SDK_PAY_FLAG, result));
            }
        }).start();
    }

    @Override
    public void onWalletwxSuccess(WXPay wxPay) {
    }

    /** A WeChat top-up: WeChat answers through WXPayEntryActivity, as status "3" while this flag is set. */
    @Override
    public void onWalletWxSuccess(ScuuessageWeixinBean scuuessageWeixinBean) {
        hideLoading();
        PayReq request = new PayReq();
        // Every field of the request is copied unchanged from the pay_data the server prepared for
        // this top-up.
        request.appId = scuuessageWeixinBean.getPay_data().getAppid();
        request.partnerId = scuuessageWeixinBean.getPay_data().getPartnerid();
        request.prepayId = scuuessageWeixinBean.getPay_data().getPrepayid();
        request.nonceStr = scuuessageWeixinBean.getPay_data().getNoncestr();
        request.timeStamp = scuuessageWeixinBean.getPay_data().getTimestamp();
        request.packageValue = scuuessageWeixinBean.getPay_data().getPackageX();
        request.sign = scuuessageWeixinBean.getPay_data().getSign();
        // The flag is set before sendReq, so the later WeChat result is read as a top-up. It is
        // cleared again when WeChat cannot be opened, so no result is waited for.
        CmApplication.wechatRecharge = true;
        if (!api.sendReq(request)) {
            CmApplication.wechatRecharge = false;
            showToast("无法打开微信支付");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(WXPayEntryActivity.OrderweixinEvent event) {
        // Other statuses are ignored here and the screen stays open.
        if ("3".equals(event.status)) {
            finish();
        }
    }
}
