/*
 * Shows one store's profile and a paged list of its goods, with keyword search, a price toggle,
 * two drop-down filters, a dial button, a chat entry and add-to-cart from list rows. onCreate asks
 * the presenters for the store detail, the category list and the first goods page, and their
 * success callbacks fill the header, build the filter popups and fill the list. Each search, sort,
 * filter, refresh or load-more change edits the shared page, order_type, goodstype_id or search
 * text and then calls getDataView, so every goods request carries all current filters together.
 * The activity is on the EventBus from onCreate to onDestroy, where add-to-cart events from the
 * list adapters arrive.
 */
package com.tellarix.look.ui.view.shopping;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.tellarix.look.ui.view.home.adapter.SearchListAdapter;
import com.tellarix.look.ui.view.home.bean.CityBean;
import com.tellarix.look.ui.view.home.bean.GoodsBean;
import com.tellarix.look.ui.view.home.bean.NewSearchBean;
import com.tellarix.look.ui.view.home.bean.OriginBean;
import com.tellarix.look.ui.view.home.bean.TypeListBean;
import com.tellarix.look.ui.view.home.popu.Data;
import com.tellarix.look.ui.view.home.popu.PopItem;
import com.tellarix.look.ui.view.home.popu.PopupDownMenu;
import com.tellarix.look.ui.view.home.presenter.SearchPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.bean.BrandScarchBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.ShoppingCartListBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingCartPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingCartViewer;
import com.tellarix.look.ui.view.home.viewer.IGetSearchViewer;
import com.tellarix.look.ui.view.message.im.help.DcHelper;
import com.tellarix.look.ui.view.shopping.adapter.StoreGoodsListAdapter;
import com.tellarix.look.ui.view.shopping.bean.StoreInfoBean;
import com.tellarix.look.ui.view.shopping.bean.UserInfo;
import com.tellarix.look.ui.view.shopping.presenter.StorePresenter;
import com.tellarix.look.ui.view.shopping.viewer.IGetStoreInfoViewer;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.utils.ToastUtils;
import com.tellarix.look.utils.Utils;
import com.tellarix.look.widget.FiveView2;
import com.tellarix.look.widget.NoScrollListView;
import com.tellarix.look.widget.WuXing;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺详情
 *
 */
