/*
 * Shows a paged, filterable product list with a cart badge, and lets the user add items to the
 * cart. initView registers with EventBus, fills the local cycle and weight option lists, starts
 * presenter requests and loads page 1 through getData; each reply comes back through one of the
 * viewer callbacks. Every filter control (the price toggle, sort menu p1, origin menu p2 and the
 * full-screen filter popup) writes into the shared filter string fields and then calls getData.
 * getData sends all of them with the current page to SearchPresenter.getGoodstype, and
 * onGetSearchSuccess then replaces or extends searchBeanList. Add-to-cart taps arrive as EventBus
 * events, and cart-count replies update the badge on load, on resume, when the fragment is shown
 * again and after each add.
 */
package com.tellarix.look.ui.view.shopping;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseFragment;
import com.tellarix.look.ui.login.Login;
import com.tellarix.look.ui.view.home.adapter.HotSearchAdapter;
import com.tellarix.look.ui.view.home.adapter.SearchListAdapter;
import com.tellarix.look.ui.view.home.adapter.SearchSxGridViewAdapter;
import com.tellarix.look.ui.view.home.adapter.SearchTypeGridViewAdapter;
import com.tellarix.look.ui.view.home.adapter.SearchTypechindViewAdapter;
import com.tellarix.look.ui.view.home.adapter.SearchYongtuGridViewAdapter;
import com.tellarix.look.ui.view.home.bean.CityBean;
import com.tellarix.look.ui.view.home.bean.GoodsBean;
import com.tellarix.look.ui.view.home.bean.NewSearchBean;
import com.tellarix.look.ui.view.home.bean.OriginBean;
import com.tellarix.look.ui.view.home.bean.SearchZhouBean;
import com.tellarix.look.ui.view.home.bean.TypeListBean;
import com.tellarix.look.ui.view.home.popu.Data;
import com.tellarix.look.ui.view.home.popu.PopItem;
import com.tellarix.look.ui.view.home.popu.PopupDownMenu;
import com.tellarix.look.ui.view.home.presenter.SearchPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.ShoppingCartActivity;
import com.tellarix.look.ui.view.home.shoppingcart.bean.BrandScarchBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.ShoppingCartListBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingCartPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingCartViewer;
import com.tellarix.look.ui.view.home.viewer.IGetSearchViewer;
import com.tellarix.look.ui.view.my.other.bean.PoseBean;
import com.tellarix.look.ui.view.my.other.presenter.BuyGoodsListPosePresenter;
import com.tellarix.look.ui.view.my.other.viewer.IGetBuyGoodsListposeViewer;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.utils.Utils;
import com.tellarix.look.widget.FlowLayout;
import com.tellarix.look.widget.HorizontalListView;
import com.tellarix.look.widget.NoScrollGridView;
import com.tellarix.look.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the viewer for three presenters: each request passes this, and its reply arrives on one
 * of the on...Success methods below. The TextWatcher methods implemented directly on the fragment
 * have empty bodies.
 */
