/*
 * Message tab screen that shows two message entries (a name and a time each), a shopping-cart
 * count badge and an embedded chat list. initView registers with EventBus, asks for storage,
 * camera and audio permissions, adds a ChatListFragment into chat_list_frame and starts the first
 * load. getData sends the message request and, for a logged-in user only, the cart-count request;
 * the replies arrive in onGetCMessageSuccess and onGetShoppingCartCountSuccess. Data reloads on
 * pull, on resume and when the tab is shown again. An UnReadBean event, which onResume itself
 * posts, redraws the chat list.
 */
package com.tellarix.look.ui.view.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseFragment;
import com.tellarix.look.ui.login.Login;
import com.tellarix.look.ui.view.home.shoppingcart.ShoppingCartActivity;
import com.tellarix.look.ui.view.home.shoppingcart.bean.ShoppingCartListBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingCartPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingCartViewer;
import com.tellarix.look.ui.view.message.bean.CMessageBean;
import com.tellarix.look.ui.view.message.bean.COrderBean;
import com.tellarix.look.ui.view.message.bean.SystemListBean;
import com.tellarix.look.ui.view.message.im.bean.UnReadBean;
import com.tellarix.look.ui.view.message.im.fragment.ChatListFragment;
import com.tellarix.look.ui.view.message.presenter.CPresenter;
import com.tellarix.look.ui.view.message.viewer.IGetCMessageViewer;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CFragment extends BaseFragment implements OnRefreshLoadMoreListener, IGetCMessageViewer, IGetShoppingCartViewer {
    @BindView(R.id.news_tv)
    TextView newsTv;
    @BindView(R.id.news_content_tv)
    TextView newsContentTv;
    @BindView(R.id.news_date_tv)
    TextView newsDateTv;
    @BindView(R.id.news_layout)
    RelativeLayout newsLayout;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.rel_order)
    RelativeLayout relOrder;
    @BindView(R.id.chat_list_frame)
    FrameLayout chatListFrame;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.my_notify_img)
    ImageView myNotifyImg;
    @BindView(R.id.my_notify)
    TextView myNotify;
    @BindView(R.id.rel_shopping_cart)
    RelativeLayout relShoppingCart;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.createtime2)
    TextView createtime2;
    private ChatListFragment chatListFragment;
    /**
     * Set by onHiddenChanged to follow whether this fragment is hidden; it starts as true.
     */
    private boolean mUserVisibleHint=true;
    public static CFragment newInstance(String param1) {
        CFragment fragment = new CFragment();
        Bundle args = new Bundle();
        args.putString("str", param1);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_c;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so unreadBusEvent receives UnReadBean
        // posts for as long as the fragment exists.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used; onLoadMore just closes the indicators.
        refreshLayout.setEnableLoadMore(false);
        chatListFragment = new ChatListFragment();
        requestPermission();
        // The chat list is a child fragment inside chat_list_frame; unreadBusEvent reaches into
        // its conversationListView.
        getChildFragmentManager().beginTransaction().add(R.id.chat_list_frame, chatListFragment).commit();
        getData();
        getServiceMsg();
    }

    public void getServiceMsg() {
        // Iterates while holding the map's monitor, so the loop cannot overlap other code that
        // locks the same map; only conversations that have messages and an id containing kefu are
        // checked, and their unread count is read.
        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        synchronized (conversationMap) {
            for (EMConversation conversation : conversationMap.values()) {
                if (conversation.getAllMessages().size() != 0 && conversation.conversationId().contains("kefu")) {
                    conversation.getUnreadMsgCount();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unreadBusEvent(UnReadBean emUnreadBean) {
        // Redraws the conversation list, then scans the conversations again; it runs on the main
        // thread, where views must be touched.
        chatListFragment.conversationListView.refresh();
        getServiceMsg();
    }

    @SuppressLint("CheckResult")
    public void requestPermission() {
        // All four permissions are asked for in one request; RxPermissions emits a single Boolean
        // that is true only if every one was granted, so any refusal shows the refusal toast.
        new RxPermissions(this)
                .request(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {//全部允许
                        } else {//只要有一个拒绝
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }

    private void getData() {
        // In this class the loading indicator is hidden only in onGetCMessageSuccess; the
        // cart-count reply does not touch it.
        showLoading();
        CPresenter.getInstance().getCMessage(this);
        // The cart count needs a user id; with no login the badge keeps the visibility it had
        // before.
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        }
    }


    @OnClick({R.id.rel_order, R.id.rel_shopping_cart, R.id.news_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_layout://消息
                startActivity(new Intent(getActivity(), SystemListActivity.class));
                break;
            case R.id.rel_order://订单
                startActivity(new Intent(getActivity(), MessageInfoActivity.class));
                break;
            case R.id.rel_shopping_cart://购物车
                // With no user id the cart screen is not opened and the login flow starts instead.
                if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                } else {
                    //登录
                    Login.getLogin(getActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned off in initView; if it fires anyway, it ends at once and marks that
        // there is no more data.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onGetCMessageSuccess(CMessageBean cMessageBean) {
        hideLoading();
        // Stops the pull indicator that onRefresh started; this reply, not the cart count, ends a
        // refresh.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
        newsContentTv.setText(cMessageBean.getName1());
        newsDateTv.setText(cMessageBean.getCreatetime1());
        name2.setText(cMessageBean.getName2());
        createtime2.setText(cMessageBean.getCreatetime2());
    }

    @Override
    public void onGetCOrderMessageSuccess(COrderBean cOrderBean) {

    }

    @Override
    public void onGetSystemMessageSuccess(List<SystemListBean> systemListBeans) {

    }

    @Override
    public void onGetShoppingCartCountSuccess(String shoppingCartCountBean) {
        // A null count hides the badge; any non-null string is shown exactly as received.
        if (shoppingCartCountBean == null) {
            myNotify.setVisibility(View.GONE);
        } else {
            myNotify.setVisibility(View.VISIBLE);
            myNotify.setText(shoppingCartCountBean);
        }
    }

    @Override
    public void onGetShoppingCartListSuccess(List<ShoppingCartListBean> shoppingCartListBeans) {

    }

    @Override
    public void onGetAddShoppingCartSuccess(String s) {

    }

    @Override
    public void onGetShoppingCartDelSuccess(String s) {

    }

    @Override
    public void onGetShoppingCartEditSuccess(String s) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only records the state. Showing the tab again reloads messages and the cart
        // count, because showing or hiding a fragment does not call onResume.
        if (hidden){
            mUserVisibleHint = false;
            LogUtil.iYx("不可见");
        }else {
            mUserVisibleHint = true;
            LogUtil.iYx("可见");
            getData();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Posting UnReadBean makes this fragment's own unreadBusEvent, and any other subscriber,
        // redraw the chat list alongside the data reload.
        EventBus.getDefault().post(new UnReadBean());
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
