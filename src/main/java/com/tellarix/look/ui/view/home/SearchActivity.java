/*
 * Searches goods by keyword and filters, pages the results with pull-to-refresh and load-more, and
 * keeps a shopping-cart badge up to date. Every query goes through getData, which sends the
 * current page and all filter fields to SearchPresenter. Results return in onGetSearchSuccess,
 * which replaces the list on page 1 and appends on later pages. Filter state lives in the
 * activity's string fields and in aBoolean flags on shared option lists: grid taps only set flags,
 * and the dropdown dismiss listeners or the sheet's confirm button turn them into query
 * parameters. The sort and region dropdowns exist only after the origin-list callback builds them;
 * the filter sheet is built on first open and reused until its left button discards it.
 */
package com.tellarix.look.ui.view.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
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
 * 搜索 页面
 */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener, TextWatcher, OnRefreshLoadMoreListener, IGetSearchViewer, IGetShoppingCartViewer, IGetBuyGoodsListposeViewer {
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.back_iv)
    TextView backIv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.fl_search_hot)
    FlowLayout flSearchHot;
    /**
     * Horizontal strip backed by list, with one label per filter applied from the filter sheet;
     * tapping any label reopens that sheet.
     */
    @BindView(R.id.listView)
    HorizontalListView listView;
    @BindView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    /**
     * Hidden by onGetSearchSuccess once results arrive, which gives the screen over to the result
     * area.
     */
    @BindView(R.id.scrollable)
    ScrollView scrollable;
    @BindView(R.id.scrollable2)
    ScrollView scrollable2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shown by the sheet's confirm button when at least one filter label exists, and hidden by its
     * clear button.
     */
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.rel_cart)
    RelativeLayout relCart;
    @BindView(R.id.my_notify)
    TextView myNotify;
    @BindView(R.id.my_notify_img)
    ImageView myNotifyImg;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.empty_result_tv)
    TextView emptyResultTv;
    /**
     * Overlay shown behind the sort and region dropdowns and hidden again by their dismiss
     * listeners.
     */
    @BindView(R.id.main_darkview)
    View darkView;

    /**
     * Sort dropdown over itemList and region dropdown over originBean. Both stay null until
     * onGetOriginListSuccess calls initPop, and the click handlers skip them until then.
     */
    private PopupDownMenu p1;
    private PopupDownMenu p2;
    /**
     * Full-screen filter sheet. It is built on first open and kept, so choices survive reopening,
     * until its left button dismisses it and sets it back to null.
     */
    private PopupWindow popupWindow;
    private HotSearchAdapter hotSearchAdapter;
    /**
     * Labels of the filters applied from the sheet, backing hotSearchAdapter in the horizontal
     * strip; tv_ok rebuilds it and tv_clean empties it.
     */
    private List<String> list = new ArrayList<>();
    private Animation animIn, animOut;
    /**
     * Fixed option lists created in onCreate for delivery periods and weight bands. Grid taps set
     * their aBoolean flags, and tv_ok reads those flags.
     */
    private List<SearchZhouBean> cycleStatus = new ArrayList<>();
    private List<SearchZhouBean> cycleStatusds = new ArrayList<>();
    /**
     * Two-level variety list from onGetTypeListSuccess; twoBean holds the children of the variety
     * currently opened in the sheet.
     */
    private List<TypeListBean> typeListBean = new ArrayList<>();
    private List<BrandScarchBean> brandScarchBean = new ArrayList<>();
    private List<OriginBean> originBeansed = new ArrayList<>();
    private List<TypeListBean.TwoBean> twoBean = new ArrayList<>();
    /**
     * Sort options for p1, filled by Data.initFirstData, and region options for p2, built from the
     * origin callback. Their aBoolean flags carry the choices that the dismiss listeners read.
     */
    private List<PopItem> itemList = new ArrayList<>();
    private List<PopItem> originBean = new ArrayList<>();

    /**
     * Price sort direction. Each price tap flips it and sends order_type "7" when it is true and
     * "8" when it is false.
     */
    private boolean priceBoolean = false;
    /**
     * Expanded state of the filter sheet sections, flipped by their header taps; getDataView shows
     * a section's content when the flag passed to it is true.
     */
    private boolean tvYongtuBoolean = true;//用途
    private boolean tvPeriodBoolean = true;//周期
    private boolean tvBreedBoolean = true;//品种
    private boolean tvMarkBoolean = true;//标记
    private boolean tvSpecificationBoolean = true;//规格
    private boolean tvRepeatBoolean = false;//重量物料
    private boolean tvPlaceBoolean = false;//地区


    /**
     * Page requested next. Every new query resets it to 1, and only onLoadMore raises it.
     * page_count is the page size that onGetSearchSuccess compares against to detect the last
     * page.
     */
    private int page = 1;//默认1开始
    private int page_count = 15;
    /**
     * The values ending in ided are defaults from the launching intent. getData copies one into
     * the active id whenever that id is empty, so clearing filters falls back to these defaults
     * rather than to no value.
     */
    private String goodspurpose_ided = ""; //用途id 默认
    private String goodspurpose_id = ""; //用途id
    /**
     * Query parameters sent by getData, where an empty string means no filter. goodstype_id and
     * origin_id may each hold several ids joined with commas.
     */
    private String cycle_status = "";  //周期
    private String goodstype_id = ""; //品种id
    private String goodstype_ided = ""; //品种id
    private String goodsbrand_name = ""; //标记
    private String goodsspecification_name = ""; //规格
    private String weight = ""; //重量
    private String origin_id = ""; //产地id
    private String order_type = ""; //排序
    private String province_id = "";//省id
    private String city_id = "";  //市id
    private String area_id = "";//县/区id
    private String name = "";

    /**
     * Set by second-level variety taps to whether any child is currently selected.
     */
    private boolean aBoolean = false;

    /**
     * Results shown so far across all pages; cleared when a page-1 response arrives.
     */
    private List<GoodsBean> searchBeanList = new ArrayList<>();//综合 商品

    /**
     * Purpose options delivered by onGetGoodsListSuccess, which replaces this reference rather
     * than copying into the list.
     */
    private List<PoseBean> poseBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Category id passed by the caller. It is kept as the fallback for getData and also used
        // as the initial type filter.
        goodstype_ided = getIntent().getStringExtra("goodstype_id");
        goodstype_id = goodstype_ided;
        refreshLayout.setOnRefreshLoadMoreListener(this);
        searchEt.setOnEditorActionListener(this);
        searchEt.addTextChangedListener(this);
        // Fills the sort options that p1 will display once initPop runs.
        Data.initFirstData(itemList);
        //周期
        cycleStatus.add(new SearchZhouBean("1", "现货"));
        cycleStatus.add(new SearchZhouBean("2", "10天后发货"));
        cycleStatus.add(new SearchZhouBean("3", "15天后发货"));
        cycleStatus.add(new SearchZhouBean("4", "次月交货"));
        // Weight bands whose ids 1 to 5 map to the range strings built in tv_ok.
        cycleStatusds.add(new SearchZhouBean("1", "2吨以下"));
        cycleStatusds.add(new SearchZhouBean("2", "2-5吨"));
        cycleStatusds.add(new SearchZhouBean("3", "5-10吨"));
        cycleStatusds.add(new SearchZhouBean("4", "10-20吨"));
        cycleStatusds.add(new SearchZhouBean("5", "20吨以上"));
        // The strip adapter shares list with tv_ok, which adds the labels and then notifies this
        // adapter.
        hotSearchAdapter = new HotSearchAdapter(list, SearchActivity.this);
        listView.setAdapter(hotSearchAdapter);
        hotSearchAdapter.notifyDataSetChanged();
        // Tapping any applied-filter label opens the filter sheet and dims the window, the same
        // way the screen button does.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                backgroundAlpha(0.5f);
                getPopupWindow();
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
            }
        });
        animIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_anim);
        animOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_anim);
        // The overlay starts hidden; the dropdown handlers fade it in.
        darkView.startAnimation(animIn);
        darkView.setVisibility(View.GONE);
        // Results come back through the callbacks below. The dropdowns are built only when the
        // origin list arrives.
        SearchPresenter.getInstance().getOriginList(this);
        SearchPresenter.getInstance().getOriginLists(this);
        SearchPresenter.getInstance().getTypeList(this);
        SearchPresenter.getInstance().getHotSearch(this);
        // Loads the purpose options shown in the filter sheet.
        BuyGoodsListPosePresenter.getInstance().getGoodsList(SearchActivity.this);
        // The cart count is fetched only for a logged-in user.
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        }
        // A non-empty title extra triggers an immediate search, and "1" also sets the default
        // purpose id to "1". Without the extra, no query runs until the user searches, taps a chip
        // or applies a filter.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("1")) {
                goodspurpose_ided = "1";
                getData();
            } else {
                getData();
            }
        }
    }


    /**
     * Builds the sort and region dropdowns and wires their dismiss listeners, which are where
     * those choices take effect. Each dismissal reads the flags, sets the parameter, resets to
     * page 1 and queries.
     */
    private void initPop() {
        Drawable bgDrawable = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);

        /***-------------------------第一个PopupWindow-------------------****/
        View contentView1 = LayoutInflater.from(this).inflate(R.layout.popup_one_layout, null);
        ListView popListView1 = (ListView) contentView1.findViewById(R.id.pop_listview);
        // Height is 40 dp per row converted to pixels and capped at 600 after conversion; for
        // example, 5 options give dpToPx(200).
        int height1 = Utils.dpToPx(itemList.size() * 40);
        if (height1 > 600) {
            height1 = 600;
        }
        //设置mDropMenu的参数分别为上下文、数据源、宽、高、pop视图、背景Drawable、pop视图中的子控件
        p1 = new PopupDownMenu(this, itemList, ViewGroup.LayoutParams.MATCH_PARENT, height1, contentView1, bgDrawable, popListView1);
        p1.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
                // The button label is updated only when the dropdown has filled both of these
                // result slots.
                if (p1.results[3] != null && p1.results[0] != null) {
                    tvSynthesize.setText(p1.results[0]);
                }
                // When several flags are set, the last one wins. With none set, order_type keeps
                // its previous value, such as a price order.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).aBoolean) {
                        order_type = itemList.get(i).getId() + "";
                    }
                }
                // Dismissing always re-queries from page 1, even when the choice did not change.
                page = 1;
                getData();
                tvSynthesize.setSelected(false);
            }
        });


        /***-------------------------第二个PopupWindow-------------------****/
        View contentView2 = LayoutInflater.from(this).inflate(R.layout.popup_two_layout, null);
        NoScrollGridView popGridView2 = (NoScrollGridView) contentView2.findViewById(R.id.pop_gridview);
        //计算高度
        int height2 = Utils.dpToPx((originBean.size() / 4 + 1) * 40);
        if (height2 > 600) {
            height2 = 600;
        }
        //设置mDropMenu的参数分别为上下文、数据源、宽、高、pop视图、背景Drawable、pop视图中的子控件
        p2 = new PopupDownMenu(this, originBean, ViewGroup.LayoutParams.MATCH_PARENT, height2, contentView2, bgDrawable, popGridView2);
        p2.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
                String s = "";
                // Joins the selected ids with commas. Picks 3 and 7 build ",3,7", and substring(1)
                // drops the leading comma to give "3,7"; picking none clears the region filter.
                for (int i = 0; i < originBean.size(); i++) {
                    if (originBean.get(i).aBoolean) {
                        s = s + "," + originBean.get(i).getSid();
                    }
                }
                if (TextUtils.isEmpty(s)) {
                    origin_id = "";
                } else {
                    origin_id = s.substring(1, s.length());
                }

                tvRegion.setSelected(false);
                page = 1;
                getData();
            }
        });


    }

    @OnClick({R.id.back_iv, R.id.tv_synthesize, R.id.tv_price, R.id.tv_region, R.id.tv_screen, R.id.my_notify_img, R.id.cancel_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Runs the query again from page 1 with the current text and filters.
            case R.id.cancel_tv:
                page = 1;
                SearchActivity.this.getData();
                break;
            case R.id.my_notify_img:
                // Opening the cart needs a logged-in user; otherwise the login flow starts.
                if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                } else {
                    Login.getLogin(this);
                }
                break;
            //综合
            case R.id.tv_synthesize:
                // p1 is built once the origin list has arrived.
                if (p1 == null) {
                    break;
                }
                darkView.startAnimation(animIn);
                darkView.setVisibility(View.VISIBLE);
                // Drawable alpha ranges from 0 to 255, so 100 keeps the results partly visible
                // behind the dropdown.
                darkView.getBackground().setAlpha(100);
                // The dropdown is shown only when it is not already showing, so repeated taps do
                // not stack it. The overlay animation restarts either way.
                if (!p1.popupWindow.isShowing()) {
                    v.setSelected(true);
                    p1.popupWindow.showAsDropDown(v, 0, 5);
                }
                break;
            //价格
            case R.id.tv_price:
                // Clears the sort dropdown's selection so that its next dismissal leaves the price
                // order in place. The first tap sets priceBoolean to true and so sends "7".
                priceBoolean = !priceBoolean;
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).aBoolean = false;
                }
                if (priceBoolean) {
                    v.setSelected(true);
                    order_type = "7";
                } else {
                    v.setSelected(false);
                    order_type = "8";
                }
                page = 1;
                getData();
                break;
            //地区
            case R.id.tv_region:
                if (p2 == null) {
                    break;
                }
                darkView.startAnimation(animIn);
                darkView.setVisibility(View.VISIBLE);
                darkView.getBackground().setAlpha(100);
                if (!p2.popupWindow.isShowing()) {
                    v.setSelected(true);
                    p2.popupWindow.showAsDropDown(v, 0, 5);
                }

                break;
            //筛选
            case R.id.tv_screen:
                // Dims the window first; the sheet's dismiss listener sets the alpha back to 1.
                backgroundAlpha(0.5f);
                getPopupWindow();
                popupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
                break;

        }
    }


    /**
     * Builds the filter sheet on first use. When one exists, it is dismissed and kept, and the
     * caller then shows that same instance again, so earlier choices and typed text remain.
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
     * Shows or hides a section's content and marks its header selected to match the flag passed
     * in.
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
     * Sets the alpha of the whole activity window: 0.5 dims it behind the filter sheet and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Handles the keyboard send action or an Enter key. For a key event, only the key-up runs the
     * query; the key-down is consumed with true so that one press does not search twice. Empty
     * text still searches, using the filters alone.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if ((actionId == EditorInfo.IME_ACTION_SEND) || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_UP)
                return true;
            page = 1;
            if (TextUtils.isEmpty(searchEt.getText().toString())) {
                getData();
            } else {
                getData();
            }
            return true;
        }
        return false;
    }

    /**
     * Text changes are not acted on. A search runs only from the editor action, the cancel button,
     * a hot-search chip or a filter change.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Every query goes through here. It fills empty type and purpose ids from the intent defaults,
     * shows the loader that onGetSearchSuccess hides, and sends the page, page size, all filters
     * and the search text. The two empty string arguments fill positions this screen never sets.
     */
    private void getData() {
        if (TextUtils.isEmpty(goodstype_id)) {
            goodstype_id = goodstype_ided;
        }
        if (TextUtils.isEmpty(goodspurpose_id)) {
            goodspurpose_id = goodspurpose_ided;
        }
        showLoading();
        SearchPresenter.getInstance().getGoodstype(page + "", page_count + "", cycle_status, goodstype_id, goodsbrand_name, goodsspecification_name, "", "", weight, origin_id, order_type, province_id, city_id, area_id, searchEt.getText().toString(), goodspurpose_id, this);
    }

    /**
     * Moves to the next page; onGetSearchSuccess then appends because page is no longer 1.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    /**
     * Pull-to-refresh starts again from page 1, and the response replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }


    /**
     * Builds the filter sheet. Grid taps only change aBoolean flags on the shared lists, and
     * section headers only change visibility. Nothing reaches the query until tv_ok converts the
     * flags and text into parameters, or tv_clean resets them.
     */
    protected void initPopuptWindow() {
        View v = View.inflate(this, R.layout.popu_screen, null);
        final TextView tv_period = (TextView) v.findViewById(R.id.tv_period); //周期
        final TextView tv_breed = (TextView) v.findViewById(R.id.tv_breed); //品种
        final TextView tv_mark = (TextView) v.findViewById(R.id.tv_mark); //标记
        final TextView tvRepeat = (TextView) v.findViewById(R.id.tv_repeat);//重量物料
        final TextView tvPlace = (TextView) v.findViewById(R.id.tv_place);//产地
        final TextView tv_specification = (TextView) v.findViewById(R.id.tv_specification);//规格
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        TextView tvLeft = (TextView) v.findViewById(R.id.tv_left);
        final TextView tv_yongtu = (TextView) v.findViewById(R.id.tv_yongtu);
        final TextView tv_breed_text = (TextView) v.findViewById(R.id.tv_breed_text);
        ScrollView linScroll = (ScrollView) v.findViewById(R.id.lin);
        LinearLayout repeat_lin = (LinearLayout) v.findViewById(R.id.repeat_lin);
        NoScrollGridView gv_gridview = (NoScrollGridView) v.findViewById(R.id.gv_gridview);
        //品种
        NoScrollGridView breed_gridview = (NoScrollGridView) v.findViewById(R.id.breed_gridview);
        //品种详情
        NoScrollGridView breed_gridviews = (NoScrollGridView) v.findViewById(R.id.breed_gridviews);
        //重量物料
        NoScrollGridView repeat_gridview = (NoScrollGridView) v.findViewById(R.id.repeat_gridview);
        //用途
        NoScrollGridView yongtu = (NoScrollGridView) v.findViewById(R.id.yongtu);

        EditText mark_et = (EditText) v.findViewById(R.id.mark_et1);
        EditText goodsspecification_et = (EditText) v.findViewById(R.id.goodsspecification_et1);
        EditText edit1 = (EditText) v.findViewById(R.id.edit1);
        EditText edit2 = (EditText) v.findViewById(R.id.edit2);
        TextView tv_clean = (TextView) v.findViewById(R.id.tv_clean);
        TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok);


        tv_title.setText("筛选");
        SearchYongtuGridViewAdapter yongtuGridViewAdapter = new SearchYongtuGridViewAdapter(poseBean, this);
        yongtu.setAdapter(yongtuGridViewAdapter);
        yongtuGridViewAdapter.notifyDataSetChanged();
        yongtu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice with toggle: tapping the selected item clears it, and tapping
                // another selects it and clears the rest. With A selected, tapping B leaves only
                // B, and tapping B again leaves none.
                for (int i = 0; i < poseBean.size(); i++) {
                    if (i == position) {
                        poseBean.get(position).aBoolean = !poseBean.get(position).aBoolean;
                    } else {
                        poseBean.get(i).aBoolean = false;
                    }
                }
                yongtuGridViewAdapter.notifyDataSetChanged();
            }
        });


        // Period grid, using the same single-choice toggle as the purpose grid.
        SearchSxGridViewAdapter timeAdapter = new SearchSxGridViewAdapter(cycleStatus, SearchActivity.this);
        gv_gridview.setAdapter(timeAdapter);
        gv_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < cycleStatus.size(); i++) {
                    if (i == position) {
                        cycleStatus.get(position).aBoolean = !cycleStatus.get(position).aBoolean;
                    } else {
                        cycleStatus.get(i).aBoolean = false;
                    }
                }
                timeAdapter.notifyDataSetChanged();
            }
        });

        SearchTypeGridViewAdapter breedAdapter = new SearchTypeGridViewAdapter(typeListBean, SearchActivity.this);
        breed_gridview.setAdapter(breedAdapter);
        breedAdapter.notifyDataSetChanged();

        SearchTypechindViewAdapter breedAdapters = new SearchTypechindViewAdapter(twoBean, this);
        breed_gridviews.setAdapter(breedAdapters);
        breedAdapters.notifyDataSetChanged();

        // When the sheet is rebuilt after a variety was chosen, it opens on that variety's
        // children instead of the top level.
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
                // Only the tapped variety is flagged, and its children start unselected. The top
                // grid is then hidden, so no second variety can be tapped until the header text
                // returns to the top level.
                typeListBean.get(position).aBoolean = true;
                twoBean.clear();
                for (int i = 0; i < typeListBean.get(position).getTwo().size(); i++) {
                    typeListBean.get(position).getTwo().get(i).aBoolean = false;
                }
                twoBean.addAll(typeListBean.get(position).getTwo());
                breed_gridview.setVisibility(View.GONE);
                breed_gridviews.setVisibility(View.VISIBLE);
                tv_breed_text.setVisibility(View.VISIBLE);
                tv_breed_text.setText(typeListBean.get(position).getName());
                tv_breed_text.setTextColor(SearchActivity.this.getResources().getColor(R.color.color_2e5a));
                breedAdapters.notifyDataSetChanged();
            }
        });
        tv_breed_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning to the top level drops the variety and every child choice.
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
                // Children are multiple choice: each tap toggles one item, and tv_ok joins the ids
                // of all selected children.
                twoBean.get(position).aBoolean = !twoBean.get(position).aBoolean;
                aBoolean = false;
                for (int i = 0; i < twoBean.size(); i++) {
                    if (twoBean.get(i).aBoolean) {
                        aBoolean = true;
                    }
                }
                breedAdapters.notifyDataSetChanged();
            }
        });
        SearchSxGridViewAdapter repeatAdapter = new SearchSxGridViewAdapter(cycleStatusds, this);
        repeat_gridview.setAdapter(repeatAdapter);
        repeatAdapter.notifyDataSetChanged();
        // Weight presets use the same single-choice toggle.
        repeat_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < cycleStatusds.size(); i++) {
                    if (i == position) {
                        cycleStatusds.get(position).aBoolean = !cycleStatusds.get(position).aBoolean;
                    } else {
                        cycleStatusds.get(i).aBoolean = false;
                    }
                }
                repeatAdapter.notifyDataSetChanged();
            }
        });

        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a custom weight bound clears any preset, and edit2 below applies the same
                // rule. A preset chosen after typing still takes priority in tv_ok, because the
                // typed range is read only when no preset is set.
                if (!TextUtils.isEmpty(s.toString())) {
                    for (int i = 0; i < cycleStatusds.size(); i++) {
                        cycleStatusds.get(i).aBoolean = false;
                    }
                    repeatAdapter.notifyDataSetChanged();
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
                if (!TextUtils.isEmpty(s.toString())) {
                    for (int i = 0; i < cycleStatusds.size(); i++) {
                        cycleStatusds.get(i).aBoolean = false;
                    }
                    repeatAdapter.notifyDataSetChanged();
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

        // The variety section has two grids, so it toggles them itself. Reopening it shows the
        // children grid when a variety is flagged.
        tv_breed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBreedBoolean = !tvBreedBoolean;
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
                getDataView(tvMarkBoolean, tv_mark, mark_et);
            }
        });

        tv_specification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSpecificationBoolean = !tvSpecificationBoolean;
                getDataView(tvSpecificationBoolean, tv_specification, goodsspecification_et);
            }
        });
        tvRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRepeatBoolean = !tvRepeatBoolean;
                getDataView(tvRepeatBoolean, tvRepeat, repeat_lin);
            }
        });

        // Closing through the left button also drops the instance, so the next open builds a new
        // sheet. Selection flags in the shared lists carry over; typed text does not.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        // Focusable, so the edit fields can take input, and resize mode keeps them above the
        // keyboard.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Returning false leaves touches unconsumed, so the scroll area keeps scrolling normally.
        linScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //popupwindow消失的时候恢复成原来的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every choice in the popup and the filters applied from it, and queries at
                // once. origin_id belongs to the 地区 dropdown and stays.
                for (int i = 0; i < cycleStatus.size(); i++) {
                    cycleStatus.get(i).aBoolean = false;
                }
                for (int i = 0; i < poseBean.size(); i++) {
                    poseBean.get(i).aBoolean = false;
                }
                goodspurpose_id = "";
                cycle_status = "";
                goodstype_id = "";
                weight = "";
                goodsbrand_name = "";
                goodsspecification_name = "";
                twoBean.clear();
                for (int i = 0; i < typeListBean.size(); i++) {
                    typeListBean.get(i).aBoolean = false;
                }
                breed_gridview.setVisibility(View.VISIBLE);
                breed_gridviews.setVisibility(View.GONE);
                goodsspecification_et.setText("");
                edit1.setText("");
                edit2.setText("");
                mark_et.setText("");

                for (int i = 0; i < cycleStatusds.size(); i++) {
                    cycleStatusds.get(i).aBoolean = false;
                }
                repeatAdapter.notifyDataSetChanged();
                timeAdapter.notifyDataSetChanged();
                breedAdapters.notifyDataSetChanged();
                yongtuGridViewAdapter.notifyDataSetChanged();

                // Also empties the applied-filter labels and hides their strip, and the sheet
                // stays open. Because getData refills empty type and purpose ids from the intent
                // defaults, those defaults still apply after clearing.
                list.clear();
                rel2.setVisibility(View.GONE);
                page = 1;
                getData();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds every parameter from the current choices, starting from empty.
                // origin_id is reset too, so a region picked in the dropdown is not sent until
                // that dropdown is dismissed again. Each applied filter adds one label to list.
                cycle_status = "";
                goodspurpose_id = "";
                goodstype_id = "";
                weight = "";
                origin_id = "";
                goodsbrand_name = "";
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
                goodsbrand_name = mark_et.getText().toString();
                if (!TextUtils.isEmpty(goodsbrand_name)) {
                    list.add("含量");
                }
                // Only children of a flagged variety count. The first selected child id starts
                // goodstype_id and adds the label once, and later ids are appended, so ids 12 and
                // 15 give "12,15".
                for (int i = 0; i < typeListBean.size(); i++) {
                    if (typeListBean.get(i).aBoolean) {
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
                goodsspecification_name = goodsspecification_et.getText().toString();
                if (!TextUtils.isEmpty(goodsspecification_name)) {
                    list.add("规格");
                }
                // Preset ids map to range strings; for example, id "3" gives "5-10", and the top
                // band uses 100000 as its upper bound.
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
                                weight = "5-10";
                                break;
                            case "4":
                                weight = "10-20";
                                break;
                            case "5":
                                weight = "20-100000";
                                break;
                        }
                        list.add("件重");
                    }
                }
                // The typed range is used only when no preset is chosen.
                if (TextUtils.isEmpty(weight)) {
                    weight = buildWeight(edit1, edit2);
                    if (!TextUtils.isEmpty(weight)) {
                        list.add("件重");
                    }
                }
                // Refreshes the label strip, which is shown when at least one label exists.
                hotSearchAdapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    rel2.setVisibility(View.VISIBLE);
                }
                // Applies the filters from page 1 and closes the sheet, which restores the window
                // alpha.
                page = 1;
                getData();
                popupWindow.dismiss();
            }


        });
    }

    /**
     * Turns the two bound fields into a "low-high" string, filling a missing low with 0 and a
     * missing high with 100000. "3" and empty give "3-100000", empty and "8" give "0-8", and both
     * empty give "", so no weight filter is sent.
     */
    private String buildWeight(EditText edit1, EditText edit2) {
        if (TextUtils.isEmpty(edit1.getText().toString()) && TextUtils.isEmpty(edit2.getText().toString())) {
            return "";
        }
        String s1;
        if (TextUtils.isEmpty(edit1.getText().toString())) {
            s1 = "0-";
        } else {
            s1 = edit1.getText().toString() + "-";
        }
        if (TextUtils.isEmpty(edit2.getText().toString())) {
            s1+= "100000";
        } else {
            s1+= edit2.getText().toString();
        }
        return s1;
    }

    /**
     * Handles every query result, whatever triggered it. It switches the screen from the
     * hot-search view to the result view, replaces the list on page 1 and appends on later pages.
     */
    @Override
    public void onGetSearchSuccess(NewSearchBean searchBeanList) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        scrollable.setVisibility(View.GONE);
        cancelTv.setVisibility(View.INVISIBLE);
        line1.setVisibility(View.VISIBLE);
        relCart.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (page == 1) {
            this.searchBeanList.clear();
        }
        // A null goods list shows the empty-result text and adds nothing.
        if (searchBeanList.getGoodsBean() == null) {
            emptyResultTv.setVisibility(View.VISIBLE);
        } else {
            emptyResultTv.setVisibility(View.GONE);
            // Any page whose size differs from page_count ends load-more: 9 of 15 marks no more
            // data, while exactly 15 allows another load.
            if (searchBeanList.getGoodsBean().size() != page_count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            this.searchBeanList.addAll(searchBeanList.getGoodsBean());
        }
        // A new adapter is set on every response, over the accumulated list. Its type "3" is what
        // onPicEvent matches for cart additions.
        SearchListAdapter searchListAdapter = new SearchListAdapter(this.searchBeanList, SearchActivity.this, "3");
        noscrolllistView.setAdapter(searchListAdapter);
        searchListAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one PopItem per origin, passing its index, id and text, without clearing earlier
     * items. It then calls initPop, so p1 and p2 exist only after this callback.
     */
    @Override
    public void onGetOriginListSuccess(List<CityBean> originBean) {
        for (int i = 0; i < originBean.size(); i++) {
            this.originBean.add(new PopItem(i, 0, originBean.get(i).getId(), originBean.get(i).getText()));
        }
        initPop();
    }

    /**
     * Replaces the field with the delivered list rather than copying into it. clear() first
     * empties the previous list object, so a null delivery leaves the field on that empty list. A
     * sheet built after this reads the new list.
     */
    @Override
    public void onGetTypeListSuccess(List<TypeListBean> typeListBeanList) {
        typeListBean.clear();
        if (typeListBeanList != null) {
            typeListBean = typeListBeanList;
        }
    }

    /**
     * Rebuilds the hot-search chips, each a wrap-content TextView with a 12 dp top margin and a 20
     * dp right margin. Tapping one puts its name in the search field and queries from page 1. A
     * null list leaves the layout empty.
     */
    @Override
    public void onGetHotSearchSuccess(List<OriginBean> hotSearchList) {
        flSearchHot.removeAllViews();
        if (hotSearchList == null) {
            return;
        }
        for (int i = 0; i < hotSearchList.size(); i++) {
            TextView textView = new TextView(this);
            textView.setBackground(getResources().getDrawable(R.drawable.shap_efefef_semicircle));
            textView.setTextColor(getResources().getColor(R.color.color_666666));
            textView.setGravity(Gravity.CENTER);
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            marginLayoutParams.topMargin = Utils.dpToPx(12);
            marginLayoutParams.rightMargin = Utils.dpToPx(20);
            textView.setText(hotSearchList.get(i).getName());
            // Copy of the loop index for the click listener to capture.
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchEt.setText(hotSearchList.get(finalI).getName());
                    page = 1;
                    getData();
                }
            });
            flSearchHot.addView(textView, marginLayoutParams);
        }
    }

    @Override
    public void onGetBrandSearchSuccess(List<BrandScarchBean> brandScarchBean) {

    }

    @Override
    public void onGetOriginListsSuccess(List<OriginBean> originList) {

    }

    /**
     * After an item is added, refreshes the badge count and then confirms with a toast.
     */
    @Override
    public void onGetAddShoppingCartSuccess(String s) {
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        }
        showToast("添加成功");
    }

    @Override
    public void onGetShoppingCartListSuccess(List<ShoppingCartListBean> shoppingCartListBeans) {

    }

    @Override
    public void onGetShoppingCartEditSuccess(String s) {

    }

    @Override
    public void onGetShoppingCartDelSuccess(String s) {

    }

    /**
     * Refreshes the badge on every return to this screen, for example after visiting the cart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        }
    }

    /**
     * A null count hides the badge; any other string is shown as it is.
     */
    @Override
    public void onGetShoppingCartCountSuccess(String shoppingCartCount) {
        if (shoppingCartCount == null) {
            myNotify.setVisibility(View.GONE);
        } else {
            myNotify.setVisibility(View.VISIBLE);
            myNotify.setText(shoppingCartCount);
        }
    }

    /**
     * Receives add-to-cart taps from result rows on the main thread. Only events with type "3",
     * the type this screen gives SearchListAdapter, are sent to the cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(SearchListAdapter.ResouresInfoEvent event) {
        if (event.type.equals("3")) {
            ShoppingCartPresenter.getInstance().getAddShoppingCart(CmApplication.getInstance().getUid(), event.goods_id, event.number, this);
        }
    }

    /**
     * Unregisters before the activity goes away; otherwise EventBus would keep holding this
     * destroyed instance and delivering events to it.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Purpose options for the filter sheet; a null delivery keeps the current list. Because the
     * field is replaced, an adapter already created keeps the list it was given.
     */
    @Override
    public void onGetGoodsListSuccess(List<PoseBean> poseBean) {
        if (poseBean != null) {
            this.poseBean = poseBean;
        }
    }
}