public class BNewFragment extends BaseFragment implements
        IGetShoppingCartViewer, TextWatcher, OnRefreshLoadMoreListener, IGetSearchViewer, IGetBuyGoodsListposeViewer {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.fl_search_hot)
    FlowLayout flSearchHot;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Horizontal strip backed by list through hotSearchAdapter. tv_ok fills it with labels of the
     * active filters, and tapping any entry opens the filter popup.
     */
    @BindView(R.id.listView)
    HorizontalListView listView;

    @BindView(R.id.back_iv)
    TextView backIv;
    @BindView(R.id.empty_result_tv)
    TextView emptyResultTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.rel_cart)
    RelativeLayout relCart;
    @BindView(R.id.my_notify)
    TextView myNotify;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    @BindView(R.id.scrollable)
    ScrollView scrollable;
    @BindView(R.id.scrollable2)
    ScrollView scrollable2;
    @BindView(R.id.my_notify_img)
    ImageView myNotifyImg;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    /**
     * Dim overlay shown while the sort or origin menu is open. It fades in when a menu opens and
     * fades out in each menu's dismiss listener.
     */
    @BindView(R.id.main_darkview)
    View darkView;
    @BindView(R.id.line1)
    LinearLayout line1;
    /**
     * Row holding the active-filter strip. tv_ok shows it when at least one filter label was
     * added, and tv_clean hides it.
     */
    @BindView(R.id.rel2)
    RelativeLayout rel2;

    private FragmentActivity mcontent;
    /**
     * Backing data of hotSearchAdapter. In the shown code it is filled only by tv_ok, with one
     * label per active filter, and emptied by tv_ok and tv_clean.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Delivery-cycle options for the filter popup, with ids 1 to 4. Only one can be chosen, and
     * the chosen id is sent as cycle_status.
     */
    private List<SearchZhouBean> cycleStatus = new ArrayList<>();
    /**
     * Weight-bracket options, with ids 1 to 5. tv_ok turns the chosen id into a range string; for
     * example, id 2 becomes 2-5.
     */
    private List<SearchZhouBean> cycleStatusds = new ArrayList<>();
    /**
     * Top-level product types from getTypeList. The children of the tapped entry are copied into
     * twoBean.
     */
    private List<TypeListBean> typeListBean = new ArrayList<>();
    private List<OriginBean> originBeansed = new ArrayList<>();
    /**
     * Children of the tapped top-level type, shown in breed_gridviews. Several can be chosen, and
     * tv_ok joins the chosen ids into goodstype_id.
     */
    private List<TypeListBean.TwoBean> twoBean = new ArrayList<>();
    /**
     * Sort options for menu p1, filled by Data.initFirstData. The selected item's id becomes
     * order_type when p1 closes.
     */
    private List<PopItem> itemList = new ArrayList<>();
    /**
     * Origin options for menu p2, built from the origin list reply. The sids of the selected
     * entries are joined into origin_id.
     */
    private List<PopItem> originBean = new ArrayList<>();
    /**
     * Price sort direction. Each tap on tv_price flips it; true sends order_type 7 and false sends
     * 8.
     */
    private boolean priceBoolean = false;
    /**
     * Expanded state of each filter-popup section. Tapping a section header flips its flag, and
     * getDataView or the tv_breed handler shows or hides the section to match.
     */
    private boolean tvYongtuBoolean = true;
    private boolean tvPeriodBoolean = true;
    private boolean tvBreedBoolean = true;
    private boolean tvMarkBoolean = true;
    private boolean tvSpecificationBoolean = true;
    private boolean tvRepeatBoolean = false;
    private boolean tvPlaceBoolean = false;
    /**
     * Current page and page size. page goes back to 1 on every filter change or refresh and grows
     * by one on each load-more. page_count is also the full-page size that onGetSearchSuccess
     * compares each reply against.
     */
    private int page = 1, page_count = 15;
    /**
     * Filter values sent by getData; an empty string means the filter is not applied. The popup
     * sets cycle, purpose, type, brand, specification and weight, and the two menus set order_type
     * and origin_id.
     */
    private String cycle_status = "", goodspurpose_id = "", goodstype_id = "", goodsbrand_name = "", goodsspecification_name = "", weight = "", origin_id = "", order_type = "",
            province_id = "", city_id = "", area_id = "", name = "";
    /**
     * True when at least one child type in twoBean is selected; it is recomputed on each child
     * tap.
     */
    private boolean aBoolean = false;
    /**
     * Sort menu (p1) and origin menu (p2). Both stay null until initPop runs after the origin list
     * arrives.
     */
    private PopupDownMenu p1, p2;
    /**
     * Fallbacks for title and goodstype_id: getData copies each one into its field when that field
     * is empty.
     */
    private String title = "", titles = "", goodstype_ids = "";
    /**
     * Full-screen filter popup. initPopuptWindow creates it on first use, and the same instance is
     * reused across openings until tv_left sets it to null.
     */
    private PopupWindow popupWindow;
    private Animation animIn, animOut;
    /**
     * Records whether the fragment is currently shown; onHiddenChanged updates it.
     */
    private boolean mUserVisibleHint = true;
    private HotSearchAdapter hotSearchAdapter;
    /**
     * Result rows gathered across pages. A page-1 reply clears it before adding rows.
     */
    private List<GoodsBean> searchBeanList = new ArrayList<>();
    /**
     * Purpose options for the popup's purpose grid. Only one can be chosen, and the chosen id is
     * sent as goodspurpose_id.
     */
    private List<PoseBean> poseBean = new ArrayList<>();


    /**
     * Creates the fragment with s stored under the key str in its arguments bundle.
     */
    public static BNewFragment newInstance(String s) {
        BNewFragment myFragment = new BNewFragment();
        Bundle args = new Bundle();
        args.putString("str", s);
        myFragment.setArguments(args);
        return myFragment;

    }

    /**
     * Wires up the screen and starts all loading. Registering with EventBus here is paired with
     * unregistering in onDestroy. The presenter calls return later through callbacks: menus p1 and
     * p2 appear only once the origin reply reaches onGetOriginListSuccess. The type and purpose
     * replies refill lists that the popup adapters already hold. The cart count is requested only
     * when the uid is non-empty.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        mcontent = getActivity();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tv_title.setText("品种分类");
        Data.initFirstData(itemList);
        // Local option lists; tv_ok sends these ids, not the labels.
        cycleStatus.add(new SearchZhouBean("1", "现货"));
        cycleStatus.add(new SearchZhouBean("2", "10天后发货"));
        cycleStatus.add(new SearchZhouBean("3", "15天后发货"));
        cycleStatus.add(new SearchZhouBean("4", "次月交货"));
        cycleStatusds.add(new SearchZhouBean("1", "2吨以下"));
        cycleStatusds.add(new SearchZhouBean("2", "2-5吨"));
        cycleStatusds.add(new SearchZhouBean("3", "5-10吨"));
        cycleStatusds.add(new SearchZhouBean("4", "10-20吨"));
        cycleStatusds.add(new SearchZhouBean("5", "20吨以上"));
        hotSearchAdapter = new HotSearchAdapter(list, mcontent);
        listView.setAdapter(hotSearchAdapter);
        hotSearchAdapter.notifyDataSetChanged();
        // Tapping any active-filter label opens the filter popup, first dimming the window to half
        // opacity. These are the same steps as the tv_screen button.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                backgroundAlpha(0.5f);
                getPopupWindow();
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
            }
        });
        animIn = AnimationUtils.loadAnimation(mcontent, R.anim.fade_in_anim);
        animOut = AnimationUtils.loadAnimation(mcontent, R.anim.fade_out_anim);
        // The overlay starts hidden; the fade-in runs again each time a menu opens.
        darkView.startAnimation(animIn);
        darkView.setVisibility(View.GONE);
        SearchPresenter.getInstance().getOriginList(this);
        SearchPresenter.getInstance().getOriginLists(this);
        SearchPresenter.getInstance().getTypeList(this);
        SearchPresenter.getInstance().getHotSearch(this);
        BuyGoodsListPosePresenter.getInstance().getGoodsList(this);
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid()))
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        // Loads the first page with empty filters, apart from the titles and goodstype_ids
        // fallbacks that getData applies.
        getData();
    }

    /**
     * A fragment switched by show and hide gets no onResume for that change, so the cart count is
     * refreshed here when the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mUserVisibleHint = false;
            LogUtil.iYx("不可见");
        } else {
            mUserVisibleHint = true;
            LogUtil.iYx("可见");
            if (!TextUtils.isEmpty(CmApplication.getInstance().getUid()))
                ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);

        }
    }

    /**
     * Refreshes the cart badge on each resume, for example after returning from the cart or login
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid()))
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
    }

    /**
     * Builds both drop-down menus from itemList and originBean, so it must run after originBean is
     * filled. Each menu's dismiss listener is where its choice takes effect: however the menu
     * closes, the listener reads the selections, resets to page 1 and reloads.
     */
    private void initPop() {
        Drawable drawableDown = ContextCompat.getDrawable(mcontent, R.drawable.bg_filter_down);
        View viewOne = LayoutInflater.from(mcontent).inflate(R.layout.popup_one_layout, null);
        ListView listView1 = viewOne.findViewById(R.id.pop_listview);
        // Allows one 40 dp row per sort option, capped at 600 px after conversion. For example, 5
        // options give 200 dp, which is kept whole unless it converts to more than 600 px on the
        // device.
        int height1 = Utils.dpToPx(itemList.size() * 40);
        if (height1 > 600) {
            height1 = 600;
        }
        p1 = new PopupDownMenu(mcontent, itemList, ViewGroup.LayoutParams.MATCH_PARENT, height1, viewOne, drawableDown, listView1);
        p1.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
                // Takes the id of the last selected item. When none is selected, order_type keeps
                // its previous value, such as a price sort.
                for (int j = 0; j < itemList.size(); j++) {
                    if (itemList.get(j).aBoolean) {
                        order_type = "" + itemList.get(j).getId();
                    }
                }
                page = 1;
                getData();
                tvSynthesize.setSelected(false);
            }
        });
        View viewTwo = LayoutInflater.from(mcontent).inflate(R.layout.popup_two_layout, null);
        NoScrollGridView gridView2 = viewTwo.findViewById(R.id.pop_gridview);
        // Lays origins out in rows of four using integer division plus one. For example, 10
        // origins give 10/4+1 = 3 rows, or 120 dp, and 8 origins also give 3 rows.
        int height2 = Utils.dpToPx((originBean.size() / 4 + 1) * 40);
        if (height2 > 600) {
            height2 = 600;
        }
        p2 = new PopupDownMenu(mcontent, originBean, ViewGroup.LayoutParams.MATCH_PARENT, height2, viewTwo, drawableDown, gridView2);
        p2.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
                String origin_ids = "";
                for (int j = 0; j < originBean.size(); j++) {
                    if (originBean.get(j).aBoolean) {
                        // Builds a comma list with a leading comma. For example, sids 11 and 13
                        // give ,11,13, and substring(1) below trims it to 11,13.
                        origin_ids = origin_ids + "," + originBean.get(j).getSid();
                    }
                }
                if (TextUtils.isEmpty(origin_ids)) {
                    origin_id = "";
                } else {
                    origin_id = origin_ids.substring(1, origin_ids.length());
                }
                tvRegion.setSelected(false);
                page = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.cancel_tv, R.id.my_notify_img, R.id.tv_price, R.id.tv_region,
            R.id.tv_screen, R.id.tv_synthesize, R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                page = 1;
                getData();
                break;
            case R.id.my_notify_img:
                // Without a uid, the cart is not opened and the login flow starts instead.
                if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                } else {
                    Login.getLogin(getActivity());
                }
                break;
            case R.id.tv_price:
                priceBoolean = !priceBoolean;
                // Clears the sort menu's selection, so closing p1 later with nothing chosen keeps
                // the price order.
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).aBoolean = false;
                }
                if (priceBoolean) {
                    view.setSelected(true);
                    order_type = "7";
                } else {
                    view.setSelected(false);
                    order_type = "8";
                }
                page = 1;
                getData();
                break;
            case R.id.tv_region:
                if (p2 == null) break;
                darkView.startAnimation(animIn);
                darkView.setVisibility(View.VISIBLE);
                // Drawable alpha runs from 0 to 255, so 100 makes the overlay partly see-through.
                darkView.getBackground().setAlpha(100);
                // p1 and p2 exist only after the origin list has loaded in initPop; a tap before
                // that does nothing.
                if (!p2.popupWindow.isShowing()) {
                    view.setSelected(true);
                    p2.popupWindow.showAsDropDown(view, 0, 5);
                }
                break;
            case R.id.tv_screen:
                // Dims the window to half opacity; the filter popup's dismiss listener restores it
                // to 1.
                backgroundAlpha(0.5f);
                getPopupWindow();
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
                break;
            case R.id.tv_synthesize:
                if (p1 == null) break;
                darkView.startAnimation(animIn);
                darkView.setVisibility(View.VISIBLE);
                darkView.getBackground().setAlpha(100);
                // A further tap while the menu is showing changes nothing here.
                if (!p1.popupWindow.isShowing()) {
                    view.setSelected(true);
                    p1.popupWindow.showAsDropDown(view, 0, 5);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Makes sure popupWindow exists before callers show it. An existing instance is dismissed
     * first so showAtLocation can place it again; otherwise a new one is built from the current
     * list contents.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else {
            initPopuptWindow();
        }
    }

    /**
     * Applies a section's expanded flag: true marks the header selected and shows the body, and
     * false does the reverse.
     */
    private void getDataView(Boolean b, TextView view, View view1) {
        if (!b) {
            view.setSelected(false);
            view1.setVisibility(View.GONE);
        } else {
            view.setSelected(true);
            view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims everything behind the filter popup and
     * 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mcontent.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mcontent.getWindow().setAttributes(lp);
    }

    /**
     * Sends every filter field with the current page to SearchPresenter. The reply goes to
     * onGetSearchSuccess, which hides the loading indicator. The two empty strings fill fixed
     * positions in getGoodstype's argument list.
     */
    private void getData() {
        // An empty title or goodstype_id falls back to titles or goodstype_ids. So after tv_clean
        // empties goodstype_id, it is refilled from goodstype_ids here.
        if (TextUtils.isEmpty(title)) {
            title = titles;
        }
        if (TextUtils.isEmpty(goodstype_id)) {
            goodstype_id = goodstype_ids;
        }
        showLoading();
        SearchPresenter.getInstance().getGoodstype("" + page, "" + page_count, cycle_status, goodstype_id, goodsbrand_name, goodsspecification_name
                , "", "", weight, origin_id, order_type, province_id, city_id, area_id, title, goodspurpose_id, this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page; onGetSearchSuccess appends the rows because page is above 1.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, so the old rows are cleared when the reply arrives.
        page = 1;
        getData();
    }

    /**
     * Inflates the filter popup and binds its sections to the fragment's option lists. Each grid
     * adapter holds the same list objects the fragment keeps, so selections survive closing and
     * reopening the popup. Only tv_ok turns selections into filter fields and tv_clean resets
     * them; closing the popup any other way leaves the fields unchanged.
     */
    protected void initPopuptWindow() {
        View popupWindow_view = View.inflate(mcontent, R.layout.popu_screen, null);
        TextView tv_period = popupWindow_view.findViewById(R.id.tv_period);
        TextView tv_breed = popupWindow_view.findViewById(R.id.tv_breed);
        TextView tv_mark = popupWindow_view.findViewById(R.id.tv_mark);
        TextView tv_repeat = popupWindow_view.findViewById(R.id.tv_repeat);
        TextView tv_place = popupWindow_view.findViewById(R.id.tv_place);
        TextView tv_specification = popupWindow_view.findViewById(R.id.tv_specification);
        TextView tv_title = popupWindow_view.findViewById(R.id.tv_title);
        TextView tv_left = popupWindow_view.findViewById(R.id.tv_left);
        TextView tv_yongtu = popupWindow_view.findViewById(R.id.tv_yongtu);
        TextView tv_breed_text = popupWindow_view.findViewById(R.id.tv_breed_text);
        ScrollView lin = popupWindow_view.findViewById(R.id.lin);
        final LinearLayout repeat_lin = popupWindow_view.findViewById(R.id.repeat_lin);
        NoScrollGridView gv_gridview = popupWindow_view.findViewById(R.id.gv_gridview);
        final NoScrollGridView breed_gridview = popupWindow_view.findViewById(R.id.breed_gridview);
        final NoScrollGridView breed_gridviews = popupWindow_view.findViewById(R.id.breed_gridviews);
        final NoScrollGridView repeat_gridview = popupWindow_view.findViewById(R.id.repeat_gridview);
        final NoScrollGridView yongtu = popupWindow_view.findViewById(R.id.yongtu);
        EditText mark_et1 = popupWindow_view.findViewById(R.id.mark_et1);
        EditText goodsspecification_et1 = popupWindow_view.findViewById(R.id.goodsspecification_et1);
        EditText edit1 = popupWindow_view.findViewById(R.id.edit1);
        EditText edit2 = popupWindow_view.findViewById(R.id.edit2);
        TextView tv_clean = popupWindow_view.findViewById(R.id.tv_clean);
        TextView tv_ok = popupWindow_view.findViewById(R.id.tv_ok);
        tv_title.setText("筛选");
        final SearchYongtuGridViewAdapter searchYongtuGridViewAdapter = new SearchYongtuGridViewAdapter(poseBean, getActivity());
        yongtu.setAdapter(searchYongtuGridViewAdapter);
        searchYongtuGridViewAdapter.notifyDataSetChanged();
        // Purpose grid: only one can be chosen, and tapping the chosen item again clears it.
        yongtu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < poseBean.size(); i++) {
                    if (i == position) {
                        poseBean.get(position).aBoolean = !poseBean.get(position).aBoolean;
                    } else {
                        poseBean.get(i).aBoolean = false;
                    }
                }
                searchYongtuGridViewAdapter.notifyDataSetChanged();
            }
        });
        final SearchSxGridViewAdapter screenGridViewAdapter = new SearchSxGridViewAdapter(cycleStatus, mcontent);
        gv_gridview.setAdapter(screenGridViewAdapter);
        gv_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry flips and all others are cleared, so at most one cycle is
                // chosen.
                for (int i = 0; i < cycleStatus.size(); i++) {
                    if (i == position) {
                        cycleStatus.get(position).aBoolean = !cycleStatus.get(position).aBoolean;
                    } else {
                        cycleStatus.get(i).aBoolean = false;
                    }
                }
                screenGridViewAdapter.notifyDataSetChanged();
            }
        });
        final SearchTypeGridViewAdapter flowlayoutAdapter = new SearchTypeGridViewAdapter(typeListBean, mcontent);
        breed_gridview.setAdapter(flowlayoutAdapter);
        flowlayoutAdapter.notifyDataSetChanged();
        final SearchTypechindViewAdapter flowlayoutAdapters = new SearchTypechindViewAdapter(twoBean, mcontent);
        breed_gridviews.setAdapter(flowlayoutAdapters);
        flowlayoutAdapters.notifyDataSetChanged();
        // Restores the two-level view when a type was chosen earlier: the child grid and the
        // chosen type's name replace the top grid.
        for (int i = 0; i < typeListBean.size(); i++) {
            if (typeListBean.get(i).aBoolean) {
                breed_gridview.setVisibility(View.GONE);
                breed_gridviews.setVisibility(View.VISIBLE);
                tv_breed_text.setVisibility(View.VISIBLE);
                tv_breed_text.setText(typeListBean.get(i).getName());
            }
        }
        breed_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the type as chosen, clears its children's selections and shows them in the
                // child grid. Other types' flags are not touched here; tv_breed_text clears them
                // all.
                typeListBean.get(position).aBoolean = true;
                twoBean.clear();
                for (int m = 0; m < typeListBean.get(position).getTwo().size(); m++) {
                    typeListBean.get(position).getTwo().get(m).aBoolean = false;
                }
                twoBean.addAll(typeListBean.get(position).getTwo());
                breed_gridview.setVisibility(View.GONE);
                breed_gridviews.setVisibility(View.VISIBLE);
                tv_breed_text.setVisibility(View.VISIBLE);
                tv_breed_text.setText(typeListBean.get(position).getName());
                tv_breed_text.setTextColor(getResources().getColor(R.color.color_2e5a));
                flowlayoutAdapters.notifyDataSetChanged();
            }
        });
        tv_breed_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chosen type's name returns to the top grid and clears every type and
                // child selection.
                for (int i = 0; i < typeListBean.size(); i++) {
                    typeListBean.get(i).aBoolean = false;
                    for (int j = 0; j < typeListBean.get(i).getTwo().size(); j++) {
                        typeListBean.get(i).getTwo().get(j).aBoolean = false;
                    }
                }
                breed_gridview.setVisibility(View.VISIBLE);
                breed_gridviews.setVisibility(View.GONE);
                tv_breed_text.setVisibility(View.GONE);
            }
        });
        breed_gridviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Several children can be chosen; each tap flips only the tapped one.
                twoBean.get(position).aBoolean = !twoBean.get(position).aBoolean;
                aBoolean = false;
                for (int i = 0; i < twoBean.size(); i++) {
                    if (twoBean.get(i).aBoolean) {
                        aBoolean = true;
                    }
                }
                flowlayoutAdapters.notifyDataSetChanged();
            }
        });
        final SearchSxGridViewAdapter repeatGridviewAdapter = new SearchSxGridViewAdapter(cycleStatusds, mcontent);
        repeat_gridview.setAdapter(repeatGridviewAdapter);
        repeatGridviewAdapter.notifyDataSetChanged();
        repeat_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At most one weight bracket is chosen; tapping the chosen one again clears it.
                for (int i = 0; i < cycleStatusds.size(); i++) {
                    if (i == position) {
                        cycleStatusds.get(position).aBoolean = !cycleStatusds.get(position).aBoolean;
                    } else {
                        cycleStatusds.get(i).aBoolean = false;
                    }
                }
                repeatGridviewAdapter.notifyDataSetChanged();
            }
        });

        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a lower bound clears the preset weight brackets, because tv_ok prefers a
                // preset over the typed range. Emptying the text does not bring a preset back.
                if (!TextUtils.isEmpty(s.toString())) {
                    for (int i = 0; i < cycleStatusds.size(); i++) {
                        cycleStatusds.get(i).aBoolean = false;
                    }
                    repeatGridviewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing an upper bound clears the presets in the same way.
                if (!TextUtils.isEmpty(s.toString())) {
                    for (int i = 0; i < cycleStatusds.size(); i++) {
                        cycleStatusds.get(i).aBoolean = false;
                    }
                    repeatGridviewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_period.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPeriodBoolean = !tvPeriodBoolean;
                getDataView(tvPeriodBoolean, tv_period, gv_gridview);
            }
        });
        tv_yongtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYongtuBoolean = !tvYongtuBoolean;
                getDataView(tvYongtuBoolean, tv_yongtu, yongtu);
            }
        });
        tv_breed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBreedBoolean = !tvBreedBoolean;
                // Collapsing hides both grids. Expanding shows the child grid instead of the top
                // grid when a type is already chosen.
                if (!tvBreedBoolean) {
                    tv_breed.setSelected(false);
                    breed_gridview.setVisibility(View.GONE);
                    breed_gridviews.setVisibility(View.GONE);
                } else {
                    tv_breed.setSelected(true);
                    breed_gridview.setVisibility(View.VISIBLE);
                    for (int i = 0; i < typeListBean.size(); i++) {
                        if (typeListBean.get(i).aBoolean) {
                            breed_gridview.setVisibility(View.GONE);
                            breed_gridviews.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        tv_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMarkBoolean = !tvMarkBoolean;
                getDataView(tvMarkBoolean, tv_mark, mark_et1);
            }
        });
        tv_specification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSpecificationBoolean = !tvSpecificationBoolean;
                getDataView(tvSpecificationBoolean, tv_specification, goodsspecification_et1);
            }
        });
        tv_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRepeatBoolean = !tvRepeatBoolean;
                getDataView(tvRepeatBoolean, tv_repeat, repeat_lin);
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the instance means the next opening rebuilds the popup from scratch.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        // Focusable popup that fills the screen. SOFT_INPUT_ADJUST_RESIZE lets the keyboard resize
        // it, so the text fields stay reachable.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        lin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false, so the scroll view still handles the touch itself.
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close, including tv_ok and tv_left, so the window is not left
                // dimmed.
                backgroundAlpha(1f);
            }
        });

        // Resets every filter selection and input, and the filter fields that tv_ok builds, hides
        // the active-filter row and reloads.
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < cycleStatus.size(); i++) {
                    cycleStatus.get(i).aBoolean = false;
                }
                twoBean.clear();
                for (int i = 0; i < poseBean.size(); i++) {
                    poseBean.get(i).aBoolean = false;
                }
                // A chained assignment sets all seven fields to the same empty string. order_type
                // is not reset, so the chosen sort stays.
                cycle_status = goodstype_id = weight = origin_id = goodsbrand_name = goodsspecification_name = goodspurpose_id = "";
                for (int i = 0; i < typeListBean.size(); i++) {
                    typeListBean.get(i).aBoolean = false;
                }
                breed_gridview.setVisibility(View.VISIBLE);
                breed_gridviews.setVisibility(View.GONE);
                goodsspecification_et1.setText("");
                edit1.setText("");
                edit2.setText("");
                mark_et1.setText("");
                for (int i = 0; i < cycleStatusds.size(); i++) {
                    cycleStatusds.get(i).aBoolean = false;
                }
                for (int i = 0; i < originBeansed.size(); i++) {
                    originBeansed.get(i).aBoolean = false;
                }
                repeatGridviewAdapter.notifyDataSetChanged();
                screenGridViewAdapter.notifyDataSetChanged();
                flowlayoutAdapters.notifyDataSetChanged();
                searchYongtuGridViewAdapter.notifyDataSetChanged();
                list.clear();
                rel2.setVisibility(View.GONE);
                page = 1;
                // Reloads with the cleared fields while the popup stays open.
                getData();
            }
        });
        // Rebuilds the filter fields from the popup state and adds one label per active filter to
        // list, for the strip above the results.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the fields first so filters deselected since the last apply are dropped.
                // goodsspecification_name is overwritten from its text field below.
                cycle_status = "";
                goodstype_id = "";
                weight = "";
                origin_id = "";
                goodsbrand_name = "";
                goodspurpose_id = "";
                list.clear();
                for (int i = 0; i < cycleStatus.size(); i++) {
                    if (cycleStatus.get(i).aBoolean) {
                        cycle_status = cycleStatus.get(i).getId();
                        list.add("周期");
                    }
                }
                for (int i = 0; i < poseBean.size(); i++) {
                    if (poseBean.get(i).aBoolean) {
                        goodspurpose_id = poseBean.get(i).getId();
                        list.add("用途");
                    }
                }
                goodsbrand_name = mark_et1.getText().toString();
                if (!TextUtils.isEmpty(goodsbrand_name)) {
                    list.add("含量");
                }
                for (int i = 0; i < typeListBean.size(); i++) {
                    if (typeListBean.get(i).aBoolean) {
                        // Joins the chosen child ids of chosen types; for example, ids 21 and 22
                        // give 21,22. The label is added only once, with the first id.
                        for (int j = 0; j < typeListBean.get(i).getTwo().size(); j++) {
                            if (typeListBean.get(i).getTwo().get(j).aBoolean) {
                                if (TextUtils.isEmpty(goodstype_id)) {
                                    goodstype_id = typeListBean.get(i).getTwo().get(j).getId();
                                    list.add("品种");
                                } else {
                                    goodstype_id = goodstype_id + "," + typeListBean.get(i).getTwo().get(j).getId();
                                }
                            }
                        }
                    }
                }
                goodsspecification_name = goodsspecification_et1.getText().toString();
                if (!TextUtils.isEmpty(goodsspecification_name)) {
                    list.add("规格");
                }
                for (int i = 0; i < cycleStatusds.size(); i++) {
                    if (cycleStatusds.get(i).aBoolean) {
                        // Maps the chosen bracket id to the range string sent to the server: 1
                        // gives 0-2, 2 gives 2-5, 3 gives 5-15, 4 gives 15-20 and 5 gives
                        // 20-100000.
                        switch (cycleStatusds.get(i).getId()) {
                            case "1":
                                weight = "0-2";
                                break;
                            case "2":
                                weight = "2-5";
                                break;
                            case "3":
                                weight = "5-15";
                                break;
                            case "4":
                                weight = "15-20";
                                break;
                            case "5":
                                weight = "20-100000";
                                break;
                            default:
                                break;
                        }
                        list.add("件重");
                    }
                }
                // The typed range is used only when no bracket is chosen. For example, a lower
                // bound of 3 with no upper bound gives 3-100000.
                if (TextUtils.isEmpty(weight)) {
                    weight = getWeightRange(edit1, edit2);
                    if (!TextUtils.isEmpty(weight)) {
                        list.add("件重");
                    }
                }
                // Redraws the strip with the new labels. rel2 is shown when at least one label
                // exists; an empty list leaves its visibility as it was.
                hotSearchAdapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    rel2.setVisibility(View.VISIBLE);
                }
                page = 1;
                getData();
                // Dismissing fires the listener that restores the window alpha.
                popupWindow.dismiss();
            }
        });
    }

    // Builds a "min-max" weight range from the two inputs, defaulting to 0 and 100000
    private String getWeightRange(EditText edit1, EditText edit2) {
        // Both fields empty means no typed range.
        if (TextUtils.isEmpty(edit1.getText().toString()) && TextUtils.isEmpty(edit2.getText().toString())) {
            return "";
        }
        String result;
        if (TextUtils.isEmpty(edit1.getText().toString())) {
            result = "0-";
        } else {
            result = edit1.getText().toString() + "-";
        }
        if (TextUtils.isEmpty(edit2.getText().toString())) {
            result = result + "100000";
        } else {
            result = result + edit2.getText().toString();
        }
        return result;
    }

    //获取商品搜索数据接口成功回调
    @Override
    public void onGetSearchSuccess(NewSearchBean newSearchBean) {
        // Stops the refresh and load-more spinners and switches from the search panel to the
        // results view.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        scrollable.setVisibility(View.GONE);
        cancelTv.setVisibility(View.INVISIBLE);
        line1.setVisibility(View.VISIBLE);
        relCart.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        // Page 1 replaces the rows, while later pages append to them. A null goods list shows the
        // empty label.
        if (page == 1) {
            searchBeanList.clear();
        }
        if (newSearchBean.getGoodsBean() == null) {
            emptyResultTv.setVisibility(View.VISIBLE);
        } else {
            emptyResultTv.setVisibility(View.GONE);
            // A page with fewer or more rows than page_count stops further load-more. With 15 per
            // page, 15 rows keep it on and 9 rows end it.
            if (newSearchBean.getGoodsBean().size() != page_count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            searchBeanList.addAll(newSearchBean.getGoodsBean());
        }
        // A new adapter over the whole gathered list is set on each reply, so the list redraws
        // every row loaded so far.
        final SearchListAdapter searchListAdapter = new SearchListAdapter(searchBeanList, mcontent, "2");
        noscrolllistView.setAdapter(searchListAdapter);
        searchListAdapter.notifyDataSetChanged();
    }

    //获取品牌搜索接口成功回调
    @Override
    public void onGetBrandSearchSuccess(List<BrandScarchBean> list) {

    }

    //获取产地列表接口成功回调
    @Override
    public void onGetOriginListSuccess(List<CityBean> cityBeans) {
        // Each origin becomes a PopItem with its index, 0, its id and its text. initPop then
        // builds both menus from the filled lists.
        for (int i = 0; i < cityBeans.size(); i++) {
            originBean.add(new PopItem(i, 0, cityBeans.get(i).getId(), cityBeans.get(i).getText()));
        }
        initPop();
    }

    //获取产地列表接口成功回调
    @Override
    public void onGetOriginListsSuccess(List<OriginBean> originBean) {

    }

    //获取品种列表接口成功回调
    @Override
    public void onGetTypeListSuccess(List<TypeListBean> typeList) {
        // The list is cleared before copying, so a null reply leaves the type list empty.
        typeListBean.clear();
        if (typeList != null) {
            // Copied into the same list, so a filter popup built before the reply shows it too.
            typeListBean.addAll(typeList);
        }
    }

    //获取热门搜索接口成功回调
    @Override
    public void onGetHotSearchSuccess(List<OriginBean> list) {

    }

    @Override
    public void onGetAddShoppingCartSuccess(String result) {
        // Refreshes the badge so it counts the item just added.
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid()))
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        hideLoading();
        showToast("添加成功");
    }

    @Override
    public void onGetShoppingCartEditSuccess(String result) {

    }

    @Override
    public void onGetShoppingCartListSuccess(List<ShoppingCartListBean> list) {

    }

    //查询用户购物车商品数量接口成功回调
    @Override
    public void onGetShoppingCartCountSuccess(String result) {
        // A null count hides the badge; any other string, including 0, is shown as it is.
        if (result == null) {
            myNotify.setVisibility(View.GONE);
        } else {
            myNotify.setVisibility(View.VISIBLE);
            myNotify.setText(result);
        }
    }

    @Override
    public void onGetShoppingCartDelSuccess(String result) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(final SearchListAdapter.ResouresInfoEvent event) {
        // Only events tagged 2, the tag this fragment gives SearchListAdapter, add to the cart.
        // The item is added under the current uid.
        if (event.type.equals("2")) {
            showLoading();
            ShoppingCartPresenter.getInstance().getAddShoppingCart(CmApplication.getInstance().getUid(), event.goods_id, event.number, this);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_produc_list;
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, so events stop reaching this fragment.
        EventBus.getDefault().unregister(this);    //解除订阅
        super.onDestroy();
    }

    @Override
    public void onGetGoodsListSuccess(List<PoseBean> list) {
        // A null reply keeps the previous purpose list.
        if (list != null) {
            // Fills the purpose list that the popup's purpose grid shows, also when the popup was
            // built before the reply. A null result keeps the previous list.
            poseBean.clear();
            poseBean.addAll(list);
        }
    }
}
