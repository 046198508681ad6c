/*
 * Shows a paged list of buyer orders with status type 4 for the current store and lets the user
 * act on each order. Every load runs through getDataView, which asks the presenter for one page
 * and passes this fragment as the viewer. The reply lands in onGetMyIndexSuccess, which merges it
 * into the shared list and sets a fresh adapter on it. Pull-to-refresh, resume, becoming visible
 * or shown, an order-number event, and a successful ship or invoice call each restart from page 1.
 * Load-more advances the page.
 */
package com.tellarix.look.ui.view.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseFragment;
import com.tellarix.look.common.StuIdDialogList;
import com.tellarix.look.ui.view.home.order.EvaluateInfoActivity;
import com.tellarix.look.ui.view.message.im.help.DcHelper;
import com.tellarix.look.ui.view.my.MyBuyOrderInfoActivity;
import com.tellarix.look.ui.view.my.adapter.OrderBugGridAdapter;
import com.tellarix.look.ui.view.my.bean.BuyOrderInfoBean;
import com.tellarix.look.ui.view.my.bean.BuyOrederLisrBean;
import com.tellarix.look.ui.view.my.other.util.HorizonListviewAdapter;
import com.tellarix.look.ui.view.my.other.util.HorizontalListView;
import com.tellarix.look.ui.view.my.other.util.MyListview;
import com.tellarix.look.ui.view.my.presenter.DBuyOrderPresenter;
import com.tellarix.look.ui.view.my.viewer.IGetBuyOrderViewer;
import com.tellarix.look.ui.view.shopping.bean.UserInfo;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.widget.CustomViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已完成
 */
public class MyBuyOrderFragment3 extends BaseFragment implements OnRefreshLoadMoreListener, IGetBuyOrderViewer {
    @BindView(R.id.list_view)
    MyListview listView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The page number starts at 1. Every full reload resets it to 1, and only onLoadMore raises
     * it.
     */
    private int page = 1;
    /**
     * This is the page size, and also the test for the last page: a reply whose size differs from
     * 15 ends load-more.
     */
    private int page_count = 15;
    /**
     * Order-number filter sent with every request. It starts empty and is replaced by strings
     * arriving through onEventBusData.
     */
    private String order_num = "";
    private int type;
    /**
     * Rows built up across pages. The same instance is handed to each new MyAdapter, so the
     * adapter always reads this list.
     */
    private List<BuyOrederLisrBean.ListBean> list = new ArrayList<>();
    private boolean mUserVisibleHint = true;//判断fragment是否可见
    private CustomViewPager vp;

    /**
     * The type goes into the arguments. The list request, however, uses the type that initView
     * sets to 4.
     */
    public static MyBuyOrderFragment3 newInstance(int type) {
        MyBuyOrderFragment3 fragment = new MyBuyOrderFragment3();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

        // Registration is needed for onEventBusData to receive events. It is paired with
        // unregister in onDestroyView, since EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The presenter receives this as the string "4" through the concatenation in getDataView.
        type = 4;
        getDataView();
    }

