/*
 * Shows goods categories in two panes: a list of top-level goods types, and three grids that show
 * the selected type's sub-types, brands and specifications. HomePresenter.getGoodstype(0, this)
 * loads the types. It is called from initView, from onRefresh and when the fragment is shown
 * again, and the result comes back in onGetGoodstypeSuccess, which selects the first type. Tapping
 * a row refills the three shared child lists from that type and builds new grid adapters. A
 * cart-count request on resume or show fills the myNotify badge, but only while a uid is set.
 */
package com.tellarix.look.ui.view.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseFragment;
import com.tellarix.look.ui.login.Login;
import com.tellarix.look.ui.view.home.SearchActivity;
import com.tellarix.look.ui.view.home.bean.BannerBean;
import com.tellarix.look.ui.view.home.bean.GoodsBean;
import com.tellarix.look.ui.view.home.bean.GoodsTypeBean;
import com.tellarix.look.ui.view.home.bean.PartnetBean;
import com.tellarix.look.ui.view.home.presenter.HomePresenter;
import com.tellarix.look.ui.view.home.shoppingcart.ShoppingCartActivity;
import com.tellarix.look.ui.view.home.shoppingcart.bean.ShoppingCartListBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingCartPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingCartViewer;
import com.tellarix.look.ui.view.home.viewer.IGetGoodsTypeViewer;
import com.tellarix.look.ui.view.shopping.adapter.BShoppingListAdapter;
import com.tellarix.look.ui.view.shopping.adapter.GoodsGgGridViewAdapter;
import com.tellarix.look.ui.view.shopping.adapter.GoodsSxGridViewAdapter;
import com.tellarix.look.ui.view.shopping.adapter.ListViewTypeAdapter;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.widget.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both viewer interfaces so the presenters can call back into it. Only the goods-type
 * and cart-count callbacks do any work.
 */
