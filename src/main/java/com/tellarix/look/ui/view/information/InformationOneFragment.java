package com.tellarix.look.ui.view.information;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseFragment;
import com.tellarix.look.ui.view.information.bean.InformationBean;
import com.tellarix.look.ui.view.information.bean.InformationListBean;
import com.tellarix.look.ui.view.information.bean.InformationListDetailBean;
import com.tellarix.look.ui.view.information.presenter.InformationPresenter;
import com.tellarix.look.ui.view.information.viewer.IGetInformationViewer;
import com.tellarix.requestlib.BaseResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged news list for one category. The page size is fixed at 15, and a short page marks the end
 * of the list.
 */
public class InformationOneFragment extends BaseFragment implements OnRefreshLoadMoreListener, IGetInformationViewer {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Pages are 1-based. Refresh resets to 1, and load-more increments before each request.
     */
    private int page=1;
    private int page_count = 15;
    private List<InformationListBean.ListBean> list = new ArrayList<>();
    private InformationAdapter informationAdapter;
    private String type;
    public static InformationOneFragment newInstance(String id) {
        InformationOneFragment fragment = new InformationOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_infor;
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // This reads the category passed to newInstance. Without arguments, getArguments() returns
        // null and this line throws.
        type = getArguments().getString("type");
        // A view made again (the tab shown again) loads the list anew from page 1.
        page = 1;
        getDataView();
    }

    private void getDataView() {
        InformationPresenter.getInstance().getInformation(type,page,page_count,this);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the response arrives; onError steps it back.
        page++;
        getDataView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getDataView();
    }
    @Override
    public void onGetInformationListSuccess(List<InformationBean> informationBeans) {

    }

    @Override
    public void onGetInformationSuccess(InformationListBean informationListBean) {
        // A reply that comes after this page's view is gone is dropped; a new view loads anew.
        if (refreshLayout == null) {
            return;
        }
        // Both indicators are stopped on every response, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the list; later pages append to it.
        if(page==1){
            list.clear();
        }
        if(informationListBean!=null){
            if(informationListBean.getList().size()>0){
                list.addAll(informationListBean.getList());
                // A page with fewer items than page_count, for example 7 of 15, ends load-more. A
                // page of exactly 15 allows another request. An empty page adds nothing and leaves
                // load-more enabled.
                if(informationListBean.getList().size()!=page_count){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        }
        // The adapter is set once per list view, so the list keeps its position across pages.
        if (listView.getAdapter() == null) {
            informationAdapter = new InformationAdapter(list, getActivity());
            listView.setAdapter(informationAdapter);
        }
        informationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(BaseResponse response) {
        super.onError(response);
        if (refreshLayout == null) {
            return;
        }
        // A failed request stops the indicators and goes back to the last page loaded, so the
        // next load-more asks for the same page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        page = Math.max(1, (list.size() + page_count - 1) / page_count);
    }
    @Override
    public void onGetInformationDetailSuccess(InformationListDetailBean informationListDetailBean) {

    }
}
