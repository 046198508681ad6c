/*
 * Shows one product's detail page: it loads the goods info, buyer comments and a trade text from
 * BPresenter and keeps the shopping cart badge up to date through ShoppingCartPresenter, with this
 * activity receiving every result through its viewer callbacks. onCreate starts all three loads,
 * and pull-to-refresh or load-more repeats the goods and comment loads. onGetGoodsInfoSuccess
 * stores the loaded bean in goodsInfoBean and goodsInfoBeans and fills every section; most buttons
 * stay inert until that has happened. Buying goes through a bottom sheet that tracks the count in
 * number and the price in totalPrice, then hands both to ConfirmOrderActivity. Chat, cart and
 * order actions send a user who is not logged in to Login.
 */
package com.tellarix.look.ui.view.shopping;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.login.Login;
import com.tellarix.look.ui.view.home.order.ConfirmOrderActivity;
import com.tellarix.look.ui.view.home.shoppingcart.ShoppingCartActivity;
import com.tellarix.look.ui.view.home.shoppingcart.bean.ShoppingCartListBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingCartPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingCartViewer;
import com.tellarix.look.ui.view.message.im.help.DcHelper;
import com.tellarix.look.ui.view.shopping.adapter.CommentAdapter;
import com.tellarix.look.ui.view.shopping.adapter.GoodsTypeAdapter;
import com.tellarix.look.ui.view.shopping.adapter.ShoppPayTypeAdapter;
import com.tellarix.look.ui.view.shopping.adapter.ShoppPayTypeInfoAdapter;
import com.tellarix.look.ui.view.shopping.bean.GoodsCommentBean;
import com.tellarix.look.ui.view.shopping.bean.GoodsInfoBean;
import com.tellarix.look.ui.view.shopping.bean.UserInfo;
import com.tellarix.look.ui.view.shopping.presenter.BPresenter;
import com.tellarix.look.ui.view.shopping.viewer.IGetGoodsInfoViewer;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.utils.ToastUtils;
import com.tellarix.look.widget.Banner;
import com.tellarix.look.widget.FiveView2;
import com.tellarix.look.widget.GlideImageLoader;
import com.tellarix.look.widget.NoScrollGridView;
import com.tellarix.look.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements three callback contracts: refresh and load-more gestures from the SmartRefreshLayout,
 * goods, comment and trade text results from BPresenter, and cart add and count results from
 * ShoppingCartPresenter.
 */