public class BFragment extends BaseFragment implements OnRefreshLoadMoreListener ,IGetGoodsTypeViewer,IGetShoppingCartViewer{
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.my_notify_img)
    ImageView myNotifyImg;
    @BindView(R.id.my_notify)
    TextView myNotify;
    @BindView(R.id.rel_shopping_cart)
    RelativeLayout relShoppingCart;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.listview_type)
    ListView listView;
    @BindView(R.id.a_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mark_gridview)
    NoScrollGridView markGridview;
    /**
     * Row positions in listView index into this list, so it must hold the same items, in the same
     * order, as the list adapter gets through setListData.
     */
    private List<GoodsTypeBean> goodsTypeBeanodeList=new ArrayList<>();//父类
    /**
     * The sub-type grid adapter receives this list itself. It is cleared and refilled in place
     * rather than replaced.
     */
    private List<GoodsTypeBean.TwoBean> goodsTypeBeanodeTwoBean =new ArrayList<>();//子类
  @BindView(R.id.gridview)
  NoScrollGridView gridview;
  @BindView(R.id.gridview1)
  NoScrollGridView gridview1;
  private GoodsSxGridViewAdapter screenGridViewAdapter;
  private GoodsGgGridViewAdapter goodsGgGridViewAdapter;
  /**
   * This list and the specification list below are shared with their grid adapters in the same way
   * as the sub-type list.
   */
  private List<GoodsTypeBean.BrandnListBean> goodsBrandnListBean=new ArrayList<>();//品牌数据
  private List<GoodsTypeBean.SpecificationListBean> goodsSpecificationListBean=new ArrayList<>();//规格
  private List<String> typeList=new ArrayList<>();
    private ListViewTypeAdapter listViewAdapter;
    private BShoppingListAdapter bShoppingListAdapter;
    /**
     * Stays empty until the first successful load, then holds the selected type's id. Each grid
     * adapter receives it in its constructor.
     */
    private String goodstype_id="";//大类别id
    /**
     * Stores the argument in the fragment's arguments under the key "str".
     */
    public static BFragment newInstance(String str) {
        BFragment fragment = new BFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_b;
    }

    @Override
    public void initView() {
        // Registered before any data arrives, so pull-to-refresh works even if the first load
        // returns nothing.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        typeList.add("陪酒");
        listViewAdapter=new ListViewTypeAdapter(getActivity());
        listView.setAdapter(listViewAdapter);
        // onGetGoodstypeSuccess calls hideLoading, which ends this indicator.
        showLoading();
        HomePresenter.getInstance().getGoodstype(0,this);
        // The child lists are cleared first so they don't pile up across taps. A type whose child
        // list is null leaves that grid empty.
        listView.setOnItemClickListener((parent, view, position, id) -> {
          listViewAdapter.setClickIndex(position);
          goodsTypeBeanodeTwoBean.clear();//清空数据
          goodsBrandnListBean.clear();
          goodsSpecificationListBean.clear();
          // For example, tapping row 2 takes the id and child lists of the third type in
          // goodsTypeBeanodeList.
          goodstype_id=goodsTypeBeanodeList.get(position).getId();
          if (goodsTypeBeanodeList.get(position).getTwo()!=null)
          goodsTypeBeanodeTwoBean.addAll(goodsTypeBeanodeList.get(position).getTwo());
          if (goodsTypeBeanodeList.get(position).getBrandn_list()!=null)
            goodsBrandnListBean.addAll(goodsTypeBeanodeList.get(position).getBrandn_list());
          if (goodsTypeBeanodeList.get(position).getSpecification_list()!=null)
            goodsSpecificationListBean.addAll(goodsTypeBeanodeList.get(position).getSpecification_list());
          // New adapters are built on each tap because the type id goes in through the
          // constructor, and a reused adapter would keep the old id.
          bShoppingListAdapter=new BShoppingListAdapter(goodsTypeBeanodeTwoBean,getActivity(),goodstype_id);
          markGridview.setAdapter(bShoppingListAdapter);
          screenGridViewAdapter=new GoodsSxGridViewAdapter(goodsBrandnListBean,getActivity(),goodstype_id);
          gridview.setAdapter(screenGridViewAdapter);
          goodsGgGridViewAdapter=new GoodsGgGridViewAdapter(goodsSpecificationListBean,getActivity(),goodstype_id);
          gridview1.setAdapter(goodsGgGridViewAdapter);
          bShoppingListAdapter.notifyDataSetChanged();//刷新数据源
          screenGridViewAdapter.notifyDataSetChanged();
          goodsGgGridViewAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.search_tv, R.id.rel_shopping_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv://搜索
              // Passes an empty title and an empty goodstype_id, not the currently selected type.
              startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("title","").putExtra("goodstype_id",""));
                break;
            case R.id.rel_shopping_cart://购物车
              // With no uid the cart is not opened, and Login.getLogin runs instead.
              if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
              }else {
                Login.getLogin(getActivity());
              }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      showLoading();
      HomePresenter.getInstance().getGoodstype(0,this);
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
    }

  @Override
  public void onGetGoodstypeSuccess(List<GoodsTypeBean> bean) {
    hideLoading();
    if (bean==null||bean.isEmpty()){
      return;
    }
    goodsTypeBeanodeList.clear();//清空数据
    goodsTypeBeanodeTwoBean.clear();
    goodsBrandnListBean.clear();
    goodsSpecificationListBean.clear();
    // The selection goes back to row 0 on every reload, even if the user had picked another row.
    listViewAdapter.setClickIndex(0);
    goodsTypeBeanodeList.addAll(bean);
    listViewAdapter.setListData(goodsTypeBeanodeList);
    goodstype_id=goodsTypeBeanodeList.get(0).getId();
    if (goodsTypeBeanodeList.get(0).getTwo()!=null)
    goodsTypeBeanodeTwoBean.addAll(goodsTypeBeanodeList.get(0).getTwo());
    if (goodsTypeBeanodeList.get(0).getBrandn_list()!=null)
      goodsBrandnListBean.addAll(goodsTypeBeanodeList.get(0).getBrandn_list());
    if (goodsTypeBeanodeList.get(0).getSpecification_list()!=null)
      goodsSpecificationListBean.addAll(goodsTypeBeanodeList.get(0).getSpecification_list());
    bShoppingListAdapter=new BShoppingListAdapter(goodsTypeBeanodeTwoBean,getActivity(),goodstype_id);
    markGridview.setAdapter(bShoppingListAdapter);
    screenGridViewAdapter=new GoodsSxGridViewAdapter(goodsBrandnListBean,getActivity(),goodstype_id);
    gridview.setAdapter(screenGridViewAdapter);
    goodsGgGridViewAdapter=new GoodsGgGridViewAdapter(goodsSpecificationListBean,getActivity(),goodstype_id);
    gridview1.setAdapter(goodsGgGridViewAdapter);
    bShoppingListAdapter.notifyDataSetChanged();//刷新数据源
    screenGridViewAdapter.notifyDataSetChanged();
    goodsGgGridViewAdapter.notifyDataSetChanged();
}
  /**
   * Starts true and is updated only by onHiddenChanged.
   */
  private boolean mUserVisibleHint= true;//当前Fragment是否可见
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    if (hidden) {//如果隐藏了
      mUserVisibleHint=false;
      LogUtil.iYx("不可见");
    } else {//如果显示
      mUserVisibleHint=true;
      LogUtil.iYx("可见");
      showLoading();
      HomePresenter.getInstance().getGoodstype(0,this);
      if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
      ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(),this);
    }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
    ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(),this);
  }
  }

  @Override
  public void onGetAddShoppingCartSuccess(String msg) {

  }

  @Override
  public void onGetShoppingCartListSuccess(List<ShoppingCartListBean> listBean) {

  }


  @Override
  public void onGetShoppingCartDelSuccess(String msg) {

  }

  @Override
  public void onGetShoppingCartEditSuccess(String msg) {

  }

  @Override
  public void onGetShoppingCartCountSuccess(String countBean) {
    if (countBean == null) {
      myNotify.setVisibility(View.GONE);
    } else {
      myNotify.setVisibility(View.VISIBLE);
      myNotify.setText(countBean);
    }
  }

  @Override
  public void onGetBannerSuccess(BannerBean bean) {

  }

  @Override
  public void onGetPartnetSuccess(List<PartnetBean> list) {

  }

  @Override
  public void onGetRecommendedSuccess(List<GoodsBean> list) {

  }
}
