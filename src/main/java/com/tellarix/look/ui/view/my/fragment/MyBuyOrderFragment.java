/*
 * Shows the user's buy orders as a paged list with actions on each row. Every load goes through
 * getDataView, which asks DBuyOrderPresenter for one page and passes this fragment as the viewer,
 * so the reply comes back through onGetMyIndexSuccess. There, the page is merged into the shared
 * list and a new MyAdapter is set on the list view. Refresh, resume, becoming visible or shown, a
 * posted EventBus string, and a successful ship or invoice call all set page back to 1 and fetch
 * again. Load-more moves to the next page. The fragment registers with EventBus in initView and
 * unregisters in onDestroyView.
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

public class MyBuyOrderFragment extends BaseFragment implements OnRefreshLoadMoreListener, IGetBuyOrderViewer {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    MyListview listView;
    /**
     * Sent as the third argument of getMyOrderList as type + "", so the value 0 set in initView
     * goes out as "0".
     */
    private int type;
    private CustomViewPager vp;
    /**
     * One-based page number. Setting it to 1 makes the next reply replace the list instead of
     * adding to it.
     */
    private int page = 1;
    /**
     * Page size sent with each request. It is also how the last page is found: any reply whose
     * size differs from 15 turns load-more off.
     */
    private int page_count = 15;
    /**
     * Order-number filter sent with every request. Only onEventBusData changes it.
     */
    private String order_num = "";
    /**
     * Holds the rows from every page loaded so far. MyAdapter keeps this same list by reference,
     * so clearing or adding here changes what the adapter shows.
     */
    private List<BuyOrederLisrBean.ListBean> list = new ArrayList<>();

    /**
     * The position is stored in the arguments under "type".
     */
    public static MyBuyOrderFragment newInstance(int position) {
        MyBuyOrderFragment mf = new MyBuyOrderFragment();
        Bundle args = new Bundle();
        args.putInt("type", position);
        mf.setArguments(args);
        return mf;
    }

    /**
     * Set to false when the fragment is hidden and to true when it is shown again.
     */
    private boolean mUserVisibleHint = true;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_buyorder;
    }

    @Override
    public void initView() {
        // Must match the unregister in onDestroyView, so that string events reach this fragment
        // only between these two calls.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        type = 0;

        getDataView();

    }

    private void getDataView() {
        // The loading indicator shown here is hidden by onGetMyIndexSuccess. The store id comes
        // from the application object.
        showLoading();
        DBuyOrderPresenter.getInstance().getMyOrderList(page, page_count, type + "", order_num,
                CmApplication.getInstance().getStoreId(), MyBuyOrderFragment.this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page moves forward before the request, so for example page 2 asks for items 16 to 30
        // and they are added after the first 15.
        page = page + 1;
        getDataView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getDataView();
    }

    @Override
    public void onGetMyIndexSuccess(BuyOrederLisrBean data) {
        hideLoading();
        // A reply that comes after this page's view is gone (the screen left) is dropped.
        if (refreshLayout == null) {
            return;
        }
        // Both refresh and load-more are finished because the same callback answers either
        // gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a first-page reply clears the old rows. Later pages are added to the end.
        if (page == 1) list.clear();
        if (data.getList() != null) {
            // Example: with page_count 15, a reply of 9 items marks no more data, while a reply of
            // exactly 15 keeps load-more on. If the reply list is null, nothing is added and the
            // flag is left as it was.
            if (data.getList().size() != page_count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            list.addAll(data.getList());
        }
        OrderBugGridAdapter adapter1 = new OrderBugGridAdapter(list,getActivity());
        MyAdapter adapter = new MyAdapter(list);
        // A new adapter is set on every reply, and it reads the shared list.
        listView.setAdapter(adapter);
    }

    @Override
    public void onGetKaiPiaoSuccess(BuyOrderInfoBean data) {
        // After the invoice request succeeds, page 1 is reloaded so the row shows the new invoice
        // state from the server.
        page = 1;
        getDataView();
    }

    @Override
    public void onGetOrderInfoSuccess(BuyOrderInfoBean data) {

    }

    @Override
    public void onGetFoHuoSuccess(BuyOrderInfoBean data) {
        // After the ship request succeeds, page 1 is reloaded so the order shows its new status.
        page = 1;
        getDataView();
    }

    /**
     * Runs on the main thread for any String posted on the default EventBus. Each non-null string
     * becomes the order filter and restarts from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusData(String tag) {
        if (tag != null) {
            order_num = tag;
            page = 1;
            getDataView();
        }
    }

    private void getItVIew(String order_id, final String status) {
        // Sends the order id with two empty strings. The reply arrives in onGetFoHuoSuccess.
        DBuyOrderPresenter.getInstance().getFoHuo(order_id, "", "", this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads page 1. onResume does the same, so one
        // appearance can send more than one request.
        if (isVisibleToUser) {
            page = 1;
            getDataView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mUserVisibleHint = false;

            LogUtil.iYx("不可见");
        } else {
            mUserVisibleHint = true;
            LogUtil.iYx("可见");

            /*** 执行加载操作 */
            page = 1;
            getDataView();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getDataView();

    }

    /**
     * Reads the fragment's shared list directly, so getCount follows whatever was last added or
     * cleared there.
     */
    public class MyAdapter extends BaseAdapter {

        private List<BuyOrederLisrBean.ListBean> data;
        private LayoutInflater inflater=null;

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
            final String status;
            final BuyOrederLisrBean.ListBean listBean;

            // Each call inflates a new row and attaches its listeners to the bean at this
            // position.
            inflater=LayoutInflater.from(getContext());
            View view=inflater.inflate(R.layout.item_bug_goods_order,null);

            TextView shopname = view.findViewById(R.id.tv_name);
            TextView order_num = view.findViewById(R.id.shop_name);
            TextView orderStatus = view.findViewById(R.id.status);
            TextView createtime = view.findViewById(R.id.createtime);
            TextView jiesuan = view.findViewById(R.id.tv_jiesuan);
            TextView mTvBtn2 = view.findViewById(R.id.tv_l);
            TextView username = view.findViewById(R.id.tv_name);
            HorizontalListView listView = view.findViewById(R.id.listView);
            listBean = data.get(position);
            status = listBean.getStatus();
            username.setText(listBean.getUsername());
            // Tapping the name opens a chat built from the row's user id, name and image, with an
            // empty phone and isGroup set to "0".
            username.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setId(listBean.getUserhome_id());
                    userInfo.setName(listBean.getUsername());
                    userInfo.setImage(listBean.getUserimage());
                    userInfo.setPhone("");
                    userInfo.setIsGroup("0");
                    DcHelper.getInstance().toChatActivity(getActivity(), userInfo);
                }
            });
            // The horizontal strip gets this order's goods list and its order id.
            listView.setAdapter(new HorizonListviewAdapter(getActivity(),listBean.getGoods_list(),listBean.getId()));
            order_num.setText("编号："+listBean.getOrder_num());
            createtime.setText("下单时间："+listBean.getCreatetime());

            // Status codes map to the label and action button: "2" is unshipped with a ship
            // button, "3" is shipped, and "4" is completed, where a comments_id of "0" picks the
            // no-comment text. Any other code leaves the layout's default text and colors.
            switch (status){
                case "2":
                    orderStatus.setText("未发货");
                    orderStatus.setTextColor(getResources().getColor(R.color.color_7E));
                    jiesuan.setTextColor(getResources().getColor(R.color.color_7E));
                    jiesuan.setText("立即发货");
                    jiesuan.setBackgroundResource(R.drawable.int_f3_circle_bg);
                    break;
                case "3":
                    orderStatus.setText("已发货");
                    orderStatus.setTextColor(getResources().getColor(R.color.color_2e5a));
                    jiesuan.setTextColor(getResources().getColor(R.color.colorBlack));
                    jiesuan.setText("查看物流");
                    jiesuan.setBackgroundResource(R.drawable.sel_black_bg);
                    break;
                case "4":
                    if (listBean.getComments_id().equals("0")) {
                        jiesuan.setText("未评论");
                    } else {
                        jiesuan.setText("查看评论");
                    }
                    orderStatus.setText("已完成");
                    orderStatus.setTextColor(getResources().getColor(R.color.colorHintText));
                    jiesuan.setTextColor(getResources().getColor(R.color.colorBlack));
                    jiesuan.setBackgroundResource(R.drawable.sel_black_bg);
                    break;
            }

            // Invoice button: invoiceorder_status "1" shows it as invoiced. Otherwise a non-"0"
            // invoiceorder_id offers invoicing, and with neither the button is made INVISIBLE,
            // which keeps its space in the layout.
            if (listBean.getInvoiceorder_status().equals("1")) {
                mTvBtn2.setTextColor(getResources().getColor(R.color.colorD9));
                mTvBtn2.setBackgroundResource(R.drawable.sel_d9_bg);
                mTvBtn2.setText("已开票");
            } else {
                if (!listBean.getInvoiceorder_id().equals("0")) {
                    mTvBtn2.setBackgroundResource(R.drawable.sel_blue_bg);
                    mTvBtn2.setTextColor(getResources().getColor(R.color.color2E5ABF));
                    mTvBtn2.setText("开票");
                } else {
                    mTvBtn2.setVisibility(View.INVISIBLE);
                }
            }

            listBean.getGoods_list();
            jiesuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is matched again on click. "4" with an existing comment opens the
                    // evaluation screen with order_id and ab=false. "2" starts shipping. "3" and
                    // any other code do nothing here.
                    switch (status){
                        case "4":
                            if(!listBean.getComments_id().equals("0")){
                                startActivity(new Intent(getActivity(), EvaluateInfoActivity.class).putExtra("order_id", listBean.getId()).putExtra("ab", false));
                            }
                            break;
                        case "2":
                            getItVIew(listBean.getId(), "");
                            break;
                        default:
                            break;
                    }
                }
            });

            mTvBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same rule as the label above, so only a row showing the invoice
                    // option opens the dialog.
                    if (listBean.getInvoiceorder_id().equals("0") || listBean.getInvoiceorder_status().equals("1")) {
                        // no invoice, or already invoiced: nothing to do

                    } else {
                        // The dialog gets "2" and the order's invoice data. Its onCancel callback
                        // is what sends the invoice request, and when that succeeds,
                        // onGetKaiPiaoSuccess reloads page 1.
                        StuIdDialogList dialog = new StuIdDialogList(getActivity(), "2", listBean.getInvoiceorder_data(), new StuIdDialogList.OnConfirmListener() {
                            @Override
                            public void onCancel() {
                                DBuyOrderPresenter.getInstance().getKaiPiao(listBean.getInvoiceorder_id(), MyBuyOrderFragment.this);
                            }
                        });
                        dialog.show();

                    }
                }
            });

            // Tapping elsewhere on the row opens the order detail screen for this order id.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), MyBuyOrderInfoActivity.class).putExtra("order_id", listBean.getId()));

                }
            });

            return view;
        }
    }

}
