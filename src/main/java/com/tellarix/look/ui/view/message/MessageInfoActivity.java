/*
 * Shows a paged list of order messages with pull-to-refresh. onCreate binds the views and asks
 * CPresenter for page 1, passing this activity as the callback. onRefresh resets to page 1 and
 * onLoadMore advances the page, and both then send the same request. onGetCOrderMessageSuccess
 * merges each reply into the shared list field, clearing it only for page 1, and rebinds the list
 * view. The page field is the only link between a request and how its reply is merged, so it must
 * be set before the request is sent.
 */
package com.tellarix.look.ui.view.message;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.message.adapter.MessageListAdapter;
import com.tellarix.look.ui.view.message.bean.CMessageBean;
import com.tellarix.look.ui.view.message.bean.COrderBean;
import com.tellarix.look.ui.view.message.bean.SystemListBean;
import com.tellarix.look.ui.view.message.presenter.CPresenter;
import com.tellarix.look.ui.view.message.viewer.IGetCMessageViewer;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener, IGetCMessageViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    @BindView(R.id.scrollable2)
    ScrollView scrollable2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the items of every page loaded so far; the adapter is built over this same list.
     */
    private List<COrderBean.ListBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Page size sent with each request; a reply with any other count is taken as the last page.
     */
    private int page_count = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        ButterKnife.bind(this);
        tvTitle.setText("订单消息");
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        showLoading();
        CPresenter.getInstance().getCOrderMessage(page, page_count, this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }
    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    }
    @Override
    public void onGetCMessageSuccess(CMessageBean bean) {

    }

    @Override
    public void onGetCOrderMessageSuccess(COrderBean bean) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Page 1 replaces the old contents and later pages append: after a refresh the list starts
        // over, while page 3 adds to the items of pages 1 and 2.
        if (page == 1) {
            list.clear();
        }

        if (bean.getList() != null) {
            list.addAll(bean.getList());
            // With 15 per page, a reply of 15 items leaves load-more enabled, while a reply of 7
            // items marks the end so no further page is requested.
            if (bean.getList().size() != page_count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        MessageListAdapter adapter = new MessageListAdapter(list, this);
        noscrolllistView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSystemMessageSuccess(List<SystemListBean> list) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        showLoading();
        CPresenter.getInstance().getCOrderMessage(page, page_count, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        showLoading();
        CPresenter.getInstance().getCOrderMessage(page, page_count, this);
    }
}