    private void getDataView() {
        showLoading();
        // Results come back through the IGetBuyOrderViewer callbacks below. The list success path
        // is where the loading indicator is hidden again.
        DBuyOrderPresenter.getInstance().getMyOrderList(page, page_count, "" + type, order_num, CmApplication.getInstance().getStoreId(),this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, page 1 becomes 2, and that next page's rows are appended to list rather
        // than replacing it.
        page++;
        getDataView();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success callback clear list before adding rows.
        page = 1;
        getDataView();
    }

    @Override
    public void onGetMyIndexSuccess(BuyOrederLisrBean bean) {
        hideLoading();
        // A reply that comes after this page's view is gone (the screen left) is dropped.
        if (refreshLayout == null) {
            return;
        }
        // Both are finished because the fragment does not track whether a refresh or a load-more
        // started this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            list.clear();
        }
        if (bean.getList() != null) {
            // For example, 15 requested and 9 returned marks no more data. Exactly 15 keeps
            // load-more enabled. A null list neither adds rows nor ends load-more.
            if (bean.getList().size() != page_count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            list.addAll(bean.getList());
        }


        OrderBugGridAdapter myOrderBugAdapter = new OrderBugGridAdapter(list, getActivity());
        // A new adapter over the same list is set on each reply, so the rows are rebuilt from the
        // merged data.
        MyAdapter adapter = new MyAdapter(list);
        listView.setAdapter(adapter);

    }

    @Override
    public void onGetKaiPiaoSuccess(BuyOrderInfoBean bean) {
        // After an invoice request succeeds, page 1 is reloaded so the row shows its new invoice
        // state.
        page = 1;
        getDataView();
    }

    @Override
    public void onGetFoHuoSuccess(BuyOrderInfoBean bean) {
        // After a ship request succeeds, page 1 is reloaded so the row shows its new status.
        page = 1;
        getDataView();
    }

    @Override
    public void onGetOrderInfoSuccess(BuyOrderInfoBean bean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusData(String num) {
        if (num != null) {
            this.order_num = num;
            page = 1;
            getDataView();
        }
    }

    private void getItVIew(String id, String comments_id) {
        // Sends a ship request with the order id and empty extra fields. The reply arrives in
        // onGetFoHuoSuccess.
        DBuyOrderPresenter.getInstance().getFoHuo(id, "", "", this);
    }

    /**
     * An inner class, so it can use the fragment's context, resources, startActivity and presenter
     * callbacks.
     */
    public class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        private List<BuyOrederLisrBean.ListBean> data;

        public MyAdapter(List<BuyOrederLisrBean.ListBean> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            inflater = LayoutInflater.from(getContext());
            // A new row view is inflated each time and convertView is not reused, so every
            // listener below captures only this position's bean.
            View view = inflater.inflate(R.layout.item_bug_goods_order, null);
            TextView tv_name = view.findViewById(R.id.tv_name);

            TextView shop_name = view.findViewById(R.id.shop_name);
            TextView status = view.findViewById(R.id.status);
            TextView createtime = view.findViewById(R.id.createtime);
            TextView tv_jiesuan = view.findViewById(R.id.tv_jiesuan);
            TextView kaipiao = view.findViewById(R.id.tv_l);
            HorizontalListView horizontalListView = view.findViewById(R.id.listView);

            // The same view as tv_name, found by the same id.
            TextView tv_chat_name = view.findViewById(R.id.tv_name);
            final BuyOrederLisrBean.ListBean bean = data.get(position);
            tv_chat_name.setText(bean.getUsername());
            // Opens a one-to-one chat with the order's user: the user's id, name and image are
            // copied, the phone is left empty and isGroup is "0".
            tv_chat_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfo info = new UserInfo();
                    info.setId(bean.getUserhome_id());
                    info.setName(bean.getUsername());
                    info.setImage(bean.getUserimage());
                    info.setPhone("");
                    info.setIsGroup("0");
                    DcHelper.getInstance().toChatActivity(getActivity(), info);
                }
            });


            HorizonListviewAdapter mAdapter;
            // The order id is passed along with the goods so the horizontal goods list knows which
            // order it belongs to.
            mAdapter = new HorizonListviewAdapter(getActivity(), bean.getGoods_list(), bean.getId());
            horizontalListView.setAdapter(mAdapter);

