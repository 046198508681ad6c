/*
 * Shows the buyer-side detail page for one order whose id arrives as the "order_id" intent extra.
 * On every resume the screen shows a loading state and asks the DBuyOrderPresenter singleton for
 * the order. The result comes back through onGetOrderInfoSuccess, which keeps the bean in
 * orderInfoBean and fills the views according to the order status, pay type, invoice and take
 * type. Click handlers read orderInfoBean, so they rely on a load having succeeded first. The ship
 * and invoice actions go back through the presenter, and their callbacks either close the screen
 * or reload the order.
 */
package com.tellarix.look.ui.view.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.common.StuIdDialogs;
import com.tellarix.look.ui.view.home.order.EvaluateActivity;
import com.tellarix.look.ui.view.home.order.EvaluateInfoActivity;
import com.tellarix.look.ui.view.message.im.help.DcHelper;
import com.tellarix.look.ui.view.my.adapter.BuyOrderChildInfoAdapter;
import com.tellarix.look.ui.view.my.bean.BuyOrderInfoBean;
import com.tellarix.look.ui.view.my.bean.BuyOrederLisrBean;
import com.tellarix.look.ui.view.my.bean.MyOrderListBean;
import com.tellarix.look.ui.view.my.presenter.DBuyOrderPresenter;
import com.tellarix.look.ui.view.my.viewer.IGetBuyOrderViewer;
import com.tellarix.look.ui.view.shopping.bean.UserInfo;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.widget.NoScrollListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 买家订单
 */

