/*
 * Shows a store's goods as a paged list with pull-to-refresh, load-more, keyword search and a
 * category filter. onCreate binds views, registers the activity as refresh, editor-action and text
 * listener, and asks the presenter for the category list. onResume then loads page 1. Every load
 * goes through getDataView, which sends the store id, the chosen category id, the current search
 * text, the page and the page size. The results come back in onGetGoodsListSuccess, which replaces
 * or extends the shared list. page, goods_id and list are the state shared by these paths.
 */
package com.tellarix.look.ui.view.my.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.bean.GoodsBean;
import com.tellarix.look.ui.view.home.bean.NewSearchBean;
import com.tellarix.look.ui.view.home.popu.PopItem;
import com.tellarix.look.ui.view.home.popu.PopupDownMenu;
import com.tellarix.look.ui.view.home.shoppingcart.bean.BrandScarchBean;
import com.tellarix.look.ui.view.my.other.adapter.CommodityListAdapter;
import com.tellarix.look.ui.view.my.other.bean.AddGoodsDetailBean;
import com.tellarix.look.ui.view.my.other.presenter.BuyGoodsListPresenter;
import com.tellarix.look.ui.view.my.other.viewer.IGetBuyGoodsListViewer;
import com.tellarix.look.utils.PickerUtils;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 */
public class CommodityManagementActivity extends BaseActivity implements OnRefreshLoadMoreListener, TextView.OnEditorActionListener, TextWatcher, IGetBuyGoodsListViewer {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.cancel)
    View cancel;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    @BindView(R.id.empty_result_tv)
    TextView emptyResultTv;
    @BindView(R.id.scrollable2)
    ScrollView scrollable2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private PopupDownMenu p2;
    /**
     * One-based page number. It is reset to 1 by every new query and raised by onLoadMore before
     * the request is sent.
     */
    private int page = 1;
    /**
     * Page size sent with each request. It is also compared against the returned count to decide
     * whether more pages exist.
     */
    private int page_count = 15;
    private List<PopItem> itemList1 = new ArrayList<>();

    /**
     * Category id sent with every list request. It starts empty and is replaced when a category is
     * picked.
     */
    private String goods_id = "";
    /**
     * Category list from the presenter. Picker positions index straight into it, so its order must
     * match the names shown.
     */
    private List<BrandScarchBean> typeScarchBean = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_management);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        tvTitle.setText("商品管理");
        tvRight.setText("新增商品");
        // Pushes the title bar down by the status bar height so it does not sit under the status
        // bar.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        searchEt.setOnEditorActionListener(this);
        searchEt.addTextChangedListener(this);

        // The reply arrives asynchronously. Until it does, the category picker has no names to
        // build from.
        BuyGoodsListPresenter.getInstance().getTypeList(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A resume (also after the add screen) reloads from page 1, replacing the list.
        page = 1;
        getDataView();
    }
    /**
     * The search text is read at call time. Load-more and refresh therefore also use whatever is
     * currently typed, even if it was never submitted.
     */
    private void getDataView() {
        BuyGoodsListPresenter.getInstance().getGoodsList(CmApplication.getInstance().getStoreId(),goods_id,searchEt.getText().toString(),page+"",page_count+"", this);
    }

    @OnClick({R.id.tv_left, R.id.tv_right,R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Opens the add screen with an empty id. Since onResume reloads page 1, returning
                // from it refreshes the list.
                startActivity(new Intent(this,AddCommodityActivity.class).putExtra("title","新增商品").putExtra("id","").putExtra("fz","-1"));
                break;
            case R.id.cancel_tv:
                // Names are copied in the same order as typeScarchBean, so the picked position
                // also gives the matching category id.
                List<String>lists=new ArrayList();
                for(int i=0;i<typeScarchBean.size();i++){
                    lists.add(typeScarchBean.get(i).getName());
                }
                PickerUtils.showSinglPickers(this, lists, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int position) {
                        cancelTv.setText(lists.get(position));
                        goods_id=typeScarchBean.get(position).getId();
                        // Starting again from page 1 makes the filtered result replace the old
                        // list instead of being appended.
                        page = 1;
                        getDataView();
                    }
                });
                break;
        }
    }






    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getDataView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getDataView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Returning true consumes both the key-down and key-up Enter events, though only one of
        // them triggers a search. Both inner branches run the same load, so an empty box searches
        // too.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {//修改回车键功能
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {//去除两次调用，如果不去除效果是两次
                page = 1;
                if (!TextUtils.isEmpty(searchEt.getText().toString())) {
                    getDataView();
                } else {
                    getDataView();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onGetTypesListSuccess(List<BrandScarchBean> brandBeans) {
        // A null reply leaves the previous categories in place.
        if(brandBeans!=null){
            typeScarchBean=brandBeans;
        }
    }

    @Override
    public void onGetGoodsDetailSuccess(AddGoodsDetailBean bean) {

    }

    /**
     * Accumulates goods across pages. It is cleared only when a page-1 result arrives.
     */
    private List<GoodsBean> list=new ArrayList<>();
    /**
     * Both spinners are stopped first, whichever kind of request this was. With page_count 15, a
     * reply of 15 items keeps load-more open, while 9 items marks no more data. A last page of
     * exactly 15 needs one further request returning 0 before loading stops. A null goods list
     * adds nothing and leaves load-more open.
     */
    @Override
    public void onGetGoodsListSuccess(NewSearchBean bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            list.clear();
        }
        if(bean.getGoodsBean()!=null){
            if (bean.getGoodsBean().size() != page_count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            list.addAll(bean.getGoodsBean());
        }
        // A new adapter is built over the whole shared list each time, so the list view always
        // shows every page loaded so far.
        CommodityListAdapter adapter=new CommodityListAdapter(list,this);
        noscrolllistView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDelSuccess(AddGoodsDetailBean bean) {

    }

    @Override
    public void onGetBrandListSuccess(List<BrandScarchBean> brandBeans) {

    }

    @Override
    public void onGetOrginListSuccess(List<BrandScarchBean> brandBeans) {

    }

    @Override
    public void onGetAddGoodsListSuccess(NewSearchBean newSearchBean) {

    }
}
