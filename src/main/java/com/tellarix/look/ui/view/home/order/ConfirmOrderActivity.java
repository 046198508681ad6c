/*
 * Shows an order for confirmation, collects the pay type, delivery mode, address and invoice, and
 * then submits payment. onCreate reads the order details from intent extras and starts three
 * presenter requests: order items, invoices and addresses. Their callbacks fill the list and
 * preselect a default address and invoice. EventBus events from the address and invoice pickers
 * later replace these choices. The pay button needs invoice_id to be set and asks for
 * confirmation. It then either hands the order to VoucherActivity or has PayOrderPresenter create
 * it, after which the Alipay SDK (on a worker thread, reporting through mHandler) or the WeChat
 * SDK (reporting through a WXPayEntryActivity event) finishes the payment.
 */
package com.tellarix.look.ui.view.home.order;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.alipay.sdk.app.PayTask;
import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.ui.view.home.invoice.InvoiceActivity;
import com.tellarix.look.ui.view.home.invoice.bean.InvoiceBean;
import com.tellarix.look.ui.view.home.invoice.presenter.InvoicePresenter;
import com.tellarix.look.ui.view.home.invoice.viewer.IGetInvoiceViewer;
import com.tellarix.look.ui.view.home.order.adapter.GrouporderAdapter;
import com.tellarix.look.ui.view.home.order.bean.AddressBean;
import com.tellarix.look.ui.view.home.order.bean.QueOrdeBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;
import com.tellarix.look.ui.view.home.order.presenter.PayOrderPresenter;
import com.tellarix.look.ui.view.home.order.viewer.IGetPayOrderViewer;
import com.tellarix.look.ui.view.home.shoppingcart.bean.GetCityBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingAddressListPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingAddressLIstViewer;
import com.tellarix.look.ui.view.my.MyOrderActivity;
import com.tellarix.look.ui.view.my.bean.AuthResult;
import com.tellarix.look.ui.view.my.bean.PayResult;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.widget.NoScrollListView;
import com.tellarix.look.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three viewer interfaces so the singleton presenters can call back here; the callbacks
 * for city lookup, address add/delete and invoice add have empty bodies on this screen.
 */
