/*
 * Home screen fragment that loads goods types, banners, partners and a paged recommended-goods
 * list from HomePresenter, plus a cart-count badge from ShoppingCartPresenter; each result arrives
 * through the viewer callbacks it implements. initView starts the first load, pull-to-refresh
 * repeats it with page reset to 1, and load-more only advances page and appends. The banner
 * response is kept in bannerBean so the carousel and the two header images can route clicks by
 * entry type. Add-to-cart requests arrive as EventBus events from the recommended-list adapter,
 * and the badge is re-fetched on resume, when unhidden, on refresh and after a successful add.
 */
package com.tellarix.look.ui.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseFragment;
import com.tellarix.look.ui.login.Login;
import com.tellarix.look.ui.view.home.adapter.GridViewAdapter;
import com.tellarix.look.ui.view.home.adapter.SearchListAdapter;
import com.tellarix.look.ui.view.home.bean.BannerBean;
import com.tellarix.look.ui.view.home.bean.GoodsBean;
import com.tellarix.look.ui.view.home.bean.GoodsTypeBean;
import com.tellarix.look.ui.view.home.bean.PartnetBean;
import com.tellarix.look.ui.view.home.fragment.ClassifyFragment;
import com.tellarix.look.ui.view.home.fragment.adapter.ANewfragmentAdapter;
import com.tellarix.look.ui.view.home.presenter.HomePresenter;
import com.tellarix.look.ui.view.home.shoppingcart.ShoppingCartActivity;
import com.tellarix.look.ui.view.home.shoppingcart.bean.ShoppingCartListBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingCartPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingCartViewer;
import com.tellarix.look.ui.view.home.viewer.IGetGoodsTypeViewer;
import com.tellarix.look.ui.view.shopping.StoreInfoActivity;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.utils.Utils;
import com.tellarix.look.widget.Banner;
import com.tellarix.look.widget.GlideImageLoader;
import com.tellarix.look.widget.NoScrollGridView;
import com.tellarix.look.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AFragment extends BaseFragment implements OnRefreshLoadMoreListener, IGetGoodsTypeViewer, IGetShoppingCartViewer {

    @BindView(R.id.vp)
    ViewPager vpContent;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.gv_student)
    NoScrollGridView gvStudent;
    @BindView(R.id.my_notify)
    TextView myNotify;
    @BindView(R.id.my_notify_img)
    ImageView myNotifyImg;
    private ANewfragmentAdapter aNewfragmentAdapter;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_boot)
    ImageView ivBoot;
    /**
     * Last banner response; stays null until onGetBannerSuccess runs, so the click handlers check
     * it before reading list2.
     */
    private BannerBean bannerBean;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page of recommended goods to request; page_count (15) is the page size and also the
     * test for whether more pages exist.
     */
    private int page = 1;
    private int page_count = 15;
    /**
     * Image URLs fed to the carousel, in the same order as bannerBean's list1, so a carousel
     * position is also a list1 index.
     */
    private List<String> banners = new ArrayList<>();
    @BindView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    private boolean aBoolean=false;
    @BindView(R.id.scrollable)
    ScrollView scrollable;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.rel_shopping_cart)
    RelativeLayout relShoppingCart;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.rel_image)
    RelativeLayout relImage;
    @BindView(R.id.rel_image1)
    RelativeLayout relImage1;
    /**
     * Goods types shown in gvStudent and handed to the pager fragments; replaced by the response
     * list whenever one arrives.
     */
    private List<GoodsTypeBean> goodsTypeBeanoded = new ArrayList<>();
    private List<GoodsBean> goodsBeans = new ArrayList<>();
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * Page-count inputs for the indicator and the pager: iunm counts full pages, and a positive
     * iunmBai adds one more page.
     */
    private int iunm;
    private int iunmBai;
    private boolean mUserVisibleHint = true;

    /**
     * Builds the fragment and stores the given content in its arguments under the "str" key.
     */
    public static AFragment newInstance(String content) {
        AFragment fragment = new AFragment();
        Bundle args = new Bundle();
        args.putString("str", content);
        fragment.setArguments(args);
        return fragment;
    }
    public int getLayoutRes() {
        return R.layout.fragment_a;
    }


    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        showLoading();
        HomePresenter.getInstance().getGoodstype(1, this);
        HomePresenter.getInstance().getBanner(this);
        HomePresenter.getInstance().getPartnet(this);
        HomePresenter.getInstance().getRecommended(page, page_count, this);
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        }

        // Display width in pixels drives the header heights. At width 1080 the banner box gets
        // 1080*150/345 = 469 (integer division) and each image row gets 1080*70/345 = 219, keeping
        // 345:150 and 345:70 aspect ratios. Multiplying before dividing avoids rounding the ratio
        // to zero.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) rel.getLayoutParams();
        ll.width = width;
        ll.height = width * 150 / 345;
        rel.setLayoutParams(ll);

        RelativeLayout.LayoutParams ll2 = (RelativeLayout.LayoutParams) relImage.getLayoutParams();
        RelativeLayout.LayoutParams ll1 = (RelativeLayout.LayoutParams) relImage1.getLayoutParams();
        ll2.width = width;
        ll2.height = width * 70 / 345;
        relImage.setLayoutParams(ll2);
        ll1.width = width;
        ll1.height = width * 70 / 345;
        relImage1.setLayoutParams(ll1);

    }

    @OnClick({R.id.iv_head, R.id.rel_shopping_cart, R.id.search_tv, R.id.iv_boot, R.id.tv_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.iv_boot:
            // These clicks read list2 entries 0 and 1, so they do nothing until the banner response
            // has brought that entry; type 1 opens a store, 2 a URL, 3 HTML content, and any other
            // type does nothing.
            if (bannerBean == null || bannerBean.getList2().size() < 2) {
                break;
            }
            switch (bannerBean.getList2().get(1).getType()) {
            case 1:
                startActivity(new Intent(getContext(), StoreInfoActivity.class)
                        .putExtra("store_id", bannerBean.getList2().get(1).getBuyerseller_id()));
                break;
            case 2:
                WebViewActivity.startGoto(getContext(), bannerBean.getList2().get(1).getUrl(), null);
                break;
            case 3:
                WebViewActivity.startGoto(getContext(), null, bannerBean.getList2().get(1).getContent());
                break;
            }
            break;
        case R.id.iv_head:
            // The head image reads list2 entry 0, so it needs only a non-empty list; the type
            // routing matches the boot image.
            if (bannerBean == null || bannerBean.getList2().isEmpty()) {
                break;
            }
            switch (bannerBean.getList2().get(0).getType()) {
            case 1:
                startActivity(new Intent(getContext(), StoreInfoActivity.class)
                        .putExtra("store_id", bannerBean.getList2().get(0).getBuyerseller_id()));
                break;
            case 2:
                WebViewActivity.startGoto(getContext(), bannerBean.getList2().get(0).getUrl(), null);
                break;
            case 3:
                WebViewActivity.startGoto(getContext(), null, bannerBean.getList2().get(0).getContent());
                break;
            }
            break;
        case R.id.rel_shopping_cart:
            // Cart and logistics both need a logged-in uid; with none stored the login screen is
            // opened instead.
            if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
            } else {
                Login.getLogin(getActivity());
            }
            break;
        case R.id.search_tv:
            // Search opens with empty title and goodstype_id extras, meaning no preset query or
            // category.
            startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("title", "")
                    .putExtra("goodstype_id", ""));
            break;
        case R.id.tv_logistics:
            if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                startActivity(new Intent(getActivity(), LogisticsActivity.class));
            } else {
                Login.getLogin(getActivity());
            }
            break;
        }
    }

    /**
     * Rebuilds the page indicator: the old row is removed and a new horizontal row of dots is
     * added. The dot at selectPosition is 15dp wide and the rest 5dp, all 7dp high. When iunmBai >
     * 0 there are iunm+1 dots and the selected one uses indicator_ww; otherwise iunm dots with
     * indicator_ff. Example: iunm = 2, iunmBai = 1 and selectPosition = 0 give three dots, the
     * first wide.
     */
    private void getInit(int selectPosition) {
        linearLayout.removeAllViews();
        //线性布局
        LinearLayout linearLayout=new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,40));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        if(iunmBai>0){
            for (int i = 0; i < iunm+1; i++) {
                String str=i+"";
                ImageView img=new ImageView(getContext());
                if (i==selectPosition){
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(Utils.dpToPx(15),Utils.dpToPx(7));
                    layoutParams.setMargins(5,5,5,5);  // 设置边距
                    img.setLayoutParams(layoutParams);
                    img.setImageResource(R.drawable.indicator_ww);
                }else{
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(Utils.dpToPx(5),Utils.dpToPx(7));
                    layoutParams.setMargins(5,5,5,5);
                    img.setLayoutParams(layoutParams);
                    img.setImageResource(R.drawable.indicator_cc);
                }

                linearLayout.addView(img);
            }
        }else{
            for (int i = 0; i < iunm; i++) {
                String str=i+"";
                ImageView img=new ImageView(getContext());
                if (i==selectPosition){
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(Utils.dpToPx(15),Utils.dpToPx(7));
                    layoutParams.setMargins(5,5,5,5);  // 设置边距
                    img.setLayoutParams(layoutParams);
                    img.setImageResource(R.drawable.indicator_ff);
                }else{
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(Utils.dpToPx(5),Utils.dpToPx(7));
                    layoutParams.setMargins(5,5,5,5);
                    img.setLayoutParams(layoutParams);
                    img.setImageResource(R.drawable.indicator_cc);
                }

                linearLayout.addView(img);
            }
        }

        this.linearLayout.addView(linearLayout);
    }


    /**
     * Pager adapter whose page count follows the same iunm/iunmBai rule as the indicator dots, so
     * dots and pages stay aligned.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        private int asd;

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // With no full pages, a single page 0 is served and the indicator is rebuilt with dot
            // 0 selected.
            if (iunm == 0) {
                getInit(0);
                return ClassifyFragment.getInstance(0, goodsTypeBeanoded);
            } else {

                return ClassifyFragment.getInstance(position, goodsTypeBeanoded);
            }
        }

        @Override
        public int getCount() {
            // Example: iunm = 3 with iunmBai = 2 gives 4 pages; iunm = 3 with iunmBai = 0 gives 3;
            // iunm = 0 always gives 1, so the pager is never empty.
            if (iunm > 0) {
                if (iunmBai > 0) {
                    asd = iunm + 1;
                    return asd;
                } else {
                    asd = iunm;
                    return asd;
                }
            } else {
                asd = 1;
                return asd;
            }
        }
    }

    /**
     * Runs on each banner response, reapplying every carousel setting to the fresh banners list
     * before start() is called last.
     */
    private void setBanner() {
        //设置banner样式
        homeBanner.setBannerStyle(1);
        //设置图片加载器
        homeBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        homeBanner.setImages(banners);
        //设置banner动画效果
        homeBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        homeBanner.isAutoPlay(true);
        //设置轮播时间
        homeBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        homeBanner.setIndicatorGravity(6);
        // A position indexes bannerBean's list1 directly, which is valid because banners was built
        // from list1 in the same order. Type 1 opens the store, 2 a URL, 3 HTML content, and any
        // other type does nothing.
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (bannerBean.getList1().get(position).getType()) {
                case 1:
                    startActivity(new Intent(getContext(), StoreInfoActivity.class)
                            .putExtra("store_id", bannerBean.getList1().get(position).getBuyerseller_id()));
                    break;
                case 2:
                    WebViewActivity.startGoto(getContext(), bannerBean.getList1().get(position).getUrl(), null);
                    break;
                case 3:
                    WebViewActivity.startGoto(getContext(), null, bannerBean.getList1().get(position).getContent());
                    break;
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        homeBanner.start();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only page moves on; onGetRecommendedSuccess sees page != 1 and appends instead of
        // clearing.
        page++;
        HomePresenter.getInstance().getRecommended(page, page_count, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        showLoading();
        page = 1;
        HomePresenter.getInstance().getGoodstype(1, this);
        HomePresenter.getInstance().getBanner(this);
        HomePresenter.getInstance().getPartnet(this);
        HomePresenter.getInstance().getRecommended(page, page_count, this);
        getDataIvew();
    }

    @Override
    public void onGetRecommendedSuccess(List<GoodsBean> list) {
        // Both finish calls run whichever gesture started the request, so the spinner stops after
        // a refresh or a load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            goodsBeans.clear();
        }
        if (list != null && list.size() > 0) {
            goodsBeans.addAll(list);
            // A short page means the server has run out. Example: with page_count 15, a response
            // of 9 items turns off load-more, while exactly 15 keeps it on. A null or empty list
            // adds nothing and leaves the load-more state unchanged.
            if (list.size() != page_count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // A new adapter is built over the whole accumulated list each time. The "1" passed here is
        // the type that onPicEvent later checks before adding to the cart.
        SearchListAdapter searchListAdapter = new SearchListAdapter(goodsBeans, getActivity(), "1");
        noscrolllistView.setAdapter(searchListAdapter);
        searchListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPartnetSuccess(List<PartnetBean> partnetBeans) {
        // A null response leaves the previous partner grid in place.
        if (partnetBeans != null) {
            GridViewAdapter gridViewAdapter = new GridViewAdapter(partnetBeans, getActivity());
            gridview.setAdapter(gridViewAdapter);
            gridViewAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onGetGoodstypeSuccess(List<GoodsTypeBean> goodsTypeBeans) {
        // Ends the loading state started in initView or onRefresh; only this response hides it.
        hideLoading();
        // The old list is cleared before the reference is swapped, so a null response leaves an
        // empty list rather than stale types.
        this.goodsTypeBeanoded.clear();
        if (goodsTypeBeans != null) {

            this.goodsTypeBeanoded = goodsTypeBeans;
        }
        aNewfragmentAdapter = new ANewfragmentAdapter(this.goodsTypeBeanoded, getActivity());
        gvStudent.setAdapter(aNewfragmentAdapter);
        aNewfragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetBannerSuccess(BannerBean bannerBean) {
        // Stored for the click handlers; banners is rebuilt from list1 in order before the
        // carousel restarts.
        this.bannerBean = bannerBean;
        banners.clear();
        for (int i = 0; i < bannerBean.getList1().size(); i++) {
            banners.add(bannerBean.getList1().get(i).getImage());
        }
        setBanner();
    }

    @Override
    public void onGetAddShoppingCartSuccess(String s) {
        // Re-fetching the count updates the badge to include the item just added.
        getDataIvew();
        showToast("添加成功");
    }

    /**
     * Required by IGetShoppingCartViewer; this screen shows no cart list, so these responses are
     * ignored.
     */
    @Override
    public void onGetShoppingCartListSuccess(List<ShoppingCartListBean> shoppingCartListBeans) {

    }

    @Override
    public void onGetShoppingCartDelSuccess(String s) {

    }

    @Override
    public void onGetShoppingCartCountSuccess(String s) {
        // Null hides the badge; any other string is shown as it is, so a count of "0" still shows.
        if (s == null) {
            myNotify.setVisibility(View.GONE);
        } else {
            myNotify.setVisibility(View.VISIBLE);
            myNotify.setText(s);
        }
    }

    @Override
    public void onGetShoppingCartEditSuccess(String s) {

    }

    /**
     * Delivered on the main thread. Only events of type "1", the type given to this screen's list
     * adapter, are turned into add-to-cart calls using the stored uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(SearchListAdapter.ResouresInfoEvent event) {
        if (event.type.equals("1")) {
            ShoppingCartPresenter.getInstance().getAddShoppingCart(CmApplication.getInstance().getUid(), event.goods_id, event.number, this);
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, so no event reaches views that no longer exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The flag records visibility; when the fragment is shown again the badge is re-fetched,
        // since the cart may have changed elsewhere.
        if (hidden) {
            mUserVisibleHint = false;
            LogUtil.iYx("不可见");
        } else {
            mUserVisibleHint = true;
            LogUtil.iYx("可见");
            getDataIvew();
        }
    }

    @Override
    public void onResume() {
        // Refreshes the badge whenever the fragment resumes, such as on return from the cart
        // screen.
        super.onResume();
        getDataIvew();
    }

    /**
     * Asks for the cart count only when a uid is stored; when logged out the request is skipped
     * and the badge keeps its last state.
     */
    private void getDataIvew() {
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        }
    }
}