public class StoreInfoActivity extends BaseActivity implements IGetStoreInfoViewer, OnRefreshLoadMoreListener, IGetShoppingCartViewer, IGetSearchViewer, TextView.OnEditorActionListener, TextWatcher {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title_shop)
    TextView tvTitleShop;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_companytype_name)
    TextView tvCompanytypeName;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.chat_tv)
    RelativeLayout chatTv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.buyerseller_score)
    TextView buyersellerScore;
    @BindView(R.id.tv_five)
    FiveView2 tvFive;
    @BindView(R.id.tv_five1)
    FiveView2 tvFive1;
    @BindView(R.id.tv_five2)
    FiveView2 tvFive2;
    @BindView(R.id.tv_five3)
    FiveView2 tvFive3;
    @BindView(R.id.tv_five4)
    FiveView2 tvFive4;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.rel_store)
    RelativeLayout relStore;
    /**
     * Filter popups: p1 is the single-list sort menu and p2 the two-list category menu; both stay
     * null until onGetTypeListSuccess runs initPop, so the click handlers check for null.
     */
    private PopupDownMenu p1;
    private PopupDownMenu p2;
    /**
     * Page of goods to request, starting at 1; refresh and every filter change reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Page size sent with each goods request; a reply with a different number of goods ends
     * load-more.
     */
    private int page_count = 15;
    /**
     * Sort menu entries, filled by Data.initFirstData; each entry's aBoolean flag marks the chosen
     * one.
     */
    private List<PopItem> itemList = new ArrayList<>();
    /**
     * Category menu entries built from the type list: top-level categories followed by their
     * sub-categories.
     */
    private List<PopItem> itemList1 = new ArrayList<>();
    /**
     * Null until the store detail arrives; the phone and chat handlers check it before use.
     */
    private StoreInfoBean storeInfoBean;
    /**
     * Taken from the "store_id" intent extra and sent with both the detail and the goods requests.
     */
    private String store_id;
    private List<TypeListBean> typeListBean = new ArrayList<>();
    private String name = "";
    /**
     * Sort code sent with the goods request; set by the price toggle ("7" or "8") or by the id of
     * the item chosen in the sort popup.
     */
    private String order_type = "";
    /**
     * Category filter for the goods request; empty until a sub-category is chosen in p2.
     */
    private String goodstype_id = "";
    /**
     * Price toggle state; each tap flips it and picks the matching order_type.
     */
    private boolean priceBoolean = false;
    /**
     * Goods shown so far across all loaded pages; cleared when page 1 arrives.
     */
    private List<GoodsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        // Binding must come before the listener calls below, since they use the bound views.
        ButterKnife.bind(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Registration lets the two onPicEvent handlers get add-to-cart events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        searchEt.setOnEditorActionListener(this);
        searchEt.addTextChangedListener(this);
        // The chat helper gets the current user id here so a later chat from this screen runs as
        // that user.
        DcHelper.getInstance().setUid(CmApplication.getInstance().getUid());
        store_id = getIntent().getStringExtra("store_id");
        showLoading();
        StorePresenter.getInstance().getStoreDetail(store_id, this);

        // Both replies land in the IGetSearchViewer callbacks; only the type list reply is used,
        // to build the popups.
        SearchPresenter.getInstance().getOriginList(this);
        SearchPresenter.getInstance().getTypeList(this);
        getDataView();
        Data.initFirstData(itemList);


    }

    /**
     * Sends one goods request with the current search text, category, sort code and page, so every
     * trigger only has to change state and call this; the reply comes back in
     * onGetStoreGoodsListSuccess.
     */
    private void getDataView() {
        showLoading();
        StorePresenter.getInstance().getStoreGoodsList(
                store_id, searchEt.getText().toString(),
                goodstype_id, order_type, page, page_count, this);

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user, so
     * no call permission is needed.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @OnClick({R.id.tv_left, R.id.tv_phone, R.id.chat_tv, R.id.tv_region, R.id.tv_price, R.id.tv_synthesize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                this.finish();
                break;
            case R.id.tv_phone:

                // An empty company phone, or none yet before the store has come, shows a toast
                // instead of opening the dialer with a bare "tel:".
                if (storeInfoBean == null || TextUtils.isEmpty(storeInfoBean.getShop_company_phone())) {
                    showToast("电话为空");
                    return;
                }
                callPhone(storeInfoBean.getShop_company_phone());
                break;
            case R.id.chat_tv:
                // Before the store detail has arrived there is no chat partner, so the tap is
                // ignored.
                if (storeInfoBean == null) break;
                // A logged-out user, with an empty uid, is sent to login instead of chat.
                if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    requestPermission();
                } else {
                    Login.getLogin(this);
                }
                break;
            case R.id.tv_synthesize:
                // A tap while the popup is already open does nothing, so the popup is never shown
                // twice. The popups exist only once the type list has come.
                if (p1 != null && !p1.popupWindow.isShowing()) {
                    view.setSelected(true);
                    p1.popupWindow.showAsDropDown(view, 0, 5);

                }
                break;
            case R.id.tv_region:

                if (p2 != null && !p2.popupWindow.isShowing()) {
                    view.setSelected(true);
                    p2.popupWindow.showAsDropDown(view, 0, 5);

                }
                break;
            // Price sort: the first tap sets order_type "7" and marks the view selected, the next
            // tap sets "8" and clears it, and so on. The sort popup's flags are cleared so that
            // its dismiss handler, which only writes order_type when some item is flagged, keeps
            // the price order instead of bringing back an older choice.
            case R.id.tv_price:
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
                // A new order starts again from the first page, so the list is replaced and not
                // appended.
                page = 1;
                getDataView();

                break;
            default:
                break;
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the suppressed lint check
     * flags.
     */
    @SuppressLint("CheckResult")
    public void requestPermission() {

        RxPermissions rxPermission = new RxPermissions(StoreInfoActivity.this);
        // RxPermissions' request emits a single Boolean that is true only when all four
        // permissions are granted.
        rxPermission.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {

                            // The chat partner is built from the loaded store: its chat id, name,
                            // logo and contact phone; requestPermission runs only after the chat
                            // tap has checked that storeInfoBean is set.
                            UserInfo user = new UserInfo();
                            user.setId(storeInfoBean.getHx_id());// 会话id
                            user.setName(storeInfoBean.getStore_name());// 会话昵称
                            user.setImage(storeInfoBean.getLogo());// 头像
                            user.setPhone(storeInfoBean.getStore_phone());// 电话

                            user.setIsGroup("0");
                            DcHelper.getInstance().toChatActivity(StoreInfoActivity.this, user);

                        } else {
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }


    /**
     * Builds both filter popups once the type list has arrived; each popup's height is 40 dp per
     * item, capped at 600, so a long list scrolls instead of growing off screen.
     */
    private void initPop() {

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_one_layout, null);
        ListView pop_ListView = (ListView) contentView.findViewById(R.id.pop_listview);
        int mHeight = Utils.dpToPx(itemList.size() * 40);
        // For example, if 20 items give dpToPx(800) of 1600, the popup height becomes 600; a
        // shorter list keeps its own height.
        int height = mHeight > 600 ? 600 : mHeight;
        p1 = new PopupDownMenu(this, itemList, ViewGroup.LayoutParams.MATCH_PARENT,
                height,
                contentView, drawable, pop_ListView);
        // Closing the sort popup reloads page 1 with whatever sort is then flagged, even if
        // nothing changed.
        p1.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The button text changes only when results[3] and results[0] are both set;
                // otherwise the old label stays.
                if (p1.results[3] != null)
                    if (p1.results[0] != null) {
                        tvSynthesize.setText(p1.results[0]);
                    }
                // order_type takes the id of the last flagged item; with no item flagged, as after
                // a price tap, it keeps its current value.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).aBoolean) {
                        order_type = "" + itemList.get(i).getId();
                    }
                }

                page = 1;
                getDataView();
                // Unselects the button that onClick selected when the popup opened.
                tvSynthesize.setSelected(false);
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.popup_double_layout, null);
        ListView pop_listview_left = (ListView) view.findViewById(R.id.pop_listview_left);
        ListView pop_listview_right = (ListView) view.findViewById(R.id.pop_listview_right);
        int mHeight1 = Utils.dpToPx(this.itemList1.size() * 40);
        int h = mHeight1 > 600 ? 600 : mHeight1;
        p2 = new PopupDownMenu(this, itemList1, ViewGroup.LayoutParams.MATCH_PARENT,
                h, view, drawable, pop_listview_left, pop_listview_right);
        p2.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The category filter sends results[1] as goodstype_id, only when results[3] and
                // results[0] are also set. Otherwise the previous goodstype_id stays. The reload runs
                // on every dismiss either way.
                if (p2.results[3] != null)
                    if (p2.results[0] != null)
                        if (p2.results[1] != null) {
                            goodstype_id = p2.results[1];
                        }

                page = 1;
                getDataView();
                tvRegion.setSelected(false);
            }
        });
    }


    /**
     * Fills the header from the store detail and keeps the bean for the phone and chat handlers.
     */
    @Override
    public void onGetStoreDetailSuccess(StoreInfoBean storeInfoBean) {
        hideLoading();
        this.storeInfoBean = storeInfoBean;
        GlideUtils.setImageCircle(storeInfoBean.getLogo(), ivImage);
        tvTitleShop.setText(storeInfoBean.getStore_name());
        tvStorePhone.setText("联系人：" + storeInfoBean.getStore_phone());
        tvPhone.setText("联系电话：" + storeInfoBean.getShop_company_phone());
        tvCompanytypeName.setText("公司类型：" + storeInfoBean.getCompanytype_name());
        tvCityName.setText("所在地区：" + storeInfoBean.getProvince_name() + storeInfoBean.getCity_name());
        // The goods count is passed to setText as returned by the bean.
        tvNumber.setText(storeInfoBean.getGoods_count());
        String buyerseller_score = storeInfoBean.getBuyerseller_score();
        buyersellerScore.setText(buyerseller_score + "分");

        // The score maps to how many of the five rating views get WuXing.start: up to 20 gives
        // one, 21 to 40 two, 41 to 60 three, 61 to 80 four and above 80 all five. For example,
        // "50" calls it on tvFive, tvFive1 and tvFive2. An empty score skips this, and the text
        // above still shows just "分".
        if (!TextUtils.isEmpty(buyerseller_score)) {
            int score = Integer.parseInt(buyerseller_score);
            if (score <= 20) {
                WuXing.start(this, tvFive);
            } else if (score > 20 && score <= 40) {
                WuXing.start(this, tvFive);
                WuXing.start(this, tvFive1);
            } else if (score > 40 && score <= 60) {
                WuXing.start(this, tvFive);
                WuXing.start(this, tvFive1);
                WuXing.start(this, tvFive2);
            } else if (score > 60 && score <= 80) {
                WuXing.start(this, tvFive);
                WuXing.start(this, tvFive1);
                WuXing.start(this, tvFive2);
                WuXing.start(this, tvFive3);
            } else if (score > 80) {
                WuXing.start(this, tvFive);
                WuXing.start(this, tvFive1);
                WuXing.start(this, tvFive2);
                WuXing.start(this, tvFive3);
                WuXing.start(this, tvFive4);
            }
        }
    }

    /**
     * Add-to-cart event posted by SearchListAdapter; adds the goods with its quantity for the
     * logged-in uid, and success comes back in onGetAddShoppingCartSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(SearchListAdapter.ResouresInfoEvent event) {
        ShoppingCartPresenter.getInstance().getAddShoppingCart(CmApplication.getInstance().getUid(), event.goods_id, event.number, this);
    }

    /**
     * Handles every goods reply, whether from the first load, a refresh, load-more, search or
     * filter change, ending both refresh animations first so neither stays spinning.
     */
    @Override
    public void onGetStoreGoodsListSuccess(NewSearchBean bean) {
        hideLoading();

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Page 1 replaces the list and later pages append to it.
        if (page == 1) {
            list.clear();
        }

        if (bean.getGoodsBean() != null) {
            list.addAll(bean.getGoodsBean());
            // A short page means the last one: with page_count 15, replies of 15 then 7 goods
            // leave 22 in the list and stop further load-more.
            if (bean.getGoodsBean().size() != page_count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // A new adapter over the whole list is set on each reply, so the view shows every page so
        // far.
        StoreGoodsListAdapter adapter = new StoreGoodsListAdapter(list, this);
        noscrolllistView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Loads the next page; onGetStoreGoodsListSuccess appends it because page is no longer 1.
     */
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

    /**
     * Same add-to-cart handling for events posted by this screen's own StoreGoodsListAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(StoreGoodsListAdapter.ResouresInfoEvent event) {
        ShoppingCartPresenter.getInstance().getAddShoppingCart(CmApplication.getInstance().getUid(), event.goods_id, event.number, this);
    }

    @Override
    public void onGetAddShoppingCartSuccess(String bean) {
        showToast("添加成功");
    }

    @Override
    public void onGetShoppingCartCountSuccess(String number) {

    }

    @Override
    public void onGetShoppingCartListSuccess(List<ShoppingCartListBean> bean) {

    }

    @Override
    public void onGetShoppingCartDelSuccess(String del) {

    }

    @Override
    public void onGetShoppingCartEditSuccess(String edit) {
    }

    @Override
    public void onGetSearchSuccess(NewSearchBean bean) {

    }

    @Override
    public void onGetOriginListsSuccess(List<OriginBean> list) {

    }

    @Override
    public void onGetOriginListSuccess(List<CityBean> list) {

    }

    @Override
    public void onGetHotSearchSuccess(List<OriginBean> list) {

    }

    @Override
    public void onGetBrandSearchSuccess(List<BrandScarchBean> bean) {

    }

    /**
     * Builds itemList1 for the two-level category popup: top-level categories get positions 1 to n
     * with parent 0, then each category's children get positions starting at n + 1 with parent j +
     * 1. For example, with 3 categories where the first has 2 children, those children get 4 and 5
     * with parent 1. A null reply still builds the popups, with an empty category list.
     */
    @Override
    public void onGetTypeListSuccess(List<TypeListBean> bean) {
        if (bean != null) {
            for (int i = 0; i < bean.size(); i++) {
                itemList1.add(new PopItem(i + 1, 0, bean.get(i).getId(), bean.get(i).getName()));
            }
            for (int j = 0; j < bean.size(); j++) {
                for (int x = 0; x < bean.get(j).getTwo().size(); x++) {
                    itemList1.add(new PopItem(bean.size() + 1 + x, j + 1, bean.get(j).getTwo().get(x).getId(), bean.get(j).getTwo().get(x).getName()));
                }
            }
        }

        // The popups are built here, after the type list arrives, which is why p1 and p2 stay null
        // until then.
        initPop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so no more events reach this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Runs a search on the keyboard's send action or on an Enter key; the key event may be
        // null when the action comes from the soft keyboard.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // For a hardware Enter, the down event is consumed without loading, so only the up
            // event starts one search.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) return true;

            // Both branches reload from page 1 with the current text, empty or not, so clearing
            // the box and pressing send shows the unfiltered list again.
            page = 1;
            if (!TextUtils.isEmpty(searchEt.getText().toString())) {
                getDataView();
            } else {
                getDataView();
            }
            handled = true;
        }
        return handled;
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
}