public class ConfirmOrderActivity extends BaseActivity implements IGetShoppingAddressLIstViewer,
        IGetPayOrderViewer, IGetInvoiceViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.scollview)
    ScrollView scollview;
    @BindView(R.id.un_number)
    TextView unNumber;
    @BindView(R.id.list_view)
    NoScrollListView listView;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_upay)
    TextView tvUpay;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.cart_money)
    TextView cartMoney;
    @BindView(R.id.cart_num)
    TextView cartNum;
    @BindView(R.id.cart_shopp_moular)
    Button cartShoppMoular;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.address_edit_name)
    EditText addressEditName;
    @BindView(R.id.tv_pay_sl_namephone)
    TextView tvPaySlNamephone;
    @BindView(R.id.tv_pay_sl_address)
    TextView tvPaySlAddress;
    @BindView(R.id.rel_addres)
    RelativeLayout relAddres;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.lin_invoice)
    LinearLayout linInvoice;


    /**
     * Pay type code set by the pay buttons in onClick. It picks the branch in the confirm dialog
     * and again in onGetPayOrderSuccess. The default "1" matches the button preselected in
     * onCreate.
     */
    private String string = "1";
    private GrouporderAdapter grouporderAdapter;
    /**
     * These ids default to "" so that the checks and request arguments never see null until they
     * are set. Intent extras read in onCreate may still replace them with null. invoice_id stays
     * null until an invoice, or no invoice (""), is chosen.
     */
    private String shopcart_ids = "";
    private String address_id = "";
    private String invoice_id;
    private String goods_id = "";
    /**
     * Item count from the intent; it is shown as "N件" and sent with the order-items request and
     * every order request.
     */
    private String num;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Saved by onGetPayOrderSuccess so the Alipay result handler can forward it to
     * PaySuccessActivity once payV2 returns.
     */
    private ScuuessageBean scuuessageBean;
    private IWXAPI api;
    /**
     * Saved by onGetPayWeiOrderSuccess; onPicEvent reads its money and number when the WeChat
     * result event arrives, so it must already be set by then.
     */
    private ScuuessageWeixinBean scuuessageWeiBean;
    /**
     * Taken from the intent and passed unchanged to the order-items request, both order requests
     * and VoucherActivity.
     */
    private String type = "";

    @BindView(R.id.kd)
    TextView kd;
    @BindView(R.id.zt)
    TextView zt;
    /**
     * Set to "0" by the kd button and to "1" by the zt button; it goes with every order request
     * and to VoucherActivity.
     */
    private String take_type = "1";


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    System.out.println("qqqqqqqqqqqqq"+resultStatus);
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        startActivity(new Intent(ConfirmOrderActivity.this,PaySuccessActivity.class).
                                putExtra("scuuessageBean",scuuessageBean));
                        finish();

                    } else {
                        // 支付失败
                        showToast("支付失败");
                        // Any status other than the success code, including the user backing out,
                        // closes this screen and opens MyOrderActivity with extra id 1.
                        startActivity(new Intent(ConfirmOrderActivity.this,MyOrderActivity.class).putExtra("id",1));
                        finish();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Order total from the intent, shown in both price labels with a ¥ prefix.
     */
    private String priceGoods = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setPath();
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle.setText("确认订单");
        // Highlights the first pay button so the screen matches the default value of string.
        getSelectedView(true, false, false, false, false);

        priceGoods = getIntent().getStringExtra("priceGoods");
        num = getIntent().getStringExtra("num");
        shopcart_ids = getIntent().getStringExtra("shopcart_id");
        goods_id = getIntent().getStringExtra("goods_id");
        type = getIntent().getStringExtra("type");

        // The loading indicator ends in onGetScapOrderSuccess.
        showLoading();
        PayOrderPresenter.getInstance().getScapCartOrder(CmApplication.getInstance().getUid(), type, shopcart_ids, goods_id, num, this);
        cartNum.setText("¥ " + priceGoods);
        tvPrice.setText("¥ " + priceGoods);
        unNumber.setText(num + "件");
        // These two requests run without the loading indicator. Their callbacks and the picker
        // events below all write address_id and invoice_id, so whichever arrives last decides the
        // value.
        InvoicePresenter.getInstance().getInvoiceList(this);
        ShoppingAddressListPresenter.getInstance().getShoppingAddressList(CmApplication.getInstance().getUid(), this);
        scollview.smoothScrollTo(0, 20);
        // Keeps the embedded list from taking focus inside the scroll view.
        listView.setFocusable(false);
        // The registered api object is what onGetPayWeiOrderSuccess uses to send the WeChat
        // payment request.
        api = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * Points RxGalleryFinal's saved images and crops at the same "images" folder.
     */
    private void setPath() {
        RxGalleryFinalApi.setImgSaveRxSDCard("images");
        RxGalleryFinalApi.setImgSaveRxCropSDCard("images");
    }

    /**
     * The five pay buttons each set string and highlight only their own button. kd and zt swap
     * styles and set take_type. rel_addres and lin_invoice open pickers, whose choices reach this
     * screen only through the EventBus handlers below.
     */
    @OnClick({R.id.tv_left, R.id.kd, R.id.zt, R.id.rel_addres, R.id.tv_zfb,
            R.id.tv_wechat, R.id.tv_upay, R.id.tv_line, R.id.tv_yue, R.id.cart_shopp_moular, R.id.lin_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_zfb://支付宝
                string = "1";
                getSelectedView(true, false, false, false, false);
                break;
            case R.id.tv_wechat://微信
                string = "2";
                getSelectedView(false, true, false, false, false);
                break;
            case R.id.tv_line:
                string = "4";
                getSelectedView(false, false, false, true, false);
                break;
            case R.id.tv_upay://银联
                string = "3";
                getSelectedView(false, false, true, false, false);
                break;
            case R.id.tv_yue://余额
                string = "5";
                getSelectedView(false, false, false, false, true);
                break;
            case R.id.rel_addres://地址列表
                startActivity(new Intent(ConfirmOrderActivity.this, AddressBusActivity.class).putExtra("isSelect", true));
                break;

            case R.id.cart_shopp_moular:

                // An invoice must be chosen before paying. An InvoiceBean with id "-1" (no invoice)
                // sets invoice_id to "", which lets the order go without one.
                if (invoice_id == null){
                    showToast("选择发票");
                    return;
                }
                final DialogHint.Builder builder = new DialogHint.Builder(this);
                builder.setMessage("在线购买产品时，建议先和平台确认产品价格，避免造成不必要的损失。");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // For code "4" nothing is sent from here. VoucherActivity gets every order
                        // field, an empty voucher_image and the text of addressEditName as remark,
                        // and this screen closes.
                        if("4".equals(string)){
                            startActivity(new Intent(ConfirmOrderActivity.this, VoucherActivity.class).
                                    putExtra("goods_id", goods_id).putExtra("number", num).
                                    putExtra("shopcart_ids", shopcart_ids).
                                    putExtra("pay_type", string).
                                    putExtra("type", type).
                                    putExtra("voucher_image", "").
                                    putExtra("remark", addressEditName.getText().toString()).
                                    putExtra("address_id", address_id).
                                    putExtra("invoice_id", invoice_id).
                                    putExtra("take_type",take_type));
                            finish();

                            return;
                        }
                        // Code "2" goes through the WeChat order call, and its answer returns in
                        // onGetPayWeiOrderSuccess. Codes "1" and "5" make the same getPayOrder
                        // call, differing only in string, and their answer returns in
                        // onGetPayOrderSuccess. Code "3" closes the screen without a request.
                        switch (string) {
                            case "2"://微信
                                PayOrderPresenter.getInstance().getPayweixinOrder(CmApplication.getInstance().getUid(), "0", goods_id, num, shopcart_ids, string, type, "", "", address_id, invoice_id, addressEditName.getText().toString(),take_type, ConfirmOrderActivity.this);
                                break;
                            case "1": //支付宝
                                PayOrderPresenter.getInstance().getPayOrder(CmApplication.getInstance().getUid(), "0", goods_id, num, shopcart_ids, string, type, "", "", address_id, invoice_id, addressEditName.getText().toString(),take_type, ConfirmOrderActivity.this);
                                break;
                            case "5": //余额
                                PayOrderPresenter.getInstance().getPayOrder(CmApplication.getInstance().getUid(), "0", goods_id, num, shopcart_ids, string, type, "", "", address_id, invoice_id, addressEditName.getText().toString(),take_type, ConfirmOrderActivity.this);
                                break;
                            case "3"://银联
                                finish();
                                break;
                        }
                    }
                });
                builder.create().show();

                break;

            case R.id.kd:
                // kd and zt act as a two-way toggle: each click styles the tapped one as selected
                // and the other as plain.
                kd.setTextColor(getResources().getColor(R.color.color_2e5a));
                kd.setBackgroundResource(R.drawable.int_a2e5_circle_bg);
                zt.setTextColor(getResources().getColor(R.color.colorBlack));
                zt.setBackgroundResource(R.drawable.sel_black_bg);
                take_type = "0";

                break;
            case R.id.zt:
                take_type = "1";
                zt.setTextColor(getResources().getColor(R.color.color_2e5a));
                zt.setBackgroundResource(R.drawable.int_a2e5_circle_bg);
                kd.setTextColor(getResources().getColor(R.color.colorBlack));
                kd.setBackgroundResource(R.drawable.sel_black_bg);


                break;
            case R.id.lin_invoice:
                startActivity(new Intent(this, InvoiceActivity.class));
                break;
        }
    }


    /**
     * Every caller passes exactly one true, so one pay button looks selected at a time. The
     * parameter order (zfb, wechat, upay, line, yue) is not the code order, since upay is "3" and
     * line is "4".
     */
    private void getSelectedView(boolean zfb, boolean wechat, boolean upay, boolean line, boolean yue) {
        tvZfb.setSelected(zfb);
        tvWechat.setSelected(wechat);
        tvUpay.setSelected(upay);
        tvLine.setSelected(line);
        tv_yue.setSelected(yue);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusData(AddressBean bean) {
        if (bean != null) {
            address_id = bean.getId();
            tvPaySlNamephone.setText(bean.getName() + "　" + bean.getPhone());
            tvPaySlAddress.setText(bean.getPro_name() + " " + bean.getCity_name() + " " + bean.getArea_name() + " " + bean.getAddress());
        }

    }
    //获取发票信息

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusData(InvoiceBean bean) {
        if (bean != null) {
            // The "-1" entry maps to an empty id, which still passes the null check on the pay
            // button, while its name is shown as the choice.
            if (bean.getId().equals("-1")) {
                invoice_id = "";
            } else {
                invoice_id = bean.getId();
            }
            tvInvoice.setText(bean.getName());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so destroyed screens stop receiving address, invoice
        // and WeChat result events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetShoppingGetCitySuccess(List<GetCityBean> bean) {

    }

    @Override
    public void onGetShoppingAddressListSuccess(List<AddressBean> bean) {
        if (bean != null) {
            // There is no break, so if several addresses have ismoren "1" the last one wins. With
            // none, address_id keeps its prior value and the labels stay as they were.
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getIsmoren().equals("1")) {
                    address_id = bean.get(i).getId();
                    tvPaySlNamephone.setText(bean.get(i).getName() + "　" + bean.get(i).getPhone());
                    tvPaySlAddress.setText(bean.get(i).getPro_name() + " " + bean.get(i).getCity_name() + " " + bean.get(i).getArea_name() + " " + bean.get(i).getAddress());
                }
            }

        }

    }

    @Override
    public void onGetShoppingAddressAddSuccess(String bean) {

    }

    @Override
    public void onGetDelAddressSuccess(String bean) {

    }

    /**
     * From this screen only codes "1" and "5" call getPayOrder, so those are the branches reached
     * from here. The result is stored first because the Alipay path reads it later from mHandler.
     */
    @Override
    public void onGetPayOrderSuccess(ScuuessageBean bean) {
        hideLoading();
        this.scuuessageBean = bean;
        switch (string) {
            case "1":
                // payV2 blocks, so it runs on a worker thread and reports back through mHandler
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask payTask = new PayTask(ConfirmOrderActivity.this);

                        Map<String, String> result = payTask.payV2(bean.getPay_data(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;

                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();

                break;
            case "5":
                //余额支付
                startActivity(new Intent(this,PaySuccessActivity.class).
                        putExtra("scuuessageBean",bean));
                finish();
                break;
            case "2":
                //微信
                startActivity(new Intent(this,PaySuccessActivity.class).
                        putExtra("scuuessageBean",bean));
                finish();
                break;
            case "3":
                //银联支付
                 startActivity(new Intent(this,PaySuccessActivity.class).
                        putExtra("scuuessageBean",bean));
                finish();
                break;


        }

    }

    @Override
    public void onGetPayWeiOrderSuccess(ScuuessageWeixinBean bean) {
        scuuessageWeiBean = bean;
        // Copies the server's pay_data fields one to one into the WeChat PayReq. The outcome comes
        // back later as an OrderweixinEvent handled by onPicEvent, not here.
        final PayReq req = new PayReq();
        req.appId = bean.getPay_data().getAppid();
        req.partnerId = bean.getPay_data().getPartnerid();
        req.prepayId = bean.getPay_data().getPrepayid();
        req.nonceStr = bean.getPay_data().getNoncestr();
        req.timeStamp = bean.getPay_data().getTimestamp();
        req.packageValue = bean.getPay_data().getPackageX();
        req.sign = bean.getPay_data().getSign();
        api.sendReq(req);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(WXPayEntryActivity.OrderweixinEvent event) {
        // Status "1" builds a success bean from only the saved WeChat money and number. "2" goes
        // to the order list. Any other status is ignored and the screen stays open.
        switch (event.status){
            case "1":
                //成功
                ScuuessageBean bean = new ScuuessageBean();
                bean.setMoney(scuuessageWeiBean.getMoney());
                bean.setNumber(scuuessageWeiBean.getNumber());
                startActivity(new Intent(this,PaySuccessActivity.class).
                        putExtra("scuuessageBean",bean));
                finish();
                break;
            case "2":
               //失败
                startActivity(new Intent(this,MyOrderActivity.class).putExtra("id",1));
                finish();
                break;
        }


    }


    @Override
    public void onGetScapOrderSuccess(List<QueOrdeBean> bean) {
        // Ends the loading indicator started in onCreate; each response replaces the adapter
        // rather than updating it.
        hideLoading();
        grouporderAdapter = new GrouporderAdapter(bean, this);
        listView.setAdapter(grouporderAdapter);
        grouporderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetInvoiceListSuccess(List<InvoiceBean> bean) {
        if (bean != null) {
            // The last invoice with status "1" becomes the default. With none, invoice_id stays as
            // it was, and if still null, paying is blocked until an invoice is picked.
            for (int i = 0; i < bean.size(); i++) {
                if ("1".equals(bean.get(i).getStatus())) {
                    invoice_id = bean.get(i).getId();
                    tvInvoice.setText(bean.get(i).getName());
                }
            }
        }

    }

    @Override
    public void onGetInvoiceAddSuccess(String bean) {

    }
}
