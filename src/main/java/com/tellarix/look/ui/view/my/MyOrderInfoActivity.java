/*
 * Shows one order's details, fetched by the id passed in the launching intent, and lets the user
 * act on it according to its status: remind the seller to ship, confirm receipt, cancel, copy the
 * order number, open the review or invoice screens, or pay. onCreate asks DOrderPresenter for the
 * order, and onGetOrderInfoSuccess stores the reply in orderInfoBean, which the click handlers
 * read from then on. Paying goes through a bottom sheet that records the chosen method in type1
 * and calls PayOrderPresenter. The success callbacks then branch on type1: they run Alipay on a
 * worker thread and post its result back through mHandler, hand a signed request to the WeChat
 * API, or simply finish. An unpaid order with a positive countdown gets a per-second timer, kept
 * in countDownCounters.
 */
package com.tellarix.look.ui.view.my;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.common.StuIdDialog;
import com.tellarix.look.ui.view.home.OrderVoucherActivityActivity;
import com.tellarix.look.ui.view.home.order.EvaluateActivity;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;
import com.tellarix.look.ui.view.home.order.presenter.PayOrderPresenter;
import com.tellarix.look.ui.view.my.adapter.OrderChildInfoAdapter;
import com.tellarix.look.ui.view.my.bean.MyOrderListBean;
import com.tellarix.look.ui.view.my.bean.OrderInfoBean;
import com.tellarix.look.ui.view.my.bean.PayResult;
import com.tellarix.look.ui.view.my.presenter.DOrderPresenter;
import com.tellarix.look.ui.view.my.viewer.IGetOrderViewer;
import com.tellarix.look.ui.view.my.viewer.PayViewer;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.widget.NoScrollListView;
import com.tellarix.look.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the viewer for both presenters: each request passes this activity, so results come
 * back through the callback methods below.
 */
