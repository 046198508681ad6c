/*
 * Shows one filtered, paged list of the user's orders and lets the user pay for, cancel, confirm
 * receipt of or send a shipping reminder for an order. getData sends the current page, the page
 * size and the type argument to DOrderPresenter, and onGetMyIndexSuccess merges each reply into
 * the shared list and builds or refreshes the adapter. Paying goes through a confirm dialog and
 * then a bottom sheet. The chosen method is kept in type1 so that onUpdateImageSuccess can branch
 * on the presenter's reply; Alipay runs on a worker thread and posts its result back through
 * mHandler, while WeChat results arrive as an EventBus event. After a successful action the page
 * is reset to 1 and the list reloads.
 */
package com.tellarix.look.ui.view.my.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseFragment;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.ui.view.home.OrderVoucherActivityActivity;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;
import com.tellarix.look.ui.view.home.order.presenter.PayOrderPresenter;
import com.tellarix.look.ui.view.my.adapter.OrderGridAdapter;
import com.tellarix.look.ui.view.my.bean.AuthResult;
import com.tellarix.look.ui.view.my.bean.MyOrderListBean;
import com.tellarix.look.ui.view.my.bean.OrderInfoBean;
import com.tellarix.look.ui.view.my.bean.PayResult;
import com.tellarix.look.ui.view.my.presenter.DOrderPresenter;
import com.tellarix.look.ui.view.my.viewer.IGetOrderViewer;
import com.tellarix.look.ui.view.my.viewer.PayViewer;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseFragment implements OnRefreshLoadMoreListener, IGetOrderViewer, PayViewer {
    /**
     * Message codes for mHandler; the Alipay worker thread posts SDK_PAY_FLAG with the result map
     * as msg.obj.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number. Setting it to 1 before getData makes onGetMyIndexSuccess clear the
     * list instead of appending.
     */
    private int page = 1;
    /**
     * Page size; a reply whose item count differs from this marks the end of load-more.
     */
    private int page_count = 15;
    /**
     * Order filter from the arguments, sent to the presenter as a string and also handed to the
     * adapter.
     */
    private int type;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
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
                        // Reload from the first page so the paid order shows its new state.
                        page = 1;
                        getData();
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private IWXAPI api;
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged is enough to show new
     * rows.
     */
    private List<MyOrderListBean.ListBeanX> list=new ArrayList<>();
    /**
     * Payment code chosen in the sheet ("1", "2" or "5"), read when the payment reply arrives; it
     * stays null until a method is picked.
     */
    private String type1;

    /**
     * The type goes into the arguments bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static MyOrderFragment newInstance(int type) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Requires the fragment to be built through newInstance; without arguments this line
        // throws.
        type = getArguments().getInt("type");
        getData();
        // The WeChat API object is used only in onUpdateImageweiSuccess to send the payment
        // request.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void getData() {
        showLoading();
        // The reply comes back through onGetMyIndexSuccess on this fragment.
        DOrderPresenter.getInstance().getMyOrderList(page, page_count, type+"", this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; for example, after the first page the next call
        // asks for page 2 with size 15.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onGetOrderInfoSuccess(OrderInfoBean orderInfo) {

    }

    @Override
    public void onGetMyIndexSuccess(MyOrderListBean myOrderListBean) {
        hideLoading();
        // A reply that comes after this page's view is gone (the screen left) is dropped.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // On page 1 the whole list is replaced; later pages are appended.
        if (page == 1) {
            list.clear();

        }
        if (myOrderListBean.getList() != null) {
            // With page_count 15, a reply of 7 items ends load-more. A full reply of 15 leaves it
            // on, so the next page is requested and ends it if it comes back short.
            if (myOrderListBean.getList().size() != page_count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            list.addAll(myOrderListBean.getList());
        }

        // The adapter is built for the first response; later ones refresh it over the same list,
        // so the list keeps its scroll position (a new adapter would send it back to the top).
        if (listView.getAdapter() != null) {
            ((OrderGridAdapter) listView.getAdapter()).notifyDataSetChanged();
            return;
        }
        // The adapter's first callback starts the payment flow, and the second asks the server to
        // remind shipment.
        OrderGridAdapter mainGirdAdapter = new OrderGridAdapter(list, getActivity(), type, new OrderGridAdapter.OnClickListener() {
            @Override
            public void onClick(String orderId, String orderCode,String money) {
                DialogHint.Builder builder = new DialogHint.Builder(getActivity());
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
                        // The payment sheet opens only after the user confirms the price warning.
                        getInitView(orderId,orderCode,money);
                    }
                });
                builder.create().show();

            }


            @Override
            public void onClicks(String order_id, String msg,String address) {
                // A success reply arrives in onGetRemindSuccess, which only shows a toast.
                DOrderPresenter.getInstance().getRemind(order_id,MyOrderFragment.this);

            }
        });
        listView.setAdapter(mainGirdAdapter);
        mainGirdAdapter.notifyDataSetChanged();
    }
    /**
     * Builds the payment bottom sheet for one order. Each option closes the sheet before acting,
     * and the close text only dismisses it.
     */
    private void getInitView(String orderId, String orderCode, String money) {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_popuwins, null,false);
        TextView order_no = contentView.findViewById(R.id.order);
        TextView tv_on = contentView.findViewById(R.id.tv_on);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        RelativeLayout weixins_btn = contentView.findViewById(R.id.rel_wecat);
        RelativeLayout rel_zfb = contentView.findViewById(R.id.rel_zfb);
        RelativeLayout rel_yl = contentView.findViewById(R.id.rel_yl);
        RelativeLayout rel_line = contentView.findViewById(R.id.rel_line);
        RelativeLayout rel_yue = contentView.findViewById(R.id.rel_yue);
        // This row is forced visible here.
        rel_line.setVisibility(View.VISIBLE);
        tv_money.setText("￥"+money);
        order_no.setText("订单编号："+orderCode);
        tv_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        weixins_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // type1 must be set before the request so the reply handler can tell which method
                // was picked.
                type1 = "2";
                showLoading();
                // WeChat uses getPaywei, whose reply lands in onUpdateImageweiSuccess rather than
                // onUpdateImageSuccess.
                PayOrderPresenter.getInstance().getPaywei(orderId, "2", "", "", MyOrderFragment.this);

            }
        });
        rel_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                type1 = "5";
                showLoading();
                // Code "5" goes through getPay; onUpdateImageSuccess treats its reply as a
                // finished payment.
                PayOrderPresenter.getInstance().getPay(orderId, "5", "", "", MyOrderFragment.this);

            }
        });
        rel_zfb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                type1 = "1";
                showLoading();
                // Code "1" also goes through getPay; its reply starts the Alipay task in
                // onUpdateImageSuccess.
                PayOrderPresenter.getInstance().getPay(orderId, "1", "", "", MyOrderFragment.this);
            }
        });

        rel_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option only closes the sheet.
                bottomDialog.dismiss();
            }
        });
        rel_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // No presenter call; the order id and pay_type "4" are handed to
                // OrderVoucherActivityActivity.
                startActivity(new Intent(getActivity(), OrderVoucherActivityActivity.class).putExtra("order_id", orderId).putExtra("pay_type", "4"));
            }
        });
        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
        // The window settings are applied after setContentView and before show, so the sheet opens
        // full width at the bottom.
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置窗口从底部弹出
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);//设置窗口的动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        //显示对话框
        bottomDialog.show();
    }

    @Override
    public void onGetMyQxOrderInfoSuccess(String s) {
        // After a cancel succeeds, the list reloads from the first page.
        page = 1;
        getData();
    }

    @Override
    public void onGetRemindSuccess(String s) {
        showToast("已经提醒发货");
    }

    @Override
    public void onGetReceiptSuccess(String s) {
        page = 1;
        getData();

    }


    private boolean mUserVisibleHint = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //隐藏时触发
        if (hidden) {
            mUserVisibleHint = false;
            LogUtil.iYx("不可见");
        } else {
            mUserVisibleHint = true;
            LogUtil.iYx("可见");
            page = 1;
            getData();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so returning from the payment apps or the voucher screen
        // shows fresh order states.
        page = 1;
        getData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in step with the register in initView, so a recreated view registers only
        // once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(OrderGridAdapter.OrderInfoEvent event) {
        // Event code 1 cancels the order and 4 confirms receipt; other codes are ignored. Only
        // the page on screen (the pager resumes only that one) acts on it.
        if (!isResumed()) {
            return;
        }
        switch (event.anInt) {
            case 1:
                DOrderPresenter.getInstance().getMyQxOrderInfo(event.invoiceorder_id, this);
                break;
            case 4:
                DOrderPresenter.getInstance().getReceipt(event.invoiceorder_id, this);
                break;
        }

    }

    @Override
    public void onUpdateImageSuccess(ScuuessageBean scuuessageBean) {
        hideLoading();
        // "1" starts Alipay; "3", "4" and "5" count as paid at once and reload the list; any other
        // value does nothing.
        switch (type1) {

            case "1":
                // payV2 blocks until the user finishes in Alipay, so it runs on its own thread and
                // hands the map to mHandler as SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        // pay_data is the order string the server prepared; true asks the SDK to
                        // show its loading indicator.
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
            case "3":
            case "5":
            case "4":
                showToast("支付完成");
                page = 1;
                getData();
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(WXPayEntryActivity.OrderweixinEvent event) {

        // Only status "1" reloads the list; other statuses are ignored.
        switch (event.status) {
            case "1":
                showToast("支付完成");
                page = 1;
                getData();
                break;

        }
    }

    @Override
    public void onUpdateImageweiSuccess(ScuuessageWeixinBean scuuessageWeixinBean) {
        hideLoading();
        // Copies the server's prepay fields into the request unchanged; the outcome comes back
        // later as an OrderweixinEvent.
        PayReq request = new PayReq();
        request.appId = scuuessageWeixinBean.getPay_data().getAppid();
        request.partnerId = scuuessageWeixinBean.getPay_data().getPartnerid();
        request.prepayId = scuuessageWeixinBean.getPay_data().getPrepayid();
        request.nonceStr = scuuessageWeixinBean.getPay_data().getNoncestr();
        request.timeStamp = scuuessageWeixinBean.getPay_data().getTimestamp();
        request.packageValue = scuuessageWeixinBean.getPay_data().getPackageX();
        request.sign = scuuessageWeixinBean.getPay_data().getSign();
        api.sendReq(request);
    }

    @Override
    public int getLayoutRes() {
        // This layout must contain list_view and refresh_layout, which MyOrderFragment_ViewBinding
        // looks up by id.
        return R.layout.fragment_order;
    }

}