public class ProducInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener, IGetGoodsInfoViewer, IGetShoppingCartViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.rel_shopping_cart)
    RelativeLayout relShoppingCart;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    @BindView(R.id.gradview_fp)
    NoScrollGridView gradviewFp;
    @BindView(R.id.gradview_kp)
    NoScrollGridView gradviewKp;
    @BindView(R.id.gradview_zf)
    NoScrollGridView gradviewZf;
    @BindView(R.id.rel_store)
    RelativeLayout relStore;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title_shop)
    TextView tvTitleShop;
    @BindView(R.id.tv_zyname)
    TextView tvZyname;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.tv_dp)
    TextView tvDp;
    @BindView(R.id.rel3)
    RelativeLayout rel3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.rel4)
    RelativeLayout rel4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.rel5)
    RelativeLayout rel5;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.my_notify)
    TextView myNotify;
    @BindView(R.id.tv_five)
    FiveView2 tvFive;
    @BindView(R.id.tv_buyerseller_score)
    TextView tvBuyersellerScore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_five1)
    FiveView2 tvFive1;
    @BindView(R.id.tv_cycle_status)
    TextView tvCycleStatus;
    @BindView(R.id.tv_five2)
    FiveView2 tvFive2;
    @BindView(R.id.tv_warehouse_address)
    TextView tvWarehouseAddress;
    @BindView(R.id.tv_five3)
    FiveView2 tvFive3;
    @BindView(R.id.tv_goodsbrand_name)
    TextView tvGoodsbrandName;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_five4)
    FiveView2 tvFive4;
    @BindView(R.id.tv_make_company)
    TextView tvMakeCompany;

    @BindView(R.id.lin_fw)
    LinearLayout linFw;
    @BindView(R.id.lin_kp)
    LinearLayout linKp;
    @BindView(R.id.lin_zf)
    LinearLayout linZf;
    @BindView(R.id.tv_zf)
    TextView tvZf;

    @BindView(R.id.tv_zyyw)
    LinearLayout tvZyyw;
    @BindView(R.id.tv_goodsspecification_name)
    TextView tvGoodsspecificationName;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_packing_way)
    TextView tvPackingWay;
    @BindView(R.id.tv_qualitygrade)
    TextView tvQualitygrade;
    @BindView(R.id.tv_weightway)
    TextView tvWeightway;
    @BindView(R.id.tv_material)
    TextView tvMaterial;
    @BindView(R.id.tv_productiontime)
    TextView tvProductiontime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_prod_info)
    TextView tvProdInfo;
    @BindView(R.id.content_images_listView)
    NoScrollListView contentImagesListView;
    @BindView(R.id.tv_prod_infos)
    TextView tvProdInfos;
    @BindView(R.id.lins_lay)
    LinearLayout linsLay;
    @BindView(R.id.tv_tradeshow)
    TextView tvTradeshow;
    /**
     * Image URLs for the top banner, rebuilt from getImages() on each goods load before
     * setBanner() runs.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Read from the launching intent's "goods_id" extra and reused for every goods and comment
     * reload.
     */
    private String goods_id;
    private CommentAdapter commentAdapter;
    /**
     * Holds the same bean as goodsInfoBean once goods info has loaded. The chat, cart, order and
     * store buttons test this one for null, while the info sheets test goodsInfoBean.
     */
    private GoodsInfoBean goodsInfoBeans;
    /**
     * Screen size read once in onCreate. Only width is used, to size the banner container.
     */
    private int width;
    private int height;
    /**
     * The purchase count lives on the activity, not the dialog; each opening of the quantity sheet
     * starts it over at 1.
     */
    private int number = 1;
    private List<GoodsInfoBean.InvoicetypeBean> invoicetype_data = new ArrayList<>();
    /**
     * Set as the first step of onGetGoodsInfoSuccess. getNewInitView returns without showing
     * anything while it is still null.
     */
    private GoodsInfoBean goodsInfoBean;
    /**
     * Copy of the goods content image URLs, cleared and refilled on each goods load.
     */
    private List<String> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produc_info);
        ButterKnife.bind(this);
        // Gives the chat helper the current user id before any chat can be opened. The id may be
        // empty when nobody is logged in.
        DcHelper.getInstance().setUid(CmApplication.getInstance().getUid());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) rel.getLayoutParams();
        linearParams1.width = width;
        // The multiply and divide cancel, so the banner container becomes a square as wide as the
        // screen: a 1080 px wide display gives a 1080 by 1080 container.
        linearParams1.height = width * 375 / 375;
        rel.setLayoutParams(linearParams1);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts the page with the first tab (rel3) highlighted. The click handler also selects
        // that tab's content views.
        getColorView(tv3, view3, tv4, view4, tv5, view5);
        tvTitle.setText("商品详情");
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        goods_id = getIntent().getStringExtra("goods_id");
        // The loading indicator is hidden again by onGetGoodsInfoSuccess or
        // onGetShoppingCartCountSuccess.
        showLoading();
        BPresenter.getInstance().getGoodsInfo(goods_id, this);
        BPresenter.getInstance().getComment(goods_id, this);
        // The trade text is fetched only here; refresh and load-more do not fetch it again.
        BPresenter.getInstance().getTradeshow(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is requested on every resume, so the badge catches up after the cart
        // screen or a login, but only when a user id is present.
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        }
    }

    //轮播图
    private void setBanner() {
        //设置banner样式
        homeBanner.setBannerStyle(1);
        //设置图片加载器
        homeBanner.setImageLoader(new GlideImageLoader());
        //设置图片地址集合
        homeBanner.setImages(banners);
        //设置banner动画效果
        homeBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        homeBanner.isAutoPlay(true);
        //设置轮播时间
        homeBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        homeBanner.setIndicatorGravity(6);
        //轮播图点击事件监听
        homeBanner.setOnBannerListener(new OnBannerListener() {
            // Banner taps are accepted and ignored.
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //开始轮播
        homeBanner.start();
    }

    /**
     * One handler for all bound buttons and tabs, switched on view id.
     */
    @OnClick({R.id.tv_left, R.id.tv_shopping_cart, R.id.lin_fw, R.id.lin_kp, R.id.lin_zf, R.id.tv_service,
            R.id.tv_dp, R.id.tv_kf, R.id.rel3, R.id.rel4, R.id.rel5, R.id.tv_order, R.id.tv_cart, R.id.rel_store})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the customer service and service buttons open a chat with the seller. A
            // logged-in user must first pass the permission request.
            case R.id.tv_kf:
            case R.id.tv_service:
                if (goodsInfoBeans == null) break;
                if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    requestPermission();
                } else {
                    Login.getLogin(this);
                }

                break;
            case R.id.tv_cart:
                if (goodsInfoBeans == null) break;
                if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    // Adds exactly one unit by goods id. On success onGetAddShoppingCartSuccess
                    // reloads the badge count.
                    ShoppingCartPresenter.getInstance().getAddShoppingCart(CmApplication.getInstance().getUid(),
                            goodsInfoBeans.getId(), "1", this);
                } else {
                    Login.getLogin(this);
                }
                break;
            case R.id.tv_order:
                if (goodsInfoBeans == null) break;
                if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {

                    // The inventory string is parsed as an integer. Only a count above 0 opens the
                    // quantity sheet; otherwise a toast is shown.
                    if(Integer.parseInt(goodsInfoBeans.getInventory())>0){
                        getInitView();
                    }else{
                        showToast("没有库存");
                    }

                } else {
                    Login.getLogin(this);
                }
                break;
            case R.id.tv_dp:
                // Opens the store page by seller id. Like the other goods-dependent buttons, this
                // does nothing until goods info has loaded.
                if (goodsInfoBeans == null) break;
                startActivity(new Intent(this, StoreInfoActivity.class).putExtra("store_id", goodsInfoBeans.getBuyerseller_id()));
                break;

            // The three info rows open the same bottom sheet with different content: 1 for
            // services, 0 for invoices, 2 for payment.
            case R.id.lin_fw:
                getNewInitView(1);

                break;
            case R.id.lin_kp:
                getNewInitView(0);

                break;
            case R.id.lin_zf:
                getNewInitView(2);

                break;

            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_shopping_cart:
                if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                } else {
                    Login.getLogin(this);
                }
                break;
            // Product intro tab: shows the intro text, its heading row and the content images, and
            // hides comments and the trade text. The heading is hidden when the intro text is
            // empty.
            case R.id.rel3:
                getColorView(tv3, view3, tv4, view4, tv5, view5);
                tvTradeshow.setVisibility(View.GONE);
                listview.setVisibility(View.GONE);
                tvProdInfo.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(tvProdInfo.getText().toString())) {
                    tvProdInfos.setVisibility(View.GONE);
                } else {
                    tvProdInfos.setVisibility(View.VISIBLE);
                }
                linsLay.setVisibility(View.VISIBLE);
                contentImagesListView.setVisibility(View.VISIBLE);
                break;
            // Comments tab: only the comment list stays visible.
            case R.id.rel4:
                getColorView(tv4, view4, tv3, view3, tv5, view5);
                tvTradeshow.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                tvProdInfo.setVisibility(View.GONE);
                tvProdInfos.setVisibility(View.GONE);
                linsLay.setVisibility(View.GONE);
                contentImagesListView.setVisibility(View.GONE);
                break;
            // Trade text tab: only the HTML trade text filled by onGetTradeshowSuccess stays
            // visible.
            case R.id.rel5:
                getColorView(tv5, view5, tv4, view4, tv3, view3);
                tvTradeshow.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                tvProdInfo.setVisibility(View.GONE);
                tvProdInfos.setVisibility(View.GONE);
                linsLay.setVisibility(View.GONE);
                contentImagesListView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Requests storage, camera and audio permissions together. RxPermissions emits a single true
     * only when all four are granted, so a partial grant leads to the denial toast. On success it
     * builds a one-to-one chat contact (isGroup "0") from the seller fields of goodsInfoBeans,
     * which the caller has already checked for null.
     */
    @SuppressLint("CheckResult")
    public void requestPermission() {
        new RxPermissions(this)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            UserInfo userInfo = new UserInfo();
                            userInfo.setId(goodsInfoBeans.getHx_id());
                            userInfo.setName(goodsInfoBeans.getBuyerseller_name());
                            userInfo.setImage(goodsInfoBeans.getBuyerseller_logo());
                            userInfo.setPhone(goodsInfoBeans.getStore_phone());
                            userInfo.setIsGroup("0");
                            DcHelper.getInstance().toChatActivity(ProducInfoActivity.this, userInfo);
                        } else {
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }

    /**
     * Tab highlighting: the first text and underline get the accent color and the underline is
     * shown, while the other two texts turn black and their underlines are hidden. Callers pass
     * the chosen tab first, for example rel4 passes tv4 and view4 before the rest.
     */
    private void getColorView(TextView selectedText, View selectedLine, TextView otherText1, View otherLine1, TextView otherText2, View otherLine2) {
        selectedText.setTextColor(getResources().getColor(R.color.color_2e5a));
        selectedLine.setBackgroundResource(R.color.color_2e5a);
        selectedLine.setVisibility(View.VISIBLE);
        otherText1.setTextColor(getResources().getColor(R.color.colorBlack));
        otherLine1.setVisibility(View.GONE);
        otherText2.setTextColor(getResources().getColor(R.color.colorBlack));
        otherLine2.setVisibility(View.GONE);
    }

    //0  发票,1服务 ,2支付
    private void getNewInitView(int tyoe) {
        // Opens a cancelable bottom sheet listing one of the goods' option lists. If the chosen
        // list is null or empty, the sheet still opens, with no adapter and the layout's default
        // title.
        if (goodsInfoBean == null) return;
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popuwin_zf, null, false);
        bottomDialog.setCancelable(true);
        TextView deleteTv = contentView.findViewById(R.id.delete_tv);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        LinearLayout line = contentView.findViewById(R.id.line);
        ListView noscrolllistView = contentView.findViewById(R.id.noscrolllistView);
        // Invoice case: the shared invoicetype_data list is cleared and rebuilt each time. A local
        // entry with id "-2", borrowing the first server entry's image, goes first, followed by
        // every server entry, including the "-1" entry that onGetGoodsInfoSuccess may have
        // appended.
        if (tyoe == 0) {
            if (goodsInfoBean.getInvoicetype_data() != null&&goodsInfoBean.getInvoicetype_data().size()>0){
                invoicetype_data.clear();
                deleteTv.setText("开票说明");
                GoodsInfoBean.InvoicetypeBean invoicetypeBean = new GoodsInfoBean.InvoicetypeBean();
                invoicetypeBean.setId("-2");
                invoicetypeBean.setImage(goodsInfoBean.getInvoicetype_data().get(0).getImage());
                invoicetypeBean.setName("增值税专用发票");
                invoicetypeBean.setIntro("买家需在公司资料中维护好企业相关开票资料及发票的寄送地址");
                invoicetype_data.add(invoicetypeBean);
                invoicetype_data.addAll(goodsInfoBean.getInvoicetype_data());

                // The trailing int tells the adapter which kind of entry it is showing, matching
                // the tyoe value.
                ShoppPayTypeInfoAdapter zfAdapter = new ShoppPayTypeInfoAdapter(invoicetype_data, this, 0);
                noscrolllistView.setAdapter(zfAdapter);
                zfAdapter.notifyDataSetChanged();
                line.setVisibility(View.GONE);
            }

        } else if (tyoe == 1) {
            if (goodsInfoBean.getServicetype_data() != null&& goodsInfoBean.getServicetype_data().size()>0) {
                deleteTv.setText("商家服务");
                ShoppPayTypeInfoAdapter zfAdapter = new ShoppPayTypeInfoAdapter(goodsInfoBean.getServicetype_data(), this, 1);
                noscrolllistView.setAdapter(zfAdapter);
                zfAdapter.notifyDataSetChanged();
                line.setVisibility(View.GONE);
            }
        } else if (tyoe == 2) {
            if (goodsInfoBean.getPaytype_data() != null&& goodsInfoBean.getPaytype_data().size()>0) {
                deleteTv.setText("在线支付");

                ShoppPayTypeInfoAdapter zfAdapter = new ShoppPayTypeInfoAdapter(goodsInfoBean.getPaytype_data(), this, 2);
                noscrolllistView.setAdapter(zfAdapter);

                zfAdapter.notifyDataSetChanged();

                // The extra row below the list is shown only for the payment sheet and hidden for
                // the other two.
                line.setVisibility(View.VISIBLE);
            }
        }

        // Both the confirm and title buttons only close the sheet; nothing is selected or saved.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // The window is styled after the content is inflated: it sits at the bottom, uses the
        // slide animation style, fills the width and takes the content's height.
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.setContentView(contentView);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();

    }

    /**
     * Price string passed to the order screen. It is the raw unit price until a quantity button is
     * tapped, then a two-decimal product.
     */
    private String totalPrice;

    /**
     * Quantity sheet for a direct purchase. The back key and outside taps cannot dismiss it
     * (setCancelable(false)), so only the close button or confirming an order closes it. It reads
     * goodsInfoBeans directly, and its only caller has already checked that for null.
     */
    private void getInitView() {
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popuwin, null, false);
        bottomDialog.setCancelable(false);

        TextView tv_unit = contentView.findViewById(R.id.tv_unit);
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        TextView deleteTv = contentView.findViewById(R.id.delete_tv);
        TextView tv_kc = contentView.findViewById(R.id.tv_kc);
        TextView addressSave = contentView.findViewById(R.id.address_save);
        ImageView iv_image = contentView.findViewById(R.id.iv_image);
        RelativeLayout item_chlid_close = contentView.findViewById(R.id.item_chlid_close);
        TextView item_chlid_num = contentView.findViewById(R.id.item_chlid_num);
        RelativeLayout item_chlid_add = contentView.findViewById(R.id.item_chlid_add);

        tv_price.setText("￥" + goodsInfoBeans.getMoney());
        // Until the minus or plus button is tapped, the count is 1 and the total sent to the order
        // screen is the unit price string exactly as the server returned it.
        number = 1;
        totalPrice = goodsInfoBeans.getMoney();
        tv_unit.setText("/" + goodsInfoBeans.getUnit());
        // Captured once when the sheet opens, so the plus button's cap stays at the stock shown
        // when the sheet appeared, even if a refresh arrives meanwhile.
        String inventory = goodsInfoBeans.getInventory();
        tv_kc.setText("库存：" + goodsInfoBeans.getInventory());


        GlideUtils.setImageFillet(2, goodsInfoBeans.getImage(), iv_image);

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        item_chlid_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never drops below 1. Tapping minus at 1 leaves it at 1 and still
                // recomputes the total.
                if (number > 1) {
                    number--;
                }

                item_chlid_num.setText("" + number);

                // The total is recomputed from the unit price on every tap rather than adjusted
                // step by step, exactly and with two decimals: 3507.35 × 3 gives "10522.05".
                totalPrice = new BigDecimal(goodsInfoBeans.getMoney()).multiply(new BigDecimal(number)).setScale(2, RoundingMode.HALF_UP).toPlainString();

                tv_price.setText("￥" + totalPrice);
            }
        });

        item_chlid_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count stops at the stock level. With inventory "5" and number 5, plus leaves
                // 5 and the total stays 5 times the unit price.
                if (number < Integer.parseInt(inventory)) {
                    number++;
                }

                item_chlid_num.setText("" + number);

                // The same exact total as the minus button, so both buttons produce the same
                // format for the order screen.
                totalPrice = new BigDecimal(goodsInfoBeans.getMoney()).multiply(new BigDecimal(number)).setScale(2, RoundingMode.HALF_UP).toPlainString();
                tv_price.setText("￥" + totalPrice);
            }
        });
        addressSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Goes straight to order confirmation with the current total, count, the goods id
                // and type "1". shopcart_id is empty because this purchase does not come from a
                // cart line.
                startActivity(new Intent(ProducInfoActivity.this, ConfirmOrderActivity.class).
                        putExtra("priceGoods", totalPrice).putExtra("num", number + "")
                        .putExtra("shopcart_id", "").putExtra("goods_id",
                                goodsInfoBeans.getId()).putExtra("type", "1")
                );
                bottomDialog.dismiss();
            }
        });


        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.setContentView(contentView);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();

    }

    /**
     * Load-more reloads the same goods and comments as a refresh, and at once marks the list as
     * having no more data.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        showLoading();
        BPresenter.getInstance().getGoodsInfo(goods_id, this);
        BPresenter.getInstance().getComment(goods_id, this);
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reloads goods and comments only. The refresh animation is stopped in
        // onGetGoodsInfoSuccess.
        showLoading();

        BPresenter.getInstance().getGoodsInfo(goods_id, this);
        BPresenter.getInstance().getComment(goods_id, this);
    }

    @Override
    public void onGetTradeshowSuccess(String result) {
        // The server text is rendered as HTML, so its markup becomes styled text in the trade tab.
        tvTradeshow.setText(Html.fromHtml(result));
    }

    @Override
    public void onGetGoodsInfoSuccess(GoodsInfoBean goodsInfoBean) {
        // Stored before anything else so the info sheets can open as soon as this method is
        // called. Both finish calls then stop whichever gesture started the reload.
        this.goodsInfoBean=goodsInfoBean;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
        list.clear();
        if (goodsInfoBean.getContent_images() != null) {
            list.addAll( goodsInfoBean.getContent_images());
        }

        goodsInfoBeans = goodsInfoBean;
        // Banner images are replaced, not appended, so a reload does not repeat them.
        banners.clear();
        if (goodsInfoBean.getImages() != null) {
            for (int i = 0; i < goodsInfoBean.getImages().size(); i++) {
                banners.add(goodsInfoBean.getImages().get(i));
            }
        }
        setBanner();

        tvMoney.setText("¥" + goodsInfoBean.getMoney());
        tvUnit.setText("/" + goodsInfoBean.getUnit());
        // Brand, name and spec are joined by double spaces as HTML, with the goods brand name in
        // the accent color inside a font tag.
        tvBrand.setText(Html.fromHtml(goodsInfoBean.getBrand() + "  " + goodsInfoBean.getName()
                + "  " + goodsInfoBean.getGoodsspecification_name() + "  <font color=\"#2E5ABF\">" + goodsInfoBean.getGoodsbrand_name() + "</font>"));

        // The type list adapter is set only when the array is present. A null array leaves the
        // previous adapter in place.
        if (goodsInfoBean.getGoodstype_array() != null) {
            GoodsTypeAdapter goodsTypeAdapter = new GoodsTypeAdapter(goodsInfoBean.getGoodstype_array(), this);
            noscrolllistView.setAdapter(goodsTypeAdapter);
            goodsTypeAdapter.notifyDataSetChanged();
        }

        // Each option grid below shows a summary, and tapping any cell opens the matching full
        // sheet whatever cell was tapped. The adapter modes here are 0 service, 1 invoice, 2
        // payment, which differ from getNewInitView's numbering.
        if (goodsInfoBean.getServicetype_data() != null&&goodsInfoBean.getServicetype_data().size()>0) {
            ShoppPayTypeAdapter gradviewAdapter = new ShoppPayTypeAdapter(goodsInfoBean.getServicetype_data(), this, 0);
            gradviewFp.setAdapter(gradviewAdapter);
            gradviewAdapter.notifyDataSetChanged();
            gradviewFp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    getNewInitView(1);
                }
            });
        }

        if (goodsInfoBean.getInvoicetype_data() != null&&goodsInfoBean.getInvoicetype_data().size()>0) {
            // When an invoice date is given, a local entry with id "-1" is appended to the bean's
            // own invoice list. It borrows the first entry's image and builds its name and intro
            // from that date, so it also shows up in the invoice sheet.
            if (!TextUtils.isEmpty(goodsInfoBean.getInvoice_date())){
                GoodsInfoBean.InvoicetypeBean invoicetypeBean = new GoodsInfoBean.InvoicetypeBean();
                invoicetypeBean.setId("-1");
                invoicetypeBean.setImage(goodsInfoBean.getInvoicetype_data().get(0).getImage());
                invoicetypeBean.setName("当月"+goodsInfoBean.getInvoice_date()+"开票");
                invoicetypeBean.setIntro("买卖双方于当月"+goodsInfoBean.getInvoice_date()+"前完成货物交割及结算,商家于当月可开发票");
                goodsInfoBean.getInvoicetype_data().add(invoicetypeBean);
            }

            ShoppPayTypeAdapter gradview2Adapter = new ShoppPayTypeAdapter(goodsInfoBean.getInvoicetype_data(), this, 1);
            gradviewKp.setAdapter(gradview2Adapter);
            gradview2Adapter.notifyDataSetChanged();
            gradviewKp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    getNewInitView(0);
                }
            });
        }

        if (goodsInfoBean.getPaytype_data() != null&&goodsInfoBean.getPaytype_data().size()>0) {
            ShoppPayTypeAdapter gradview3Adapter = new ShoppPayTypeAdapter(goodsInfoBean.getPaytype_data(), this, 2);
            gradviewZf.setAdapter(gradview3Adapter);
            gradview3Adapter.notifyDataSetChanged();
            gradviewZf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    getNewInitView(2);
                }
            });
        }

        GlideUtils.setImageCircle(goodsInfoBean.getBuyerseller_logo(), ivImage);
        tvTitleShop.setText(goodsInfoBean.getBuyerseller_name());

        tvZyname.setText(goodsInfoBean.getBusiness());

        tvProdInfo.setText(goodsInfoBean.getIntro());
        // The intro heading is only ever hidden here. The rel3 tab handler shows it again when the
        // intro text is non-empty.
        if (TextUtils.isEmpty(goodsInfoBean.getIntro())) {
            tvProdInfos.setVisibility(View.GONE);
        }

        tvProductiontime.setText(goodsInfoBean.getProductiontime());
        tvName.setText(goodsInfoBean.getName());
        tvGoodsspecificationName.setText(goodsInfoBean.getGoodsspecification_name());
        tvStandard.setText(goodsInfoBean.getStandard());
        tvPackingWay.setText(goodsInfoBean.getPacking_way());
        tvQualitygrade.setText(goodsInfoBean.getQualitygrade());
        tvWeightway.setText(goodsInfoBean.getWeightway());
        tvMaterial.setText(goodsInfoBean.getMaterial());


        tvGoodsbrandName.setText(goodsInfoBean.getGoodsbrand_name());
        tvColor.setText(goodsInfoBean.getColor());
        tvWarehouseAddress.setText(goodsInfoBean.getWarehouse_address());
        tvMakeCompany.setText(goodsInfoBean.getMake_company());

        // Each delivery cycle code from "1" to "6" maps to a fixed label. Any other code leaves
        // the label text unchanged.
        switch (goodsInfoBean.getCycle_status()) {
            case "1":
                tvCycleStatus.setText("现货");

                break;
            case "2":
                tvCycleStatus.setText("3天后发货");

                break;
            case "3":
                tvCycleStatus.setText("7天后发货");

                break;
            case "4":
                tvCycleStatus.setText("10天后发货");

                break;
            case "5":
                tvCycleStatus.setText("15天后发货");

                break;
            case "6":
                tvCycleStatus.setText("次月交货");

                break;
        }
    }

    @Override
    public void onGetCommentSuccess(GoodsCommentBean goodsCommentBean) {
        // The comment tab title carries the total count from the server, and a new adapter
        // replaces the comment list on every load.
        tv4.setText("买家评论(" + goodsCommentBean.getCount() + ")");
        commentAdapter = new CommentAdapter(goodsCommentBean.getList(), this);
        listview.setAdapter(commentAdapter);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAddShoppingCartSuccess(String result) {
        // After a successful add, the badge count is fetched again when a user id is present, and
        // the success toast is shown either way.
        if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
            ShoppingCartPresenter.getInstance().getShoppingCartCount(CmApplication.getInstance().getUid(), this);
        }
        showToast("添加成功");
    }

    /**
     * The cart list, edit and delete callbacks are part of the shared viewer contract and do
     * nothing on this page.
     */
    @Override
    public void onGetShoppingCartListSuccess(List<ShoppingCartListBean> shoppingCartListBeans) {

    }

    @Override
    public void onGetShoppingCartEditSuccess(String result) {

    }

    @Override
    public void onGetShoppingCartDelSuccess(String result) {

    }

    @Override
    public void onGetShoppingCartCountSuccess(String countSiz) {
        // Also ends the loading started by a refresh or by onCreate. A null count hides the badge;
        // any other string, including "0", is shown as it comes.
        hideLoading();
        if (countSiz == null) {
            myNotify.setVisibility(View.GONE);
        } else {
            myNotify.setVisibility(View.VISIBLE);
            myNotify.setText(countSiz);
        }

    }

}