public class MyOrderInfoActivity extends BaseActivity  implements IGetOrderViewer , PayViewer{

    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.rel_addres)
    RelativeLayout relAddres;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.list_view)
    NoScrollListView listView;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.rel_wuliu)
    RelativeLayout relWuliu;
    @BindView(R.id.tv_pay_sl_namephone)
    TextView tvPaySlNamephone;
    @BindView(R.id.tv_pay_sl_address)
    TextView tvPaySlAddress;
    @BindView(R.id.tv_pay_sl_wuliu)
    TextView tvPaySlWuliu;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.no_order)
    TextView noOrder;
    @BindView(R.id.ok_order)
    TextView okOrder;
    @BindView(R.id.address_save)
    TextView addressSave;
    @BindView(R.id.myorder_cd)
    TextView myorderCd;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_cop)
    TextView orderCop;
    @BindView(R.id.createtime)
    TextView createtime;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.goods_money)
    TextView goodsMoney;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cr)
    TextView cr;
    @BindView(R.id.fahuotime)
    TextView fahuotime;
    @BindView(R.id.wanchengtime)
    TextView wanchengtime;
    @BindView(R.id.invoiceorder)
    TextView invoiceorder;
    @BindView(R.id.invoiceorderinfo)
    TextView invoiceorderinfo;
    @BindView(R.id.pay_type)
    TextView payType;
    /**
     * Set only by onGetOrderInfoSuccess. Every click case except tv_left reads it.
     */
    private OrderInfoBean orderInfoBean;
    /**
     * Read from the intent extra "order_id" and used only for the first detail request.
     */
    String order_id;
    /**
     * Holds timers started by setViewTime so that clearTimer can cancel them. onResume replaces it
     * with a new list.
     */
    private List<CountDownTimer> countDownCounters;
    private IWXAPI api;
    /**
     * Payment method code chosen in the bottom sheet: "1" Alipay, "2" WeChat, "3" UnionPay, "4"
     * offline voucher, "5" balance. onUpdateImageSuccess switches on it, so it must be set before
     * the pay request returns.
     */
    private String type1;
    /**
     * Value of Message.what used when the Alipay thread posts its result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private List<MyOrderListBean.ListBeanX.ListBean> list=new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付完成");
                        finish();
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_info);
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");
        // Pushes the title bar's content down by the status bar height so it is not drawn under
        // the status bar.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);

        // The API object is created and registered once here. onUpdateImageweiSuccess reuses it to
        // send the payment request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        order_id = getIntent().getStringExtra("order_id");
        showLoading();
        // Asynchronous. The loading indicator shown just above is hidden in onGetOrderInfoSuccess.
        DOrderPresenter.getInstance().getMyOrderInfo(order_id,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setViewTime adds to this list, so the list must exist before an unpaid order's countdown
        // starts. Because the new empty list replaces the old one first, clearTimer here finds
        // nothing to cancel.
        countDownCounters = new ArrayList<>();
        clearTimer();
        listView.setFocusable(false);//让NoScrollListView失去焦点
    }

    @OnClick({R.id.tv_left, R.id.address_save, R.id.order_cop,R.id.no_order,R.id.ok_order,R.id.lin3,
              R.id.invoiceorderinfo })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.address_save:
                // The same button means different things by status: remind the seller to ship for
                // "2", confirm receipt for "3". Any other status does nothing.
                switch (orderInfoBean.getStatus()){
                    //待发货
                    case "2":
                        //提醒发货
                        showLoading();
                        DOrderPresenter.getInstance().getRemind(orderInfoBean.getId(),this);
                        break;
                    case "3":
                        //确认收货
                        showLoading();
                        DOrderPresenter.getInstance().getReceipt(orderInfoBean.getId(),this);
                        break;
                }

                break;
            //复制
            case R.id.order_cop:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(orderInfoBean.getOrder_num());
                showToast("已复制"+orderInfoBean.getOrder_num());
                break;
           case R.id.no_order:
                // Cancels the order. onGetMyQxOrderInfoSuccess closes the screen once the cancel
                // succeeds.
                showLoading();
                DOrderPresenter.getInstance().getMyQxOrderInfo(orderInfoBean.getId(),this);
            break;
            case R.id.ok_order:
                // Paying first shows a price warning. The payment sheet opens only if the user
                // presses the positive button.
                DialogHint.Builder builder = new DialogHint.Builder(this);
                builder.setMessage("在线购买产品时，建议先和平台确认产品价格，避免造成不必要的损失。");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getInitView(orderInfoBean.getId(), orderInfoBean.getOrder_num() ,orderInfoBean.getMoney());
                    }
                });
                builder.create().show();



                break;
            case R.id.lin3:
                // Opens the review screen for this order, passing its id and the boolean extra
                // "ab".
                Intent intent = new Intent(this, EvaluateActivity.class).putExtra("order_id",orderInfoBean.getId()).putExtra("ab",true);
                startActivity(intent);
                break;

            //发票
            case R.id.invoiceorderinfo:
                // The invoice dialog receives the whole order bean.
                new StuIdDialog(MyOrderInfoActivity.this,orderInfoBean).show();
                break;
        }
    }
    /**
     * Builds a bottom-sheet dialog with five payment choices plus a close control. Each choice
     * sets type1 and then dismisses the sheet. For example, tapping the Alipay row sets type1 to
     * "1" and calls getDataView, which runs PayOrderPresenter.getPay. The reply then reaches case
     * "1" of onUpdateImageSuccess.
     */
    private void getInitView(String  id, String order_num, String money) {
        // Assigned once, so the anonymous listeners below can capture it as effectively final.
        Dialog bottomDialog;
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View root = LayoutInflater.from(this).inflate(R.layout.item_popuwins, null, false);
        TextView tv_on = root.findViewById(R.id.tv_on);
        TextView order = root.findViewById(R.id.order);
        TextView tv_money = root.findViewById(R.id.tv_money);
        RelativeLayout rel_wecat = root.findViewById(R.id.rel_wecat);
        RelativeLayout rel_zfb = root.findViewById(R.id.rel_zfb);
        RelativeLayout rel_yl = root.findViewById(R.id.rel_yl);
        RelativeLayout rel_line = root.findViewById(R.id.rel_line);
        RelativeLayout rel_yue = root.findViewById(R.id.rel_yue);
        tv_money.setText("￥" + money);
        order.setText("订单编号：" + order_num);
        tv_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("hanshuai", "onClick: tv_on");
                bottomDialog.dismiss();
            }
        });
        rel_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("hanshuai", "onClick: rel_yue");
                // Balance payment goes through the same getPay request as Alipay. Its reply is
                // handled by case "5", which finishes the screen.
                type1 = "5";
                getDataView( id, type1);
                bottomDialog.dismiss();
            }
        });

        rel_wecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "2";
                showLoading();
                // WeChat uses getPaywei instead of getPay. Its reply arrives at
                // onUpdateImageweiSuccess, not onUpdateImageSuccess.
                PayOrderPresenter.getInstance().getPaywei(id, type1,"","",MyOrderInfoActivity.this);
                bottomDialog.dismiss();
            }
        });
        rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "1";
                getDataView(id, type1);
                bottomDialog.dismiss();
            }
        });
        rel_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "3";
                getDataView(id, type1);
                bottomDialog.dismiss();

            }
        });

        //线下凭证支付
        rel_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "4";
                // Offline payment makes no presenter request. It opens the voucher screen with the
                // order id and pay_type "4", so onUpdateImageSuccess never sees "4".
                startActivity(new Intent(MyOrderInfoActivity.this, OrderVoucherActivityActivity.class).putExtra("order_id", id).putExtra("pay_type", type1));
                bottomDialog.dismiss();
            }
        });
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.setContentView(root);
        // Full width with wrapped height, together with bottom gravity, makes the dialog sit as a
        // sheet along the screen's lower edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();
    }

    /**
     * Shared by the Alipay, UnionPay and balance choices. The loading indicator shown here is
     * hidden in onUpdateImageSuccess.
     */
    private void getDataView(String order_id, String type) {
        showLoading();
        PayOrderPresenter.getInstance().getPay(order_id, type,"","",this);
    }
    @Override
    public void onGetMyIndexSuccess(MyOrderListBean bean) {

    }
    @Override
    public void onGetOrderInfoSuccess(OrderInfoBean orderInfoBean) {
        hideLoading();
        // Stored so the click handlers can read the id, number, money and status later.
        this.orderInfoBean=orderInfoBean;
        shopName.setText(orderInfoBean.getStore_name());

        // Each detail reply builds a new adapter over the order's item list and replaces any
        // earlier one.
        OrderChildInfoAdapter adapter = new OrderChildInfoAdapter(orderInfoBean.getList(), this,false);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Status drives the header. "1" unpaid, "2" paid and awaiting shipment, "3" shipped, "4"
        // completed. Other values leave the header views as the layout defines them.
        switch (orderInfoBean.getStatus()){
            //待付款
            case "1":
                lin1.setVisibility(View.VISIBLE);
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorOrder));
                image.setBackgroundResource(R.drawable.zt1);
                // The countdown is a string of seconds. For example, "900" starts a 15-minute
                // timer. An empty or non-positive value starts no timer and hides the pay button
                // instead.
                if (!TextUtils.isEmpty(orderInfoBean.getCountdown()) && Integer.parseInt(orderInfoBean.getCountdown()) > 0 ){
                    setViewTime(myorderCd,orderInfoBean.getCountdown());
                }else {
                    okOrder.setVisibility(View.INVISIBLE);
                }
                tvName.setText("待付款");
                break;
            //待发货
            case "2":
                lin2.setVisibility(View.VISIBLE);
                addressSave.setText("提醒发货");
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.color_2e5a));
                image.setBackgroundResource(R.drawable.zt2);
                myorderCd.setText("请耐心等待卖家发货");
                tvName.setText("已付款");
                break;
            case "3":
                lin2.setVisibility(View.VISIBLE);
                addressSave.setText("确认收货");
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.color_2e5a));
                image.setBackgroundResource(R.drawable.zt3);
                // await_time is in hours, and integer division gives whole days. For example, 50
                // gives 2, shown as "还剩2天自动确认". 23 gives 0, so the hours are shown instead:
                // "还剩23小时自动确认".
                int days = orderInfoBean.getAwait_time() / 24;
                if (days > 0){
                    myorderCd.setText("还剩" + days+"天自动确认");
                }else {
                    myorderCd.setText("还剩" + orderInfoBean.getAwait_time()+"小时自动确认");
                }

                tvName.setText("已发货");
                break;
            case "4":
                // A comments_id of "0" means no review exists yet, so the review entry lin3 is
                // shown. A null comments_id is safe here, but the equals call on it below
                // would throw.
                if ("0".equals(orderInfoBean.getComments_id())){
                    lin3.setVisibility(View.VISIBLE);
                }
                tvPaySlWuliu.setText("已签收");
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                image.setBackgroundResource(R.drawable.zt4);
                // Same check as the one above, choosing between the prompt to review and the
                // already-reviewed text.
                if (orderInfoBean.getComments_id().equals("0")){
                    myorderCd.setText("快去评价吧");
                }else {
                    myorderCd.setText("已评价");
                }
                tvName.setText("已完成");

                break;
        }

        // Maps the stored payment code to a label, using the same codes as type1. An unknown code
        // leaves payType's text unchanged.
        switch (orderInfoBean.getPay_type()){
            case "1":
                payType.setText("支付方式：支付宝支付");
                break;
            case "2":
                payType.setText("支付方式：微信支付");
                break;
            case "3":
                payType.setText("支付方式：银联支付");
                break;
            case "4":
                payType.setText("支付方式：线下支付");
                break;
            case "5":
                payType.setText("支付方式：余额支付");
                break;
        }

        // Province, city and street are joined with single spaces into one address line.
        tvPaySlAddress.setText(orderInfoBean.getProvince_name() +" "+orderInfoBean.getCity_name()+" "+orderInfoBean.getAddress());
        tvPaySlNamephone.setText(orderInfoBean.getUser_name() +"  "+orderInfoBean.getPhone());
        orderNum.setText("订单编号："+orderInfoBean.getOrder_num());
        // createtime is a Unix timestamp in seconds, held as a string and formatted by
        // stampToDate.
        createtime.setText("下单时间："+stampToDate(orderInfoBean.getCreatetime()));
        remark.setText("备注："+orderInfoBean.getRemark());
        // With an invoice, type "1" shows an ordinary VAT invoice and any other type a special VAT
        // invoice. The invoice details link becomes visible only when an invoice exists.
        if (orderInfoBean.getInvoiceorder() != null){
            if (orderInfoBean.getInvoiceorder().getType().equals("1")){
                invoiceorder.setText("发票信息：增值税普通发票");
            }else {
                invoiceorder.setText("发票信息：增值税专用发票");
            }
            invoiceorderinfo.setVisibility(View.VISIBLE);
        }
        goodsMoney.setText("¥"+orderInfoBean.getGoods_money());
        tvPrice.setText("¥"+orderInfoBean.getMoney());
        // Payment, shipping and confirmation times are shown exactly as the server returned them,
        // without stampToDate.
        this.cr.setText("付款时间："+orderInfoBean.getPaytime());
        fahuotime.setText("发货时间："+orderInfoBean.getFahuotime());
        wanchengtime.setText("确认时间："+orderInfoBean.getConfirm_time());


    }

    @Override
    public void onGetMyQxOrderInfoSuccess(String data) {
        hideLoading();
        finish();

    }

    @Override
    public void onGetRemindSuccess(String data) {
        hideLoading();
        showToast("已经提醒发货");
    }
    @Override
    public void onGetReceiptSuccess(String data) {
        hideLoading();
        finish();
    }


    //时间转换
    public static String stampToDate(String s) {
        String res;
        //设置时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }
    /**
     * 倒计时
     */
    private void setViewTime(final TextView textView, String zero){
        long max = Long.parseLong(zero)*1000;
        LogUtil.iYx("--倒计时开始："+max);
        //时间操作，每隔一秒
        CountDownTimer countDownTimer = new CountDownTimer(max, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                long millisecond=millisUntilFinished/1000;//剩余多少秒

                long minute=millisecond/(60);//剩余多少分钟

                long xSecond  = millisecond%60;//秒数

                String s_minute=minute+"";//分
                String s_second=xSecond+"";//秒
                // Single digits are zero-padded so the display keeps an mm:ss shape.
                if(s_minute.length()==1){
                    s_minute="0"+s_minute;
                }

                if (s_second.length()==1){
                    s_second="0"+s_second;
                }
                textView.setText("剩余"+s_minute+":"+s_second);

            }

            @Override
            public void onFinish() {
                // At zero the text is set to 00:00 and then hidden. The pay button's visibility is
                // not touched here.
                textView.setText("剩余00:00");
                textView.setVisibility(View.INVISIBLE);
            }
        };


        countDownTimer.start();

        // Tracked only so that clearTimer can cancel it later.
        countDownCounters.add(countDownTimer);
    }
    /**
     * 倒计时清空
     */
    public void  clearTimer(){
        if (countDownCounters != null && countDownCounters.size() > 0){
            for (int i = 0;i < countDownCounters.size(); i ++) {
                countDownCounters.get(i).cancel();
            }
            countDownCounters.clear();
        }
    }
    @Override
    public void onUpdateImageSuccess( final ScuuessageBean scuuessageBean) {
        hideLoading();
        switch (type1){
            //支付宝
            case "1":
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks while the Alipay flow runs, so it runs on this separate
                        // thread. Its result map is handed to mHandler, which reads it on the main
                        // thread.
                        PayTask alipay = new PayTask(MyOrderInfoActivity.this);
                        Map<String, String> result = alipay.payV2(scuuessageBean.getPay_data(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();

                break;

            //2.微信 5.余额
            case "2":
            case "5":
                // For these codes no client SDK step runs here. A successful server reply is
                // treated as a completed payment.
                showToast("支付完成");
                finish();
                break;
            //3.银联: no UnionPay payment runs here, so the order stays unpaid
            case "3":
                showToast("支付失败");
                break;
        }


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(WXPayEntryActivity.OrderweixinEvent event){
        switch (event.status){
            case "1":
                showToast("支付完成");
                finish();
                break;

        }

    }

    @Override
    public void onUpdateImageweiSuccess(ScuuessageWeixinBean scuuessageBeans) {
        hideLoading();
        PayReq request = new PayReq();
        request.appId = scuuessageBeans.getPay_data().getAppid();
        request.partnerId = scuuessageBeans.getPay_data().getPartnerid();
        request.prepayId = scuuessageBeans.getPay_data().getPrepayid();
        request.nonceStr = scuuessageBeans.getPay_data().getNoncestr();
        request.timeStamp = scuuessageBeans.getPay_data().getTimestamp();
        request.packageValue = scuuessageBeans.getPay_data().getPackageX();
        request.sign = scuuessageBeans.getPay_data().getSign();
        api.sendReq(request);

    }

}