            shop_name.setText("编号：" + bean.getOrder_num());
            createtime.setText("下单时间：" + bean.getCreatetime());
            // Status "2" offers shipping, "3" offers logistics, and "4" is completed. Any other
            // value leaves the layout's default text and styling.
            switch (bean.getStatus()) {
                case "2":
                    status.setText("未发货");

                    status.setTextColor(getResources().getColor(R.color.color_7E));

                    tv_jiesuan.setTextColor(getResources().getColor(R.color.color_7E));
                    tv_jiesuan.setText("立即发货");
                    tv_jiesuan.setBackgroundResource(R.drawable.int_f3_circle_bg);
                    break;
                case "3":
                    status.setText("已发货");

                    status.setTextColor(getResources().getColor(R.color.color_2e5a));
                    tv_jiesuan.setTextColor(getResources().getColor(R.color.colorBlack));
                    tv_jiesuan.setText("查看物流");
                    tv_jiesuan.setBackgroundResource(R.drawable.sel_black_bg);

                    break;
                case "4":
                    // A comments_id of "0" means the order has no review yet.
                    if (!bean.getComments_id().equals("0")) {
                        tv_jiesuan.setText("查看评论");
                    } else {
                        tv_jiesuan.setText("未评论");
                    }
                    status.setText("已完成");
                    status.setTextColor(getResources().getColor(R.color.colorHintText));
                    tv_jiesuan.setTextColor(getResources().getColor(R.color.colorBlack));
                    tv_jiesuan.setBackgroundResource(R.drawable.sel_black_bg);
                    break;
            }
            // Invoice status "1" shows the greyed "已开票". Otherwise a non-"0" invoice id shows an
            // active "开票" button, and id "0" hides it with INVISIBLE, which keeps its space in the
            // row.
            if (!bean.getInvoiceorder_status().equals("1")) {
                if (!bean.getInvoiceorder_id().equals("0")) {
                    kaipiao.setBackgroundResource(R.drawable.sel_blue_bg);
                    kaipiao.setTextColor(getResources().getColor(R.color.color2E5ABF));
                    kaipiao.setText("开票");
                } else {
                    //没有开票
                    kaipiao.setVisibility(View.INVISIBLE);
                }
            } else {
                kaipiao.setTextColor(getResources().getColor(R.color.colorD9));
                kaipiao.setBackgroundResource(R.drawable.sel_d9_bg);
                kaipiao.setText("已开票");
            }

            bean.getGoods_list();

            tv_jiesuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status "2" sends a ship request. Status "4" opens the review screen with the
                    // order id and "ab" false, but only when a review exists.
                    switch (bean.getStatus()) {
                        case "2":
                            //立即发货
                            getItVIew(bean.getId(), "");
                            break;
                        case "3":
                            //查看物流

                            break;
                        case "4":
                            //查看评论
                            if (!bean.getComments_id().equals("0")) {
                                startActivity(new Intent(getActivity(), EvaluateInfoActivity.class).putExtra("order_id", bean.getId()).putExtra("ab", false));
                            }

                            break;
                    }
                }
            });
            kaipiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These guards match the display rules above, so a hidden or already-invoiced
                    // button does nothing when tapped.
                    if (bean.getInvoiceorder_id().equals("0")) {
                        return;
                    }
                    if (bean.getInvoiceorder_status().equals("1")) {
                        return;
                    }
                    // The dialog gets type "2" and the order's invoice data. The invoice request
                    // is sent from its onCancel callback, and success reloads through
                    // onGetKaiPiaoSuccess.
                    StuIdDialogList dialog = new StuIdDialogList(getActivity(), "2", bean.getInvoiceorder_data()
                            , new StuIdDialogList.OnConfirmListener() {
                        @Override
                        public void onCancel() {
                            DBuyOrderPresenter.getInstance().getKaiPiao(bean.getInvoiceorder_id(), MyBuyOrderFragment3.this);
                        }
                    });
                    dialog.show();
                }
            });
            // A tap anywhere else on the row opens the order detail screen for this order id.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MyBuyOrderInfoActivity.class)
                            .putExtra("order_id", bean.getId()));
                }
            });

            return view;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so a later view of this fragment can register
        // again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads page 1. Combined with onResume, this can start more than one
        // request.
        if (isVisibleToUser) {
            page = 1;
            getDataView();
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mUserVisibleHint records the hidden state. Being shown again reloads from page 1.
        if (hidden) {
            mUserVisibleHint = false;
            LogUtil.iYx("不可见");
        } else {
            mUserVisibleHint = true;
            LogUtil.iYx("可见");
            page = 1;
            getDataView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume drops any pages loaded beyond the first and reloads page 1.
        page = 1;
        getDataView();
    }

    @Override
    public int getLayoutRes() {
        // This layout must contain list_view and refresh_layout, or binding fails.
        return R.layout.fragment_buyorder;
    }


}
