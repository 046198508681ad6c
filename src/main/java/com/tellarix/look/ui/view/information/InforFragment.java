/*
 * Shows tabbed information pages with a cart badge. initView, and every return to visibility,
 * requests the information list and, if a uid is stored, the cart count. The replies come back
 * through the two viewer interfaces implemented here. Each non-empty list rebuilds the pager with
 * one InformationOneFragment per entry, and the num field links the adapter to the pager.
 */
package com.tellarix.look.ui.view.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.tellarix.look.ui.view.information.bean.InformationBean;
import com.tellarix.look.ui.view.information.bean.InformationListBean;
import com.tellarix.look.ui.view.information.bean.InformationListDetailBean;
import com.tellarix.look.ui.view.information.presenter.InformationPresenter;
import com.tellarix.look.ui.view.information.viewer.IGetInformationViewer;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.utils.Utils;
import com.tellarix.look.widget.CustomViewPager;
import com.tellarix.look.widget.SegmentTabLayouts;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class InforFragment extends BaseFragment implements IGetShoppingCartViewer, IGetInformationViewer {
    @BindView(R.id.rel1)
    RelativeLayout rel1;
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
    @BindView(R.id.tl_1)
    SegmentTabLayouts mTabLayout_3;
    @BindView(R.id.vp)
    CustomViewPager vp;
    @BindView(R.id.my_order_tab)
    TabLayout tabLayout;
    @BindView(R.id.my_order_viewpager)
    ViewPager viewPager;
    /**
     * Page selected after each list load. getItem writes every position it builds here, and
     * onHiddenChanged resets it to 0.
     */
    private int num=0;
    private boolean mUserVisibleHint = true;
    /**
     * Stores str under the key "str" in the arguments bundle, which survives recreation of the
     * fragment.
     */
    public static InforFragment newInstance(String str) {
        InforFragment fragment = new InforFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // The list is always fetched, but the cart count only when a uid is stored.
        InformationPresenter.getInstance().getInformationList(InforFragment.this);
        if(!TextUtils.isEmpty(CmApplication.getInstance().getUid())){
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(),InforFragment.this);
        }
    }


    @OnClick({R.id.rel_shopping_cart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_shopping_cart:
                // TextUtils.isEmpty treats null and "" alike, so both send the user to login
                // instead of the cart.
                if(!TextUtils.isEmpty(CmApplication.getInstance().getUid())){
                    startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                }else{
                    Login.getLogin(getActivity());
                }
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_e;
    }

    @Override
    public void onGetAddShoppingCartSuccess(String bean) {

    }

    @Override
    public void onGetShoppingCartCountSuccess(String bean) {
        // Only null hides the badge. Any other string, even "0" or "", makes it visible with that
        // text.
        if(bean==null){
            myNotify.setVisibility(View.GONE);
        }else{
            myNotify.setVisibility(View.VISIBLE);
            myNotify.setText(bean);
        }
    }

    @Override
    public void onGetShoppingCartListSuccess(List<ShoppingCartListBean> bean) {

    }

    @Override
    public void onGetShoppingCartDelSuccess(String bean) {

    }

    @Override
    public void onGetShoppingCartEditSuccess(String bean) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on show and hide transactions, so the refresh on showing happens
        // here and not in onResume.
        if (hidden) {
            // 不在最前端
            mUserVisibleHint = false;
            LogUtil.iYx("不可见");
        } else {
            mUserVisibleHint = true;
            // 在最前端显示
            LogUtil.iYx("可见");
            // Reset before refetching, so the rebuilt pager opens the first tab unless getItem
            // runs before the reply arrives.
            num=0;
            getDataIvew();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getDataIvew() {
        InformationPresenter.getInstance().getInformationList(InforFragment.this);
        if(!TextUtils.isEmpty(CmApplication.getInstance().getUid())){
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(),InforFragment.this);
        }
    }


    @Override
    public void onGetInformationSuccess(InformationListBean bean) {

    }

    @Override
    public void onGetInformationListSuccess(List<InformationBean> bean) {
        // A null or empty list leaves the existing tabs and pager untouched.
        if (bean == null || bean.size() <= 0) return;
        // Each non-empty load builds a new adapter. The TabLayout is linked first, follows the
        // adapter change and names its tabs from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        adapter = new OrderPageAdapter(getChildFragmentManager());
        viewPager.setPageMargin(Utils.dpToPx(5));
        viewPager.setAdapter(adapter);
        // setData runs after setAdapter, so the pager first sees a count of 0 and then rebuilds
        // through notifyDataSetChanged.
        adapter.setData(bean);
        // For example, with 3 tabs and num left at 2 by getItem, the third tab opens. After a
        // re-show, num is 0.
        viewPager.setCurrentItem(num);
    }

    @Override
    public void onGetInformationDetailSuccess(InformationListDetailBean bean) {

    }

    private class OrderPageAdapter extends FragmentPagerAdapter {
        public OrderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Null until setData runs; getCount returns 0 for null or empty.
         */
        private List<InformationBean> tabNmaes;

        public void setData(List<InformationBean> tabs) {
            tabNmaes = tabs;
            notifyDataSetChanged();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabNmaes.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            // Records the position being built in the outer num. The pager also builds
            // neighbouring pages, so num may name a page next to the visible one.
            num=position;
            return InformationOneFragment.newInstance(tabNmaes.get(position).getId());
        }

        @Override
        public int getCount() {
            if (tabNmaes != null && tabNmaes.size() > 0) {
                return tabNmaes.size();
            }
            return 0;
        }
    }

    private OrderPageAdapter adapter;

}
