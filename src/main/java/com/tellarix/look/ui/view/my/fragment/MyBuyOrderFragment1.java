/*
 * Lists the store's orders of type "2" one page at a time, with pull-to-refresh resetting to page
 * 1 and load-more raising the page counter. Every load goes through getDataView to the shared
 * DBuyOrderPresenter, with this fragment as the callback. onGetMyIndexSuccess merges the reply
 * into the list field and sets a new MyAdapter over it. A String posted on the default EventBus
 * sets an order-number filter and reloads from page 1. Showing the fragment again, resuming it,
 * shipping an order or issuing an invoice also reload from page 1.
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

public class MyBuyOrderFragment1 extends BaseFragment implements OnRefreshLoadMoreListener, IGetBuyOrderViewer {

    @BindView(R.id.list_view)
    MyListview listView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent with each request. Every reload path resets it to 1 and only
     * onLoadMore raises it; onGetMyIndexSuccess reads it to decide whether to clear the list.
     */
    private int page = 1;
    /**
     * Requested page size. A reply whose list is not exactly this long ends load-more.
     */
    private int page_count = 15;
    /**
     * Order-number filter sent with every request. It is empty until onEventBusData receives a
     * String, and it stays set for all later loads.
     */
    private String order_num = "";
    /**
     * The one backing list for the screen. MyAdapter keeps this same object, so clearing or
     * appending here is what the rows show.
     */
    private List<BuyOrederLisrBean.ListBean> list = new ArrayList<>();
    /**
     * initView sets this to 2 before the first load, so getDataView always sends "2".
     */
    private int type;
    private CustomViewPager vp;

    public MyBuyOrderFragment1() {
        // Required empty public constructor
    }

    public static MyBuyOrderFragment1 newInstance(int type) {
        MyBuyOrderFragment1 fragment = new MyBuyOrderFragment1();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        // Subscribes before the first load, and onDestroyView unsubscribes. EventBus refuses to
        // register the same object twice, so this must not run again without that unregister in
        // between.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        type = 2;
        getDataView();
    }

    private void getDataView() {
        // Opens the loading indicator that onGetMyIndexSuccess closes with hideLoading.
        showLoading();
        // Sends the page, the page size, the type as a string (for example "2"), the filter and
        // the application's store id. The reply comes back to onGetMyIndexSuccess.
        DBuyOrderPresenter.getInstance().getMyOrderList(page, page_count, type+"", order_num, CmApplication.getInstance().getStoreId(), this);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Because page is no longer 1, the next reply is appended instead of replacing the list.
        page++;
        getDataView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the reply replace the list.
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
        // Both spinners are ended because the reply does not say whether a refresh or a load-more
        // gesture started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a first-page reply drops the old rows, so a new filter or a refresh shows only
        // fresh results.
        if (page == 1) {
            list.clear();
        }
        // A null list adds nothing. After a page-1 clear, that leaves the screen empty.
        if (bean.getList() != null) {
            // With page_count 15, a reply of 15 rows keeps load-more open, while 7 or 0 rows mark
            // the end. A full last page stays open until the next reply comes back short.
            if (bean.getList().size() != page_count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            list.addAll(bean.getList());
        }
        OrderBugGridAdapter orderBugGridAdapter = new OrderBugGridAdapter(list, getActivity());
        // A new adapter over the shared list is set on each reply instead of notifying the old
        // one.
        MyAdapter myAdapter = new MyAdapter(list);
        listView.setAdapter(myAdapter);
    }

    @Override
    public void onGetOrderInfoSuccess(BuyOrderInfoBean bean) {

    }

    @Override
    public void onGetKaiPiaoSuccess(BuyOrderInfoBean bean) {
        //开票后刷新列表
        page = 1;
        // Starting again at page 1 lets the reply replace the rows, so the invoiced order shows
        // its new invoice state.
        getDataView();
    }

    @Override
    public void onGetFoHuoSuccess(BuyOrderInfoBean bean) {
        // Closes the indicator that getItVIew opened, before getDataView opens its own.
        hideLoading();
        page = 1;
        getDataView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusData(String prefix) {
        // EventBus delivers to subscribers by event type, so any String posted on the default bus
        // lands here on the main thread. An empty string restores the empty filter.
        if (prefix != null) {
            order_num = prefix;
            page = 1;
            getDataView();
        }
    }

    private void getItVIew(String id,String persion_id) {
        showLoading();
        // Sends the ship request for this order id, with empty strings for the other two values.
        // onGetFoHuoSuccess then reloads page 1.
        DBuyOrderPresenter.getInstance().getFoHuo(id,"","",this);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here pairs with the register in initView, so filter events stop once the
        // view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private boolean mUserVisibleHint = true;



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when a fragment transaction hides or shows this fragment. Only showing it again
        // reloads from page 1.
        if(hidden) {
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
        // Each resume reloads page 1, so coming back from the order, review or chat screens opened
        // by the rows shows fresh data.
        page = 1;
        getDataView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_buyorder;
    }

    //实现BaseAdapter类，用于显示订单列表
    public class MyAdapter extends BaseAdapter {
        //布局加载器和数据的集合
        private LayoutInflater inflater = null;
        /**
         * This is the fragment's own list object, so getCount and getView reflect whatever it
         * holds when they are called.
         */
        private List<BuyOrederLisrBean.ListBean> data;

        public MyAdapter(List<BuyOrederLisrBean.ListBean> data) {
            this.data = data;
        }      //返回列表中的条目数

        @Override
        public int getCount() {
            return data.size();
        }    //返回当前position位置的数据
        @Override
        public Object getItem(int position) {
            return data.get(position);
        }     //返回当前position作为条目id

        @Override
        public long getItemId(int position) {
            return position;
        }     //getView(int position, View convertView, ViewGroup parent)：第一个参数是条目的下标，每次都重新加载布局，不复用convertView

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //定义View类型的变量接收inflater生成的view
            View view;
            // convertView is never reused, so each row's listeners are always bound to that row's
            // order.
            inflater = LayoutInflater.from(getContext());
            // Because no parent is passed, the layout_ attributes on the item's root are not
            // applied.
            view = inflater.inflate(R.layout.item_bug_goods_order, null);
            //写法和Activity中一样，view的findViewById方法，在view中查找id
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView shop_name = view.findViewById(R.id.shop_name);
            TextView status = view.findViewById(R.id.status);
            TextView createtime = view.findViewById(R.id.createtime);
            TextView tv_jiesuan = view.findViewById(R.id.tv_jiesuan);
            TextView tv_l = view.findViewById(R.id.tv_l);
            HorizontalListView listView = view.findViewById(R.id.listView);
            TextView tv_name = view.findViewById(R.id.tv_name);

            //这里获得data里面存储的数据，这里是data.get(position),就是List集合具有的get方法
            BuyOrederLisrBean.ListBean listBean = data.get(position);
            // The click listeners below capture listBean, so each one acts on the order at this
            // position when the row was built.
            tv_name.setText(listBean.getUsername());
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a one-to-one chat target from the order's user fields, with an empty
                    // phone and isGroup "0", and passes it to DcHelper.toChatActivity.
                    UserInfo userInfo = new UserInfo();
                    userInfo.setId(listBean.getUserhome_id());
                    userInfo.setName(listBean.getUsername());
                    userInfo.setImage(listBean.getUserimage());
                    userInfo.setPhone("");
                    userInfo.setIsGroup("0");
                    DcHelper.getInstance().toChatActivity(getActivity(),userInfo);
                }
            });

            HorizonListviewAdapter horizonListviewAdapter = new HorizonListviewAdapter(getActivity(), listBean.getGoods_list(),listBean.getId());
            listView.setAdapter(horizonListviewAdapter);
            shop_name.setText("编号：" + listBean.getOrder_num());
            createtime.setText("下单时间：" + listBean.getCreatetime());
            // getStatus() must not return null, because a switch on a String throws on null.
            // Values other than "2", "3" and "4" leave the text and button as the layout defines
            // them.
            switch (listBean.getStatus()) {
                // For status "2", the button is styled for shipping, and a click runs getItVIew
                // for this order.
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
                // For status "4", a click on the button opens the review screen.
                case "4":
                    status.setText("已完成");
                    status.setTextColor(getResources().getColor(R.color.colorHintText));
                    tv_jiesuan.setTextColor(getResources().getColor(R.color.colorBlack));
                    tv_jiesuan.setText("查看评论");
                    tv_jiesuan.setBackgroundResource(R.drawable.sel_black_bg);
                    break;
            }

            //开票信息  1是已开票，否则开票id不为0时需要开票
            if (listBean.getInvoiceorder_status().equals("1")){
                tv_l.setTextColor(getResources().getColor(R.color.colorD9));
                tv_l.setBackgroundResource(R.drawable.sel_d9_bg);
                tv_l.setText("已开票");
            }else {
                if (listBean.getInvoiceorder_id().equals("0")){
                    // INVISIBLE rather than GONE keeps the button's space in the row layout.
                    tv_l.setVisibility(View.INVISIBLE);
                }else {
                    tv_l.setBackgroundResource(R.drawable.sel_blue_bg);
                    tv_l.setTextColor(getResources().getColor(R.color.color2E5ABF));
                    tv_l.setText("开票");
                }
            }

            List<BuyOrederLisrBean.ListBean.GoodsListBean> goods_list = listBean.getGoods_list();  //商品信息列表


            //立即发货和查看评论
            tv_jiesuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is read again at click time. "2" ships the order through
                    // getItVIew and "4" opens EvaluateInfoActivity with the order id and "ab" set
                    // to false; no other status starts anything.
                    switch (listBean.getStatus()) {
                        case "2":
                            getItVIew(listBean.getId(),"");
                            break;
                        case "3":
                            break;
                        case "4":
                            //评论
                            startActivity(new Intent(getActivity(), EvaluateInfoActivity.class)
                                    .putExtra("order_id", listBean.getId())
                                    .putExtra("ab",false));
                            break;
                    }
                }
            });

            tv_l.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeats the display rule, so a tap on the grey already-invoiced label does
                    // nothing.
                    if (!listBean.getInvoiceorder_id().equals("0") && !listBean.getInvoiceorder_status().equals("1")){
                        // The dialog gets "2" and the order's invoice data. Its onCancel callback
                        // sends getKaiPiao, and a successful reply reloads the list through
                        // onGetKaiPiaoSuccess.
                        new StuIdDialogList(getActivity(), "2",listBean.getInvoiceorder_data(), new StuIdDialogList.OnConfirmListener() {
                            @Override
                            public void onCancel() {
                                DBuyOrderPresenter.getInstance().getKaiPiao(listBean.getInvoiceorder_id(),MyBuyOrderFragment1.this);
                            }
                        }).show();
                    }
                }
            });

            // A tap on any part of the row that has no listener of its own opens the order detail
            // screen with this order's id.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), MyBuyOrderInfoActivity.class).
                            putExtra("order_id", listBean.getId()));
                }
            });
            return view;
        }
    }

}