public class MyBuyOrderInfoActivity extends BaseActivity implements IGetBuyOrderViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    private List<MyOrderListBean.ListBeanX.ListBean> list = new ArrayList<>();
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.myorder_cd)
    TextView myorderCd;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.tv_pay_sl_wuliu)
    TextView tvPaySlWuliu;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.tv_pay_sl_address)
    TextView tvPaySlAddress;
    @BindView(R.id.tv_pay_sl_namephone)
    TextView tvPaySlNamephone;
    @BindView(R.id.rel_addres)
    RelativeLayout relAddres;
    @BindView(R.id.rel_wuliu)
    RelativeLayout relWuliu;
    @BindView(R.id.list_view)
    NoScrollListView listView;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.goods_money)
    TextView goodsMoney;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_cop)
    TextView orderCop;
    @BindView(R.id.createtime)
    TextView createtime;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.cr)
    TextView cr;
    @BindView(R.id.fahuotime)
    TextView fahuotime;
    @BindView(R.id.wanchengtime)
    TextView wanchengtime;
    @BindView(R.id.take_type)
    TextView takeType;
    @BindView(R.id.invoiceorderinfo)
    TextView invoiceorderinfo;
    @BindView(R.id.ok_order)
    TextView okOrder;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.address_save)
    TextView addressSave;
    @BindView(R.id.invoiceorder)
    TextView invoiceorder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.no_order)
    TextView noOrder;
    /**
     * Re-read from the intent on each resume rather than once in onCreate, so a refetch always
     * uses the extra the activity was started with.
     */
    private String order_id;
    //倒计时列表
    private List<CountDownTimer> countDownCounters;
    /**
     * Null until the first onGetOrderInfoSuccess call; every click branch except tv_left
     * dereferences it without a null check.
     */
    private BuyOrderInfoBean orderInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_buy_order_info);
        // Binding must come before any view access below, since the @BindView fields stay null
        // until this call.
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");
        // Pushes the title bar down by the status bar height so its content is not drawn under the
        // status bar.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        countDownCounters = new ArrayList<>();
        // Gives the chat helper the current user's uid so that the later toChatActivity call from
        // the shop_name click has it set.
        DcHelper.getInstance().setUid(CmApplication.getInstance().getUid());
    }

    /**
     * The order is fetched on every resume, not only on creation, so returning from the evaluate
     * screens refreshes comments_id and the button labels.
     */
    @Override
    protected void onResume() {
        super.onResume();
        order_id = getIntent().getStringExtra("order_id");
        showLoading();
        DBuyOrderPresenter.getInstance().getMyOrderInfo(order_id, this);
        // Keeps the embedded list from taking focus away from the rest of the page.
        listView.setFocusable(false);
    }

    @OnClick({R.id.tv_left, R.id.order_cop, R.id.invoiceorderinfo, R.id.shop_name, R.id.lin3, R.id.ok_order, R.id.no_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.order_cop:
                // Copies the order number to the clipboard and echoes the copied value in a toast.
                ClipboardManager cmb1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb1.setText(orderInfoBean.getOrder_num());
                showToast("已复制" + orderInfoBean.getOrder_num());
                break;
            case R.id.invoiceorderinfo://查看发票信息
                // Mode "1" of the dialog only displays invoice data; its callback is deliberately
                // empty, so closing it triggers nothing.
                if (orderInfoBean.getInvoice() != null) {
                    new StuIdDialogs(this, "1", orderInfoBean, new StuIdDialogs.OnConfirmListener() {
                        @Override
                        public void onCancel(String data) {

                        }
                    }).show();
                }
                break;
            case R.id.shop_name://联系卖家
                // Builds a chat target from the seller fields of the order, with an empty phone
                // and the group flag set to "0", and hands it to the chat helper.
                UserInfo info = new UserInfo();
                info.setId(orderInfoBean.getUserhome_id());
                info.setName(orderInfoBean.getUsername());
                info.setImage(orderInfoBean.getUserimage());
                info.setPhone("");
                info.setIsGroup("0");
                DcHelper.getInstance().toChatActivity(this, info);
                break;
            case R.id.lin3://评论
                startActivity(new Intent(MyBuyOrderInfoActivity.this, EvaluateActivity.class)
                        .putExtra("order_id", orderInfoBean.getId()).putExtra("ab", true));
                break;
            case R.id.ok_order://已付款则发货,已完成且有评论则查看评论
                // The action depends on the status code: "2" sends the ship request, "3" does
                // nothing, and "4" opens the review details only when comments_id is not "0". Any
                // other status falls through with no action.
                switch (orderInfoBean.getStatus()) {
                    case "2":
                        if (orderInfoBean.getTake_type().equals("1")) {
                            // A successful ship request ends in onGetFoHuoSuccess, which closes
                            // this screen.
                            DBuyOrderPresenter.getInstance().getFoHuo(orderInfoBean.getId(), "", "", this);
                        } else {
                            DBuyOrderPresenter.getInstance().getFoHuo(orderInfoBean.getId(), "", "", this);
                        }
                        break;
                    case "3":
                        break;
                    case "4":
                        if (!orderInfoBean.getComments_id().equals("0")) {
                            startActivity(new Intent(MyBuyOrderInfoActivity.this, EvaluateInfoActivity.class)
                                    .putExtra("order_id", orderInfoBean.getId()).putExtra("ab", false));
                        }
                        break;
                }
                break;
            case R.id.no_order://开票
                if (orderInfoBean.getInvoice() != null) {
                    // Only invoice status "0" opens the mode "2" dialog, even though the label
                    // reads as an issue button for any status other than "1". The text the dialog
                    // passes to onCancel is sent as the invoice request, and success triggers a
                    // reload.
                    if (orderInfoBean.getInvoice().getStatus().equals("0")) {
                        new StuIdDialogs(this, "2", orderInfoBean, new StuIdDialogs.OnConfirmListener() {
                            @Override
                            public void onCancel(String data) {
                                DBuyOrderPresenter.getInstance().getKaiPiao(data, MyBuyOrderInfoActivity.this);
                            }
                        }).show();
                    }
                }
                break;
        }
    }

    /**
     * Stores the bean before touching any views, so clicks made after this point see current data.
     * A new adapter is built on each load, which replaces the list contents instead of appending
     * to them.
     */
    @Override
    public void onGetOrderInfoSuccess(final BuyOrderInfoBean b) {
        hideLoading();
        orderInfoBean = b;
        BuyOrderChildInfoAdapter adapter = new BuyOrderChildInfoAdapter(b.getOrderdetail(), this, false);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //2-已付款 3-已发货 4-已完成
        switch (b.getStatus()) {
            case "2":
                lin1.setVisibility(View.VISIBLE);
                addressSave.setText("提醒发货");
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorOrder));
                image.setBackgroundResource(R.drawable.zt2);
                myorderCd.setText("请按规定为买家发货");
                tvName.setText("已付款");
                break;
            case "3":
                addressSave.setText("确认收货");
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.color_2e5a));
                image.setBackgroundResource(R.drawable.zt3);
                tvName.setText("已发货");
                okOrder.setText("查看物流");
                okOrder.setVisibility(View.INVISIBLE);
                // await_time is read as hours, and integer division gives whole days. For example,
                // 50 gives 2 and shows the day text, while 23 gives 0 and falls back to showing 23
                // hours.
                int day = b.getAwait_time() / 24;
                if (day > 0) {
                    myorderCd.setText("还剩" + day + "天自动确认");
                } else {
                    myorderCd.setText("还剩" + b.getAwait_time() + "小时自动确认");
                }
                okOrder.setBackgroundColor(getResources().getColor(R.color.color_2e5a));
                okOrder.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case "4":
                // comments_id "0" means the order has no review. The same check guards the click
                // branch, so "未评论" is a label only.
                if (!b.getComments_id().equals("0")) {
                    okOrder.setText("查看评论");
                } else {
                    okOrder.setText("未评论");
                }
                tvPaySlWuliu.setText("已签收");
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                image.setBackgroundResource(R.drawable.zt4);
                tvName.setText("已完成");
                okOrder.setTextColor(getResources().getColor(R.color.colorBlack));
                okOrder.setBackgroundResource(R.drawable.sel_black_bg);
                time.setText(b.getWanchengtime());
                break;
        }
        // Maps pay codes 1–4 to labels. An unknown code leaves the previous text unchanged.
        switch (b.getPay_type()) {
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
        }
        tvPaySlAddress.setText(b.getAddress());
        tvPaySlNamephone.setText(b.getUser_name() + "  " + b.getPhone());
        orderNum.setText("订单编号：" + b.getOrder_num());
        createtime.setText("下单时间：" + b.getCreatetime());
        remark.setText("备注：" + b.getRemark());
        shopName.setText(b.getUsername());
        // With an invoice present, status "1" gets the greyed "issued" style and any other status
        // gets the active "issue" style. Type "1" selects the ordinary VAT label, and every other
        // type shows the special VAT label.
        if (b.getInvoice() != null) {
            if (!b.getInvoice().getStatus().equals("1")) {
                noOrder.setBackgroundResource(R.drawable.int_a2e5_circle_bg);
                noOrder.setTextColor(getResources().getColor(R.color.color2E5ABF));
                noOrder.setText("开票");
            } else {
                noOrder.setTextColor(getResources().getColor(R.color.colorD9));
                noOrder.setBackgroundResource(R.drawable.sel_d9_bg);
                noOrder.setText("已开票");
            }
            if (b.getInvoice().getType().equals("1")) {
                invoiceorder.setText("发票信息：增值税普通发票");
            } else {
                invoiceorder.setText("发票信息：增值税专用发票");
            }
            invoiceorderinfo.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            noOrder.setVisibility(View.INVISIBLE);
        }
        goodsMoney.setText("¥" + b.getGoods_money());
        tvPrice.setText("¥" + b.getMoney());
        cr.setText("付款时间：" + b.getPaytime());
        fahuotime.setText("发货时间：" + b.getFahuotime());
        wanchengtime.setText("确认时间：" + b.getWanchengtime());
        // take_type "0" shows the logistics label, and any other value, including "1", shows
        // self-pickup.
        if (b.getTake_type().equals("0")) {
            takeType.setText("发货方式：物流");
        } else {
            takeType.setText("发货方式：自提");
        }
    }

    @Override
    public void onGetKaiPiaoSuccess(BuyOrderInfoBean bean) {
        // The label is changed at once for feedback; the reload that follows re-applies the full
        // invoice styling from fresh data.
        noOrder.setText("已开票");
        showToast("开票成功");
        showLoading();
        DBuyOrderPresenter.getInstance().getMyOrderInfo(order_id, this);
    }

    @Override
    public void onGetMyIndexSuccess(BuyOrederLisrBean bean) {

    }

    /**
     * After a successful ship request the screen closes instead of refreshing, so the caller's
     * view is what shows the new state.
     */
    @Override
    public void onGetFoHuoSuccess(BuyOrderInfoBean bean) {
        showToast("发货成功");
        finish();
    }

    /**
     * Treats the input as a count of seconds since the epoch: "60" becomes 60000 ms and is
     * formatted in the device's default time zone as yyyy-MM-dd HH:mm:ss. Non-numeric input throws
     * NumberFormatException from the Long constructor.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }
}
