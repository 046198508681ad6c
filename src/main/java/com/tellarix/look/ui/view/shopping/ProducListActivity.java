/*
 * Shows a paged, filterable goods list and sends add-to-cart requests. onCreate reads a title and
 * category from the intent and asks presenters for option lists, hot searches, the usage list and
 * the cart count, then runs the first query. Viewer callbacks fill shared lists that back two
 * dropdown popups and a right-side filter panel. Choices live as aBoolean flags on list items and
 * become query strings only when a dropdown closes or the panel is confirmed, and each time page
 * is reset to 1 before getData runs. Page 1 replaces the results and later pages append to them,
 * while cart additions arrive through EventBus and refresh the badge.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.login.Login;
import com.tellarix.look.ui.view.home.adapter.HotSearchAdapter;
import com.tellarix.look.ui.view.home.adapter.SearchListAdapter;
import com.tellarix.look.ui.view.home.adapter.SearchSxGridSedViewAdapter;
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
 * The activity is passed as the viewer to the search, cart and usage presenters, so their replies
 * land in the callbacks below and update fields that the popups read directly.
 */
public class ProducListActivity extends BaseActivity implements TextWatcher, OnRefreshLoadMoreListener, IGetSearchViewer,
        IGetShoppingCartViewer, IGetBuyGoodsListposeViewer {
    @BindView(R.id.fl_search_hot)
    FlowLayout flSearchHot;
    @BindView(R.id.back_iv)
    TextView backIv;
    @BindView(R.id.scrollable2)
    ScrollView scrollable2;
    @BindView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    @BindView(R.id.empty_result_tv)
    TextView emptyResultTv;
    @BindView(R.id.scrollable)
    ScrollView scrollable;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Dim overlay shown behind the sort and region dropdowns; the dropdowns' dismiss listeners
     * fade it out and hide it again.
     */
    @BindView(R.id.main_darkview)
    View darkView;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    /**
     * Horizontal strip of filter chips built from list; tapping any chip opens the filter panel.
     */
    @BindView(R.id.listView)
    HorizontalListView listView;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.line1)
    LinearLayout line1;
    /**
     * Cart count badge, updated by onGetShoppingCartCountSuccess.
     */
    @BindView(R.id.my_notify)
    TextView myNotify;
    /**
     * Holds the chip strip; confirming the panel shows it when at least one chip exists, and the
     * reset button hides it.
     */
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.rel_cart)
    RelativeLayout relCart;
    @BindView(R.id.my_notify_img)
    ImageView myNotifyImg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    /**
     * Sort dropdown over itemList and region dropdown over originBean; both stay null until the
     * origin list reply runs initPop, and the click handler ignores their buttons until then.
     */
    private PopupDownMenu p1;
    private PopupDownMenu p2;


    private HotSearchAdapter hotSearchAdapter;
    /**
     * Labels of the active filters shown as chips; tvOk rebuilds it and the reset clears it, and
     * hotSearchAdapter wraps this same list, so notifying that adapter redraws the strip.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Fixed cycle options with single selection; the flagged id becomes cycle_status on confirm.
     */
    private List<SearchZhouBean> cycleStatus = new ArrayList<>();
    /**
     * Fixed weight bands with ids "1" to "5"; tvOk maps the flagged id to a range string for
     * weight.
     */
    private List<SearchZhouBean> cycleStatusds = new ArrayList<>();
    /**
     * Categories from the type list reply, where a parent's aBoolean marks it as opened; twoBean
     * holds the children of the opened parent shown in the second grid.
     */
    private List<TypeListBean> typeListBean = new ArrayList<>();
    /**
     * Origins for the panel's place grid, filled by onGetOriginListsSuccess; its flagged id
     * becomes origin_id on confirm.
     */
    private List<OriginBean> originBeansed = new ArrayList<>();
    private List<TypeListBean.TwoBean> twoBean = new ArrayList<>();
    /**
     * Sort options filled by Data.initFirstData; p1's dismiss listener reads their flags into
     * order_type.
     */
    private List<PopItem> itemList = new ArrayList<>();
    /**
     * Region options built from the origin list reply; several may be flagged, and p2's dismiss
     * listener joins their sids into origin_id.
     */
    private List<PopItem> originBean = new ArrayList<>();
    /**
     * Price sort direction toggled by tv_price; true sends "7" and false sends "8" as order_type.
     */
    private boolean priceBoolean = false;
    /**
     * Expanded state of each panel section, kept in fields so it outlives a rebuilt panel; usage,
     * period, breed, mark and specification start true, while repeat and place start false.
     */
    private boolean tvYongtuBoolean = true;
    private boolean tvPeriodBoolean = true;
    private boolean tvBreedBoolean = true;
    private boolean tvMarkBoolean = true;
    private boolean tvSpecificationBoolean = true;
    private boolean tvRepeatBoolean = false;
    private boolean tvPlaceBoolean = false;
    /**
     * Filter panel, built on first use and then reused; it is rebuilt only after the left button
     * sets this field back to null.
     */
    private PopupWindow popupWindow;
    /**
     * 1-based page number; every filter change resets it to 1 so onGetSearchSuccess clears old
     * results, and load-more increments it. page_count is both the page size sent and the test for
     * the last page.
     */
    private int page = 1;
    private int page_count = 15;
    /**
     * Query fields passed as strings to getGoodstype; each starts empty and is set from the popups
     * or the panel.
     */
    private String cycle_status = "";
    private String goodspurpose_id = "";
    private String goodstype_id = "";
    private String goodsbrand_name = "";
    private String goodsspecification_name = "";
    private String weight = "";
    private String origin_id = "";
    private String order_type = "";
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";
    private String name = "";
    /**
     * Scratch flag for the child-category click: true while any child is still flagged.
     */
    private boolean aBoolean = false;
    /**
     * title and goodstype_id are what queries send; when either is empty, getData refills it from
     * titles or goodstype_ids, the intent extras, so clearing the category falls back to the one
     * the screen opened with.
     */
    private String title = "";
    private String titles = "", goodstype_ids = "";
    /**
     * Results accumulated across pages, shown through a new SearchListAdapter on each reply.
     */
    private List<GoodsBean> searchBeanList = new ArrayList<>();
    private Animation animIn;
    private Animation animOut;
    /**
     * Usage options from the usage list reply; the single flagged item sets goodspurpose_id on
     * confirm.
     */
    private List<PoseBean> poseBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produc_list);
        // Views must be bound before the listener and adapter setup below touches them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The extras seed title and category through getData's fallback rather than directly, so
        // later resets can restore them.
        titles = getIntent().getStringExtra("title");
        goodstype_ids = getIntent().getStringExtra("goodstype_id");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Sort options must exist before initPop builds p1 from itemList.
        Data.initFirstData(itemList);
        cycleStatus.add(new SearchZhouBean("1", "现货"));
        cycleStatus.add(new SearchZhouBean("2", "10天后发货"));
        cycleStatus.add(new SearchZhouBean("3", "15天后发货"));
        cycleStatus.add(new SearchZhouBean("4", "次月交货"));
        cycleStatusds.add(new SearchZhouBean("1", "2吨以下"));
        cycleStatusds.add(new SearchZhouBean("2", "2-5吨"));
        cycleStatusds.add(new SearchZhouBean("3", "5-10吨"));
        cycleStatusds.add(new SearchZhouBean("4", "10-20吨"));
        cycleStatusds.add(new SearchZhouBean("5", "20吨以上"));
        // The chip adapter wraps list itself, so tvOk only has to notify it after changing list.
        hotSearchAdapter = new HotSearchAdapter(list, this);
        listView.setAdapter(hotSearchAdapter);
        hotSearchAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dims the activity window while the panel is open; the panel's dismiss listener
                // restores full alpha.
                backgroundAlpha(0.5f);
                getPopupWindow();
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
            }
        });
        // Loaded once and reused by each dropdown open and dismiss; the overlay then starts
        // hidden.
        animIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_anim);
        animOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_anim);
        darkView.startAnimation(animIn);
        darkView.setVisibility(View.GONE);
        // Replies arrive through the viewer callbacks below, and the origin list reply is what
        // creates the dropdowns.
        SearchPresenter.getInstance().getOriginList(this);
        SearchPresenter.getInstance().getOriginLists(this);
        SearchPresenter.getInstance().getTypeList(this);
        SearchPresenter.getInstance().getHotSearch(this);
        BuyGoodsListPosePresenter.getInstance().getGoodsList(this);
        // The cart count is requested only for a logged-in user, judged by a non-empty uid.
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        }
        // First query: page 1 with only the intent's title and category set.
        getData();
    }

    /**
     * Builds both dropdowns from itemList and originBean. It runs from the origin list reply, so
     * p2 sees every region added before it.
     */
    private void initPop() {
        Drawable down = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        View view1 = LayoutInflater.from(this).inflate(R.layout.popup_one_layout, null);
        ListView listView = (ListView) view1.findViewById(R.id.pop_listview);
        // Height grows by 40 per option before conversion and is capped at 600, so a long list
        // scrolls inside the popup. For 20 options dpToPx(800) is computed, and 600 is used if
        // that is larger.
        int height1 = Utils.dpToPx(itemList.size() * 40);
        if (height1 > 600) {
            height1 = 600;
        }
        // p1 wraps itemList itself, so the dismiss listener reads the flags the user set in the
        // dropdown.
        p1 = new PopupDownMenu(this, itemList, ViewGroup.LayoutParams.MATCH_PARENT, height1, view1, down, listView);
        p1.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
                // If several flags are set the last one wins; with none set, order_type keeps its
                // previous value.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).aBoolean) {
                        order_type = itemList.get(i).getId() + "";
                    }
                }
                // A sort change restarts at page 1 so results are replaced rather than appended.
                page = 1;
                getData();
                tvSynthesize.setSelected(false);
            }
        });
        View view2 = LayoutInflater.from(this).inflate(R.layout.popup_two_layout, null);
        NoScrollGridView gridView = (NoScrollGridView) view2.findViewById(R.id.pop_gridview);
        // Regions sit four per row, and integer division plus one gives the row count: 9 regions
        // make 9/4+1 = 3 rows, 120 before conversion. An exact multiple such as 8 also gives 8/4+1
        // = 3.
        int height2 = Utils.dpToPx(((originBean.size() / 4) + 1) * 40);
        if (height2 > 600) {
            height2 = 600;
        }
        p2 = new PopupDownMenu(this, originBean, ViewGroup.LayoutParams.MATCH_PARENT, height2, view2, down, gridView);
        p2.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
                // Multi-select: each flagged sid gets a comma prefix, then the first character is
                // dropped. Sids 3 and 7 give ",3,7" and origin_id "3,7"; with no flags origin_id
                // is empty.
                String origin_ids = "";
                for (int i = 0; i < originBean.size(); i++) {
                    if (originBean.get(i).aBoolean) {
                        origin_ids = origin_ids + "," + originBean.get(i).getSid();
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

    /**
     * Routes toolbar taps: sort and region open dropdowns, price flips the sort direction, screen
     * opens the filter panel, and the paths that change the query reset page to 1.
     */
    @OnClick({R.id.tv_synthesize, R.id.tv_region, R.id.tv_price, R.id.cancel_tv, R.id.tv_screen, R.id.my_notify_img, R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                break;
            case R.id.my_notify_img:
                // The cart requires login, so without a uid the login flow starts instead.
                if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                } else {
                    Login.getLogin(this);
                }
                break;
            case R.id.cancel_tv:
                // Reruns the current query from page 1 without touching any filter.
                page = 1;
                getData();
                break;
            case R.id.tv_region:
                // p2 does not exist until the origin list reply arrives, so the tap is ignored
                // before then.
                if (p2 == null) break;
                darkView.startAnimation(animIn);
                darkView.setVisibility(View.VISIBLE);
                // setAlpha takes 0 to 255, so 100 leaves the overlay partly transparent.
                darkView.getBackground().setAlpha(100);
                if (!p2.popupWindow.isShowing()) {//判断是否显示
                    view.setSelected(true);
                    p2.popupWindow.showAsDropDown(view, 0, 5);
                }
                break;
            case R.id.tv_price:
                // Choosing a price sort clears the sort dropdown's flags, so that dropdown shows
                // no choice until one is picked again.
                priceBoolean = !priceBoolean;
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
            case R.id.tv_synthesize:
                if (p1 == null) break;
                darkView.startAnimation(animIn);
                darkView.setVisibility(View.VISIBLE);
                darkView.getBackground().setAlpha(100);
                if (!p1.popupWindow.isShowing()) {//判断是否显示
                    view.setSelected(true);
                    p1.popupWindow.showAsDropDown(view, 0, 5);
                }
                break;
            case R.id.tv_screen:
                // Dims first, then gets or builds the panel, then shows it from the right edge.
                backgroundAlpha(0.5f);
                getPopupWindow();
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
                break;
        }
    }

    /**
     * Builds the panel on first use. When one already exists it is only dismissed, and the caller
     * then shows that same window again, so flags and typed text survive between openings.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }
    }

    /**
     * Keeps a section header's selected state and its content's visibility in step: true selects
     * and shows, false deselects and hides.
     */
    private void getDataView(Boolean aBoolean, TextView textView, View view) {
        if (!aBoolean) {
            textView.setSelected(false);
            view.setVisibility(View.GONE);
        } else {
            textView.setSelected(true);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it behind the panel and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void getData() {
        // The fallbacks run on every call, so a cleared title or category is refilled from the
        // intent extras before sending.
        if (TextUtils.isEmpty(title)) {
            title = titles;
        }
        if (TextUtils.isEmpty(goodstype_id)) {
            goodstype_id = goodstype_ids;
        }
        // onGetSearchSuccess hides this loading indicator.
        showLoading();
        SearchPresenter.getInstance().getGoodstype(page + "", page_count + "", cycle_status, goodstype_id, goodsbrand_name, goodsspecification_name, "", "", weight, origin_id, order_type, province_id, city_id, area_id, title, goodspurpose_id, this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The next page is appended by onGetSearchSuccess because page is no longer 1.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh keeps every filter and restarts from page 1.
        page = 1;
        getData();
    }

    /**
     * Builds the right-side filter panel. Each grid's adapter wraps one of the shared option
     * lists, and taps only flip aBoolean flags on those items; the query fields change only when
     * the confirm button reads the flags back. The window is focusable and resizes for the
     * keyboard, so the text fields can take input.
     */
    protected void initPopuptWindow() {
        View popupWindow_view = View.inflate(this, R.layout.popu_screen, null);
        TextView tvPeriod = (TextView) popupWindow_view.findViewById(R.id.tv_period);
        TextView tvBreed = (TextView) popupWindow_view.findViewById(R.id.tv_breed);
        TextView tvMark = (TextView) popupWindow_view.findViewById(R.id.tv_mark);
        TextView tvRepeat = (TextView) popupWindow_view.findViewById(R.id.tv_repeat);
        TextView tvPlace = (TextView) popupWindow_view.findViewById(R.id.tv_place);
        TextView tvSpecification = (TextView) popupWindow_view.findViewById(R.id.tv_specification);
        TextView tv = (TextView) popupWindow_view.findViewById(R.id.tv_title);
        TextView left = (TextView) popupWindow_view.findViewById(R.id.tv_left);
        TextView tvYongtu = (TextView) popupWindow_view.findViewById(R.id.tv_yongtu);
        ScrollView lin = (ScrollView) popupWindow_view.findViewById(R.id.lin);
        LinearLayout repeatLin = (LinearLayout) popupWindow_view.findViewById(R.id.repeat_lin);
        NoScrollGridView gvGridview = (NoScrollGridView) popupWindow_view.findViewById(R.id.gv_gridview);
        NoScrollGridView breedGridview = (NoScrollGridView) popupWindow_view.findViewById(R.id.breed_gridview);
        NoScrollGridView breedGridviews = (NoScrollGridView) popupWindow_view.findViewById(R.id.breed_gridviews);
        NoScrollGridView repeatGridview = (NoScrollGridView) popupWindow_view.findViewById(R.id.repeat_gridview);
        NoScrollGridView placeGridview = (NoScrollGridView) popupWindow_view.findViewById(R.id.place_gridview);
        NoScrollGridView yongtu = (NoScrollGridView) popupWindow_view.findViewById(R.id.yongtu);
        EditText markEt1 = (EditText) popupWindow_view.findViewById(R.id.mark_et1);
        EditText goodsspecificationEt1 = (EditText) popupWindow_view.findViewById(R.id.goodsspecification_et1);
        EditText edit1 = (EditText) popupWindow_view.findViewById(R.id.edit1);
        EditText edit2 = (EditText) popupWindow_view.findViewById(R.id.edit2);
        TextView tvClean = (TextView) popupWindow_view.findViewById(R.id.tv_clean);
        TextView tvOk = (TextView) popupWindow_view.findViewById(R.id.tv_ok);
        tv.setText("筛选");
        SearchYongtuGridViewAdapter searchYongtuGridViewAdapter = new SearchYongtuGridViewAdapter(poseBean, this);
        yongtu.setAdapter(searchYongtuGridViewAdapter);
        searchYongtuGridViewAdapter.notifyDataSetChanged();
        yongtu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: the tapped item toggles and every other item clears. With item
                // 1 flagged, tapping 2 flags only 2, and tapping 2 again leaves none flagged.
                for (int i = 0; i < poseBean.size(); i++) {
                    if (i == position) {//判断是否是同一个position
                        poseBean.get(position).aBoolean = !poseBean.get(position).aBoolean;
                    } else {
                        poseBean.get(i).aBoolean = false;
                    }
                }
                searchYongtuGridViewAdapter.notifyDataSetChanged();
            }
        });
        SearchSxGridViewAdapter screenGridViewAdapter = new SearchSxGridViewAdapter(cycleStatus, this);
        gvGridview.setAdapter(screenGridViewAdapter);
        gvGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-selection rule for the cycle options.
                for (int i = 0; i < cycleStatus.size(); i++) {
                    if (i == position) {//判断是否是同一个position
                        cycleStatus.get(position).aBoolean = !cycleStatus.get(position).aBoolean;
                    } else {
                        cycleStatus.get(i).aBoolean = false;
                    }
                }
                screenGridViewAdapter.notifyDataSetChanged();
            }
        });
        SearchTypeGridViewAdapter breedAdapter = new SearchTypeGridViewAdapter(typeListBean, this);
        breedGridview.setAdapter(breedAdapter);
        breedAdapter.notifyDataSetChanged();
        final SearchTypechindViewAdapter breedAdapters = new SearchTypechindViewAdapter(twoBean, this);
        breedGridviews.setAdapter(breedAdapters);
        breedAdapters.notifyDataSetChanged();
        // A parent left open from an earlier confirm means its children should show, so the child
        // grid replaces the parent grid.
        for (int i = 0; i < typeListBean.size(); i++) {
            if (typeListBean.get(i).aBoolean) {
                breedGridview.setVisibility(View.GONE);
                breedGridviews.setVisibility(View.VISIBLE);
            }
        }
        breedGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a parent flags it and all its children, copies the children into twoBean
                // and swaps to the child grid.
                typeListBean.get(position).aBoolean = true;
                twoBean.clear();
                for (int i = 0; i < typeListBean.get(position).getTwo().size(); i++) {
                    typeListBean.get(position).getTwo().get(i).aBoolean = true;
                }
                twoBean.addAll(typeListBean.get(position).getTwo());
                breedGridview.setVisibility(View.GONE);
                breedGridviews.setVisibility(View.VISIBLE);
            }
        });
        breedGridviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Children toggle independently. With children A and B flagged, clearing A keeps
                // the child grid, and clearing B too clears every parent and brings the parent
                // grid back.
                twoBean.get(position).aBoolean = !twoBean.get(position).aBoolean;
                aBoolean = false;
                for (int i = 0; i < twoBean.size(); i++) {
                    if (twoBean.get(i).aBoolean) {
                        aBoolean = true;
                    }
                }
                if (!aBoolean) {
                    for (int i = 0; i < typeListBean.size(); i++) {
                        typeListBean.get(i).aBoolean = false;
                    }
                    breedGridview.setVisibility(View.VISIBLE);
                    breedGridviews.setVisibility(View.GONE);
                }
                breedAdapters.notifyDataSetChanged();
            }
        });
        SearchSxGridViewAdapter screenGridViewAdapters = new SearchSxGridViewAdapter(cycleStatusds, this);
        repeatGridview.setAdapter(screenGridViewAdapters);
        screenGridViewAdapters.notifyDataSetChanged();
        repeatGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The weight bands use the same single-selection rule.
                for (int i = 0; i < cycleStatusds.size(); i++) {
                    if (i == position) {//判断是否是同一个position
                        cycleStatusds.get(position).aBoolean = !cycleStatusds.get(position).aBoolean;
                    } else {
                        cycleStatusds.get(i).aBoolean = false;
                    }
                }
                screenGridViewAdapters.notifyDataSetChanged();
            }
        });
        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a bound clears any band, because tvOk uses a flagged band before the
                // typed range; emptying the text changes nothing.
                if (!TextUtils.isEmpty(s.toString())) {
                    for (int i = 0; i < cycleStatusds.size(); i++) {
                        cycleStatusds.get(i).aBoolean = false;
                    }
                    screenGridViewAdapters.notifyDataSetChanged();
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
                // Same as the minimum field: typing a maximum clears the bands.
                if (!TextUtils.isEmpty(s.toString())) {
                    for (int i = 0; i < cycleStatusds.size(); i++) {
                        cycleStatusds.get(i).aBoolean = false;
                    }
                    screenGridViewAdapters.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        SearchSxGridSedViewAdapter placeGridviewAdapter = new SearchSxGridSedViewAdapter(originBeansed, this);
        placeGridview.setAdapter(placeGridviewAdapter);
        placeGridviewAdapter.notifyDataSetChanged();
        placeGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection for the place grid.
                for (int i = 0; i < originBeansed.size(); i++) {
                    if (i == position) {//判断是否是同一个position
                        originBeansed.get(position).aBoolean = !originBeansed.get(position).aBoolean;
                    } else {
                        originBeansed.get(i).aBoolean = false;
                    }
                }
                placeGridviewAdapter.notifyDataSetChanged();
            }
        });
        tvPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header flips its section's field and passes it to getDataView with the
                // matching content view.
                tvPeriodBoolean = !tvPeriodBoolean;
                getDataView(tvPeriodBoolean, tvPeriod, gvGridview);
            }
        });
        tvYongtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYongtuBoolean = !tvYongtuBoolean;
                getDataView(tvYongtuBoolean, tvYongtu, yongtu);
            }
        });
        tvBreed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBreedBoolean = !tvBreedBoolean;
                // The breed section has two grids; on expand, the child grid shows instead of the
                // parent grid when a parent is open.
                if (!tvBreedBoolean) {
                    tvBreed.setSelected(false);
                    breedGridview.setVisibility(View.GONE);
                    breedGridviews.setVisibility(View.GONE);
                } else {
                    tvBreed.setSelected(true);
                    breedGridview.setVisibility(View.VISIBLE);
                    for (int i = 0; i < typeListBean.size(); i++) {
                        if (typeListBean.get(i).aBoolean) {
                            breedGridview.setVisibility(View.GONE);
                            breedGridviews.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        tvMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMarkBoolean = !tvMarkBoolean;
                getDataView(tvMarkBoolean, tvMark, markEt1);
            }
        });
        tvSpecification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSpecificationBoolean = !tvSpecificationBoolean;
                getDataView(tvSpecificationBoolean, tvSpecification, goodsspecificationEt1);
            }
        });
        tvRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRepeatBoolean = !tvRepeatBoolean;
                getDataView(tvRepeatBoolean, tvRepeat, repeatLin);
            }
        });
        tvPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPlaceBoolean = !tvPlaceBoolean;
                getDataView(tvPlaceBoolean, tvPlace, placeGridview);
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing and nulling the field makes the next opening build a fresh panel from
                // the current lists.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        // The last argument makes the window focusable, so the edit fields can take input.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        lin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false lets the scroll view handle the touch itself.
                return false;

            }
        });
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes the 0.5 window alpha set before showing.
                backgroundAlpha(1f);
            }
        });
        // Reset clears the selections and inputs in the panel, the chips and the filter fields
        // that tvOk builds, then queries again.
        tvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < cycleStatus.size(); i++) {
                    cycleStatus.get(i).aBoolean = false;
                }
                // Emptying twoBean empties the child grid; the parents are cleared below and the
                // parent grid is shown again.
                twoBean.clear();
                for (int i = 0; i < poseBean.size(); i++) {
                    poseBean.get(i).aBoolean = false;
                }
                // The chained assignment empties seven query fields. order_type, title and the
                // region dropdown's flags are left as they are, and getData refills goodstype_id
                // from the intent.
                cycle_status = goodstype_id = weight = origin_id = goodsbrand_name = goodsspecification_name = goodspurpose_id = "";
                for (int i = 0; i < typeListBean.size(); i++) {
                    typeListBean.get(i).aBoolean = false;
                }
                breedGridview.setVisibility(View.VISIBLE);
                breedGridviews.setVisibility(View.GONE);
                goodsspecificationEt1.setText("");
                edit1.setText("");
                edit2.setText("");
                markEt1.setText("");
                for (int i = 0; i < cycleStatusds.size(); i++) {
                    cycleStatusds.get(i).aBoolean = false;
                }
                for (int i = 0; i < originBeansed.size(); i++) {
                    originBeansed.get(i).aBoolean = false;
                }
                placeGridviewAdapter.notifyDataSetChanged();
                screenGridViewAdapters.notifyDataSetChanged();
                screenGridViewAdapter.notifyDataSetChanged();
                breedAdapters.notifyDataSetChanged();
                searchYongtuGridViewAdapter.notifyDataSetChanged();
                // With no chips the strip is hidden.
                list.clear();
                rel2.setVisibility(View.GONE);
                page = 1;
                getData();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the query fields and chip labels from the panel's flags and text.
                // goodsspecification_name is not reset here because the line that reads its field
                // below overwrites it.
                cycle_status = "";
                goodstype_id = "";
                weight = "";
                origin_id = "";
                goodsbrand_name = "";
                goodspurpose_id = "";
                list.clear();
                // Each flagged cycle sets cycle_status and adds a chip; the grid's single
                // selection leaves at most one flagged after taps.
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
                goodsbrand_name = markEt1.getText().toString();
                if (!TextUtils.isEmpty(goodsbrand_name)) {
                    list.add("含量");
                }
                // Collects the flagged children of every open parent into a comma list and adds
                // the chip only with the first id. Children 11 and 12 give goodstype_id "11,12"
                // and one chip; with none, goodstype_id stays empty and getData restores the
                // intent category.
                for (int i = 0; i < typeListBean.size(); i++) {
                    if (typeListBean.get(i).aBoolean) {
                        for (int g = 0; g < typeListBean.get(i).getTwo().size(); g++) {
                            if (typeListBean.get(i).getTwo().get(g).aBoolean) {
                                if (TextUtils.isEmpty(goodstype_id)) {
                                    goodstype_id = typeListBean.get(i).getTwo().get(g).getId();
                                    list.add("品种");
                                } else {
                                    goodstype_id = goodstype_id + "," + typeListBean.get(i).getTwo().get(g).getId();
                                }
                            }
                        }
                    }
                }
                goodsspecification_name = goodsspecificationEt1.getText().toString();
                if (!TextUtils.isEmpty(goodsspecification_name)) {
                    list.add("规格");
                }
                // A flagged band maps its id to a range, for example "1" gives "0-2" and "4" gives
                // "15-20". The typed range from buildRange applies only when no band is flagged.
                for (int i = 0; i < cycleStatusds.size(); i++) {
                    if (cycleStatusds.get(i).aBoolean) {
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
                        }
                        list.add("件重");
                    }
                }
                if (TextUtils.isEmpty(weight)) {
                    weight = buildRange(edit1, edit2);
                    if (!TextUtils.isEmpty(weight)) {
                        list.add("件重");
                    }
                }
                // The place grid sets origin_id after it was emptied above, replacing any regions
                // chosen in the region dropdown.
                for (int i = 0; i < originBeansed.size(); i++) {
                    if (originBeansed.get(i).aBoolean) {
                        origin_id = originBeansed.get(i).getId();
                        list.add("产地");
                    }
                }
                // The chip strip wraps list, so notifying redraws it; here rel2 is only made
                // visible, and only when chips exist.
                hotSearchAdapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    rel2.setVisibility(View.VISIBLE);
                }
                // Resets to page 1 before querying, then closes the panel, whose dismiss listener
                // restores the window alpha.
                page = 1;
                getData();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 拼接并返回数字筛选
     *
     * @param edit1 最小值
     * @param edit2 最大值
     * @return 数字筛选
     */
    private String buildRange(EditText edit1, EditText edit2) {
        // Joins the two bounds as "min-max", filling a missing minimum with 0 and a missing
        // maximum with 100000. Both empty returns "". "3" with an empty maximum gives "3-100000",
        // and an empty minimum with "8" gives "0-8".
        String result = "";
        if (TextUtils.isEmpty(edit1.getText().toString()) && TextUtils.isEmpty(edit2.getText().toString())) {
            return result;
        }
        if (TextUtils.isEmpty(edit1.getText().toString())) {
            result += "0-";
        } else {
            result += edit1.getText().toString() + "-";
        }
        if (TextUtils.isEmpty(edit2.getText().toString())) {
            result += "100000";
        } else {
            result += edit2.getText().toString();
        }
        return result;
    }

    @Override
    public void onGetSearchSuccess(NewSearchBean newSearchBean) {
        // Ends both the refresh and the load-more indicators, since either may have started this
        // query, and swaps the search area for the results.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        scrollable.setVisibility(View.GONE);
        cancelTv.setVisibility(View.INVISIBLE);
        line1.setVisibility(View.VISIBLE);
        relCart.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        // Page 1 replaces the accumulated results, and later pages are appended to them. A null
        // goods list shows the empty-result text.
        if (page == 1) {
            searchBeanList.clear();
        }
        if (newSearchBean.getGoodsBean() == null) {
            emptyResultTv.setVisibility(View.VISIBLE);
        } else {
            emptyResultTv.setVisibility(View.GONE);
            // A short page marks the end: with page_count 15, a reply of 9 items stops further
            // load-more. A full page of 15 keeps it on, and a later short or empty reply ends it.
            if (newSearchBean.getGoodsBean().size() != page_count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            searchBeanList.addAll(newSearchBean.getGoodsBean());
        }
        // A new adapter over the accumulated list is set on every reply.
        SearchListAdapter searchListAdapter = new SearchListAdapter(searchBeanList, this, "2");
        noscrolllistView.setAdapter(searchListAdapter);
        searchListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetOriginListSuccess(List<CityBean> cityBean) {
        // Each city becomes a region option keyed by its list index, and the dropdowns are then
        // built. Options are appended, not replaced.
        for (int i = 0; i < cityBean.size(); i++) {
            originBean.add(new PopItem(i, 0, cityBean.get(i).getId(), cityBean.get(i).getText()));
        }
        initPop();
    }

    @Override
    public void onGetOriginListsSuccess(List<OriginBean> originBean) {
        if (null != originBean) {//产地筛选  产地
            // Copied into the same list, so a screen popup built before the reply shows it too.
            originBeansed.clear();
            originBeansed.addAll(originBean);
        }
    }

    @Override
    public void onGetTypeListSuccess(List<TypeListBean> typeList) {
        // Cleared first, so a null reply leaves no categories.
        typeListBean.clear();
        if (null != typeList) {
            typeListBean.addAll(typeList);
        }
    }

    @Override
    public void onGetAddShoppingCartSuccess(String result) {
        // Refreshes the badge after a successful add.
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        }
        hideLoading();
        showToast("添加成功");
    }

    @Override
    public void onGetShoppingCartCountSuccess(String result) {
        // A null count hides the badge; any other string, including "0", is shown as it is.
        if (result == null) {
            myNotify.setVisibility(View.GONE);
        } else {
            myNotify.setVisibility(View.VISIBLE);
            myNotify.setText(result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(SearchListAdapter.ResouresInfoEvent event) {
        // Only events tagged "2", the tag this screen passes to its SearchListAdapter, add to the
        // cart here.
        if (event.type.equals("2")) {
            showLoading();
            ShoppingCartPresenter.getInstance().getAddShoppingCart(CmApplication.getInstance().getUid(), event.goods_id, event.number, this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super to pair with the registration in onCreate, so events stop
        // reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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

    /**
     * The remaining viewer callbacks have no effect on this screen.
     */
    @Override
    public void onGetBrandSearchSuccess(List<BrandScarchBean> brandScarchBeanList) {

    }

    @Override
    public void onGetShoppingCartListSuccess(List<ShoppingCartListBean> shoppingCartListBean) {

    }

    @Override
    public void onGetHotSearchSuccess(List<OriginBean> originBean) {

    }

    @Override
    public void onGetShoppingCartDelSuccess(String result) {

    }

    @Override
    public void onGetShoppingCartEditSuccess(String result) {

    }

    @Override
    public void onGetGoodsListSuccess(List<PoseBean> list) {
        if (null != list) {
            // A null result keeps the previous usage list. A popup built before the reply shows
            // the same list.
            poseBean.clear();
            poseBean.addAll(list);
        }
    }
}
