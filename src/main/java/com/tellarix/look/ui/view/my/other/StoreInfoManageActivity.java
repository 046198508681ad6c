/*
 * Loads a store's profile into an edit form, lets the user change it, and saves it back. At
 * creation it asks DPresenter for the goods type list (code 0) and ShoppingAddressListPresenter
 * for the region tree. The code 0 reply builds the goods grid and only then requests the store
 * information, so the saved goods types can be marked on a list that already exists. The store
 * reply fills the string fields and three service grids. The company type, area and day pickers
 * and the image uploads change those fields, and the save button joins the selected ids into comma
 * lists and sends them with the form text to DPresenter. Each presenter reply shown calls
 * hideLoading to end the showLoading that came before its request.
 */
package com.tellarix.look.ui.view.my.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.order.bean.AddressBean;
import com.tellarix.look.ui.view.home.order.bean.FileBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.GetCityBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingAddressListPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingAddressLIstViewer;
import com.tellarix.look.ui.view.my.bean.StoreInformationBean;
import com.tellarix.look.ui.view.my.bean.StoreTypelistBean;
import com.tellarix.look.ui.view.my.other.adapter.SendGridAdapters;
import com.tellarix.look.ui.view.my.other.adapter.StoreInfoManageAdapter;
import com.tellarix.look.ui.view.my.other.adapter.StoreServiceInfoManageAdapter;
import com.tellarix.look.ui.view.my.presenter.DPresenter;
import com.tellarix.look.ui.view.my.viewer.IStoreInformationViewer;
import com.tellarix.look.ui.view.my.viewer.IUpdateImageViewer;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.utils.PickerUtils;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.utils.ToastUtils;
import com.tellarix.look.utils.filesel.FileSelHelper;
import com.tellarix.look.widget.NoScrollGridView;
import com.tellarix.requestlib.PostFileInfo;
import com.tellarix.requestlib.RequestManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for three viewer interfaces, so each presenter reply arrives through
 * one of the overridden on...Success methods below.
 */
public class StoreInfoManageActivity extends BaseActivity implements IStoreInformationViewer, IGetShoppingAddressLIstViewer, IUpdateImageViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.gv_gridview)
    NoScrollGridView gvGridview;
    @BindView(R.id.im_logo)
    ImageView imLogo;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phoneren)
    EditText et_phoneren;
    @BindView(R.id.tv_companytype)
    TextView tv_companytype;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.gradview_fp)
    NoScrollGridView gradviewFp;
    @BindView(R.id.gradview_fw)
    NoScrollGridView gradviewFw;
    @BindView(R.id.gradview_zf)
    NoScrollGridView gradviewZf;
    @BindView(R.id.rel_logo)
    RelativeLayout relLogo;
    @BindView(R.id.rl_companytype)
    RelativeLayout rl_companytype;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.productiontime)
    TextView productiontime;
    @BindView(R.id.et_yw)
    EditText etYw;
    @BindView(R.id.rel_banner)
    RelativeLayout rel_banner;
    @BindView(R.id.im_banner)
    ImageView im_banner;
    @BindView(R.id.send_gridview)
    GridView sendGridview;
    /**
     * Created only in the code 0 type list reply, in the same branch that sets goodstypelist, so
     * it is non-null whenever goodstypelist is.
     */
    StoreInfoManageAdapter storeInfoManageAdapter;
    ArrayList<StoreTypelistBean> goodstypelist;
    /**
     * Replaced by each code 1 reply; the company picker's listener reads it by position, so it
     * must stay aligned with the names shown in that picker.
     */
    ArrayList<StoreTypelistBean> companyypelist;
    private SendGridAdapters adapter;
    List<StoreInformationBean.GoodstypeBean> Goodstype;
    /**
     * Last non-null store reply. The save step reads the switch_name flags of its invoice, service
     * and pay lists.
     */
    StoreInformationBean item;
    /**
     * Reassigned once for each non-empty service list, so after a store reply it holds only the
     * last adapter it created.
     */
    private StoreServiceInfoManageAdapter storeServiceInfoManageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info_manage);
        ButterKnife.bind(this);
        tvTitle.setText("店铺信息管理");
        tvRight.setText("保存");
        // Pushes the title bar down by the status bar height so its contents sit below the status
        // bar.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        // One loading indicator covers two requests. The code 0 type list reply later opens
        // another one for the store information request.
        showLoading();
        DPresenter.getInstance().getStoreTypelist(0, this);
        ShoppingAddressListPresenter.getInstance().getShoppingGetCity(this);
    }

    /**
     * im_add is listed here, but the binding wires rel_banner instead, which uploads the banner.
     */
    @OnClick({R.id.tv_left, R.id.im_add, R.id.rel_logo, R.id.rl_companytype, R.id.rl_area, R.id.tv_right,R.id.productiontime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.productiontime:
                List<String> list=new ArrayList<>();
                // Builds the day choices "1日" through "31日". A picked position is written into
                // productiontime as it stands, e.g. position 4 gives "5日", and that text is sent
                // on save.
                for (int i = 0; i <31 ; i++) {
                    list.add((i+1)+"日");
                }
                PickerUtils.showSinglPickers(this, list, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int position) {
                        productiontime.setText(list.get(position));
                    }
                });
                break;
            case R.id.rel_logo:
                // The first argument serves twice: as the crop aspect width and as the request
                // code that onUpdateImageSuccess receives. The logo therefore crops at 136:66 and
                // is recognized by code 136.
                requestPermission(136, 66);
                break;
            case R.id.rel_banner:
                // Any request code other than 136 is taken as the banner by onUpdateImageSuccess.
                requestPermission(750, 300);
                break;
            case R.id.rl_area:
                // The region tree starts empty and is filled only by the city reply, so taps
                // before that reply do nothing.
                if (options1Items == null || options1Items.size() <= 0) {
                    return;
                }
                showAddress();
                break;
            case R.id.rl_companytype:
                // Company types are fetched again on every tap. The code 1 reply opens the picker
                // from onGetTypeListSuccess.
                showLoading();
                DPresenter.getInstance().getStoreTypelist(1, this);

                break;
            case R.id.tv_right:
                // Resetting all four id strings keeps repeated save taps from appending to the
                // previous result. It also replaces the Goodstype_ids loaded from the store reply
                // with the ids recomputed from the grid flags.
                Goodstype_ids = "";
                invoicetype_ids = "";
                servicetype_ids = "";
                paytype_ids = "";
                // goodstypelist is set by the code 0 type list reply; while it is null no goods type
                // is sent. Ids are joined with commas like the other three lists, e.g. "1,3".
                for (int i = 0; goodstypelist != null && i < goodstypelist.size(); i++) {
                    StoreTypelistBean lis = goodstypelist.get(i);
                    if (lis.getSelect() == 1) {
                        Goodstype_ids = TextUtils.isEmpty(Goodstype_ids) ? lis.getId() : Goodstype_ids + "," + lis.getId();
                    }
                }
                // While no store reply has arrived, the invoice, service and pay id strings are
                // sent empty.
                if (item != null) {
                    if (item.getInvoicetype_data() != null && item.getInvoicetype_data().size() > 0) {
                        for (int i = 0; i < item.getInvoicetype_data().size(); i++) {
                            StoreInformationBean.InvoicetypeBean lis = item.getInvoicetype_data().get(i);
                            // Only entries whose switch_name is 1 are included, e.g. invoice types
                            // with ids "2" and "5" switched on give "2,5".
                            if (lis.getSwitch_name() == 1) {
                                if (TextUtils.isEmpty(invoicetype_ids)) {
                                    invoicetype_ids = lis.getId();
                                } else {
                                    invoicetype_ids = invoicetype_ids + "," + lis.getId();
                                }
                            }
                        }
                    }
                    if (item.getServicetype_data() != null && item.getServicetype_data().size() > 0) {
                        for (int i = 0; i < item.getServicetype_data().size(); i++) {
                            StoreInformationBean.InvoicetypeBean lis = item.getServicetype_data().get(i);
                            if (lis.getSwitch_name() == 1) {
                                if (TextUtils.isEmpty(servicetype_ids)) {
                                    servicetype_ids = lis.getId();
                                } else {
                                    servicetype_ids = servicetype_ids + "," + lis.getId();
                                }
                            }
                        }
                    }
                    if (item.getPaytype_data() != null && item.getPaytype_data().size() > 0) {
                        for (int i = 0; i < item.getPaytype_data().size(); i++) {
                            StoreInformationBean.InvoicetypeBean lis = item.getPaytype_data().get(i);
                            if (lis.getSwitch_name() == 1) {
                                if (TextUtils.isEmpty(paytype_ids)) {
                                    paytype_ids = lis.getId();
                                } else {
                                    paytype_ids = paytype_ids + "," + lis.getId();
                                }
                            }
                        }
                    }
                }

                showLoading();
                // Logo and Bannerimg carry whatever the store reply or the last upload set.
                // Bannerimg is set only by a banner upload on this screen, so it is sent as ""
                // otherwise. Every other id keeps its initial "" unless a reply or picker filled
                // it.
                DPresenter.getInstance().getUpdateStoreRequest(Id,
                        et_name.getText().toString(),
                        et_phoneren.getText().toString(),
                        Companytype_id,
                        Province_id,
                        City_id,
                        Area_id,
                        Logo,
                        Bannerimg,
                        Goodstype_ids,
                        productiontime.getText().toString(),
                        invoicetype_ids,
                        servicetype_ids,
                        paytype_ids,
                        etYw.getText().toString(),
                        this);

                break;
        }
    }

    @Override
    public void onGetStoreInformationSuccess(StoreInformationBean bean) {
        hideLoading();
        if (bean != null) {
            // Stored so that the save step can read the service lists the grids display.
            item = bean;
            City_id = bean.getCity_id();
            City_name = bean.getCity_name();
            Area_id = bean.getArea_id();
            Area_name = bean.getArea_name();
            Province_id = bean.getProvince_id();
            Province_name = bean.getProvince_name();
            Id = bean.getId();
            Store_name = bean.getStore_name();
            Store_phone = bean.getStore_phone();
            Companytype_id = bean.getCompanytype_id();
            Companytype_name = bean.getCompanytype_name();
            Logo = bean.getLogo();
            Goodstype_ids = bean.getGoodstype_ids();
            Goodstype = bean.getGoodstype();
            et_name.setText(Store_name);
            et_phoneren.setText(Store_phone);
            // The two trailing spaces appended here and in the area text match the text set by the
            // pickers.
            tv_companytype.setText(Companytype_name + "  ");
            // Names are joined without a separator, e.g. a province, city and district named A, B
            // and C show as "ABC  ".
            tv_area.setText(Province_name + City_name + Area_name + "  ");
            etYw.setText(bean.getBusiness());
            productiontime.setText(bean.getInvoice_date());
            // Only a non-empty path is loaded; a relative one is joined to the server's address.
            if (Logo != null && Logo.length() > 0) {
                GlideUtils.setImages(RequestManager.absolute(Logo), imLogo);
            }
            // goodstypelist is normally present because this request is made only from the code 0
            // reply. If that reply carried null, no goods type is marked.
            if (Goodstype != null && Goodstype.size() > 0 && goodstypelist != null) {
                // Marks each goods type whose id appears in the store's list (none while the type
                // list is null). Ids match by equals, so both must be non-null on the type side.
                // Flags are only ever set to 1 here, never cleared.
                for (int i = 0; i < goodstypelist.size(); i++) {
                    StoreTypelistBean lis = goodstypelist.get(i);
                    for (int j = 0; j < Goodstype.size(); j++) {
                        StoreInformationBean.GoodstypeBean bea = Goodstype.get(j);
                        if (lis.getId().equals(bea.getId())) {
                            lis.setSelect(1);
                        }
                    }
                }
                // Redraws the goods grid so that the newly set flags show.
                storeInfoManageAdapter.notifyDataSetChanged();

            }

            // Each of the three grids gets a new adapter only when its list is non-empty. An empty
            // or null list leaves that grid as it was.
            if (bean.getInvoicetype_data() != null && bean.getInvoicetype_data().size() > 0) {
                storeServiceInfoManageAdapter = new StoreServiceInfoManageAdapter(bean.getInvoicetype_data(), this);
                gradviewFp.setAdapter(storeServiceInfoManageAdapter);
                storeServiceInfoManageAdapter.notifyDataSetChanged();
            }
            if (bean.getServicetype_data() != null && bean.getServicetype_data().size() > 0) {
                storeServiceInfoManageAdapter = new StoreServiceInfoManageAdapter(bean.getServicetype_data(), this);
                gradviewFw.setAdapter(storeServiceInfoManageAdapter);
                storeServiceInfoManageAdapter.notifyDataSetChanged();
            }
            if (bean.getPaytype_data() != null && bean.getPaytype_data().size() > 0) {
                storeServiceInfoManageAdapter = new StoreServiceInfoManageAdapter(bean.getPaytype_data(), this);
                gradviewZf.setAdapter(storeServiceInfoManageAdapter);
                storeServiceInfoManageAdapter.notifyDataSetChanged();
            }


        }

    }

    @Override
    public void onGetTypeListSuccess(ArrayList<StoreTypelistBean> typelist, int type) {
        hideLoading();
        // Code 0 carries the goods types and any other code carries the company types. Which one a
        // request gets is set by the number passed to getStoreTypelist.
        if (type == 0) {
            goodstypelist = typelist;
            if (goodstypelist != null) {
                storeInfoManageAdapter = new StoreInfoManageAdapter(goodstypelist, this);
                gvGridview.setAdapter(storeInfoManageAdapter);
                storeInfoManageAdapter.notifyDataSetChanged();
            }
            // The store information is requested only now, after the goods grid exists, so the
            // store reply can mark the store's goods types on it.
            showLoading();
            DPresenter.getInstance().getStoreInformation(this);
        } else {
            companyypelist = typelist;
            List<String> list = new ArrayList<>();
            // The names are added in list order, so a picker position maps straight back to the
            // same index in companyypelist to get the id.
            for (int i = 0; i < companyypelist.size(); i++) {
                list.add(companyypelist.get(i).getName());
            }
            PickerUtils.showSinglPickers(this, list, new PickerUtils.OnSelectedListener() {
                @Override
                public void onSelectd(int position) {
                    // Only the id and name fields and the label change here. The new id is sent on
                    // the next save.
                    Companytype_id = companyypelist.get(position).getId();
                    Companytype_name = companyypelist.get(position).getName();
                    tv_companytype.setText(companyypelist.get(position).getName() + "  ");
                }
            });
        }
    }

    @Override
    public void onUpdateStoreSuccess(String s) {
        hideLoading();
        // The screen closes only after a successful update. Other outcomes do not reach this
        // method.
        ToastUtils.showToastApplication("修改保存成功!");
        finish();
    }

    @Override
    public void onUpdateImageSuccess(String Url, int requestCode) {
        hideLoading();
        // 136 is the code rel_logo passes. Every other code updates the banner fields and image
        // view.
        if (requestCode == 136) {
            Logo = Url;
            // An empty or null URL still replaces the stored path but leaves the image view
            // unchanged.
            if (Logo != null && Logo.length() > 0) {
                GlideUtils.setImages(RequestManager.absolute(Logo), imLogo);
            }
        } else {
            Bannerimg = Url;
            if (Bannerimg != null && Bannerimg.length() > 0) {
                GlideUtils.setImages(RequestManager.absolute(Bannerimg), im_banner);
            }
        }

    }

    @SuppressLint("CheckResult")
    public void requestPermission(int x, int y) {
        RxPermissions rxPermission = new RxPermissions(this); // where this is an Activity instance
        // With RxPermissions, request emits a single Boolean that is true only when all three
        // permissions are granted.
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Passes the aspect pair on so that the width also travels as the
                            // upload's request code.
                            openRadioImage(x, y);
                        } else {
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }

    private void openRadioImage(int x, int y) {
        // upload the cropped image once cropping is done
        RxGalleryListener.getInstance().setRadioImageCheckedListener(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object t) {
                // The cropped result arrives as a File and is turned into a file URI, which
                // FileSelHelper converts into upload info.
                Uri uri = Uri.fromFile((File) t);
                PostFileInfo info = FileSelHelper.getSelFileByUri(StoreInfoManageActivity.this, uri);
                showLoading();
                // x is passed as the request code, so onUpdateImageSuccess can tell the logo (136)
                // from the banner.
                DPresenter.getInstance().getUpdateImge(info, x, StoreInfoManageActivity.this);
            }

            @Override
            public boolean isActivityFinish() {
                return true;
            }
        });

        // Single selection with cropping locks the crop box to x:y, e.g. 750:300 for the banner.
        RxGalleryFinal
                .with(this)
                .image()
                .radio()
                .crop()
                .cropWithAspectRatio(x, y)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        // Only logs the original path. The upload itself starts in cropAfter
                        // above.
                        LogUtil.iYx("-----选中了图片路径：" + imageRadioResultEvent.getResult().getOriginalPath());
                    }
                })
                .openGallery();
    }

    private void showAddress() {
        // The three indices select a province, a city within it, and a district within that city.
        // They index the display lists and the options1Items tree built in
        // onGetShoppingGetCitySuccess, which share the same order.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(StoreInfoManageActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Names come from the display lists while ids come from the options1Items tree.
                // Both use the same indices, so they describe the same place.
                Province_name = options1Items.get(options1).getPickerViewText();
                City_name = options2Items.get(options1).get(option2);
                Area_name = options3Items
                        .get(options1).get(option2)
                        .get(options3);
                Province_id = options1Items.get(options1).getId();
                City_id = options1Items.get(options1).getData().get(option2).getId();
                // A city without districts has only the empty placeholder row, and no area id.
                if (options1Items.get(options1).getData().get(option2).getData() == null || options1Items.get(options1).getData().get(option2).getData().size() == 0) {
                    Area_id = "";
                } else {
                    Area_id = options1Items.get(options1).getData().get(option2).getData().get(options3).getId();
                }
                // Rebuilds the same joined text as Province_name, City_name and Area_name, e.g.
                // "ABC", and adds the two trailing spaces.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items
                        .get(options1).get(option2)
                        .get(options3);
                tv_area.setText(tx + "  ");

            }
        }).setCancelColor(ContextCompat.getColor(this, R.color.colorGrayText)).setTypeface(Typeface.DEFAULT).build();
        // The picker depends on the three lists staying parallel: entry i of options2Items holds
        // the city names of province i, and entry i, j of options3Items holds the district names
        // of city j.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * This screen does not request addresses. These interface callbacks only end any loading
     * indicator.
     */
    @Override
    public void onGetShoppingAddressListSuccess(List<AddressBean> bean) {
        hideLoading();

    }

    @Override
    public void onGetDelAddressSuccess(String s) {
        hideLoading();

    }

    @Override
    public void onGetShoppingAddressAddSuccess(String msg) {
        hideLoading();

    }

    /**
     * State for the multi-image picker. list keeps the last picked MediaBeans so that reopening
     * preselects them, mList holds their paths for the grid, and fileList holds FileBean copies of
     * the same paths.
     */
    private List<MediaBean> list = new ArrayList<>();
    private List<String> mList = new ArrayList<>();
    private List<com.tellarix.look.ui.view.home.order.bean.FileBean> fileList = new ArrayList<>();
    @Override
    public void onGetShoppingGetCitySuccess(List<GetCityBean> getCityBeans) {
        hideLoading();
        // options1Items is replaced, but the two name lists are appended to and never cleared.
        // They line up with options1Items only after a single reply.
        options1Items = getCityBeans;
        for (int i = 0; i < getCityBeans.size(); i++) {
            List<String> list = new ArrayList<>();
            List<List<String>> list2 = new ArrayList<>();
            for (int j = 0; j < getCityBeans.get(i).getData().size(); j++) {
                list.add(getCityBeans.get(i).getData().get(j).getText());
                ArrayList<String> list3 = new ArrayList<>();
                // A city with no districts gets a single "" row so the third picker column is
                // never empty. showAddress turns that row into an empty Area_id.
                if (getCityBeans.get(i).getData().get(j).getData() == null || getCityBeans.get(i).getData().get(j).getData().size() == 0) {
                    list3.add("");
                } else {
                    for (int k = 0; k < getCityBeans.get(i).getData().get(j).getData().size(); k++) {
                        list3.add(getCityBeans.get(i).getData().get(j).getData().get(k).getText());
                    }
                }
                // Adds one district list per city, keeping list2 index-aligned with the city names
                // in list.
                list2.add(list3);
            }
            options2Items.add(list);
            options3Items.add(list2);
        }
    }

    private void openRadioImages() {
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object t, boolean isChecked) {
                LogUtil.iYx("--该图片选择状态：" + (isChecked ? "选中" : "取消选中"));
            }

            @Override
            public void selectedImgMax(Object t, boolean isChecked, int maxSize) {
                ToastUtils.showToastApplication("你最多只能选择" + maxSize + "张图片");
            }
        });

        // Multiple selection is capped at 4 images. Going past the cap triggers selectedImgMax and
        // its toast.
        RxGalleryFinal rxGalleryFinal = RxGalleryFinal
                .with(this)
                .image()
                .multiple()
                .maxSize(4)
                .imageLoader(ImageLoaderType.PICASSO);
        // Earlier picks are handed back so the gallery opens with them already selected.
        if (list != null && list.size()>0){
            rxGalleryFinal.selected(list);
        }
        rxGalleryFinal.subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        // The old lists are cleared before the new result replaces list. mList and
                        // fileList are then rebuilt entirely from this result.
                        if (list != null) {
                            list.clear();
                        }
                        if (mList != null) {
                            mList.clear();
                        }
                        if (fileList != null) {
                            fileList.clear();
                        }
                        list = imageMultipleResultEvent.getResult();
                        LogUtil.iYx("已选择" + imageMultipleResultEvent.getResult().size() + "张图片");

                        for (int i = 0; i < list.size(); i++) {
                            LogUtil.iYx("地址：" + list.get(i).getOriginalPath() + "　　File:" + new File(list.get(i).getOriginalPath()));
                            mList.add(list.get(i).getOriginalPath());
                            com.tellarix.look.ui.view.home.order.bean.FileBean fileBean = new com.tellarix.look.ui.view.home.order.bean.FileBean();
                            fileBean.setUrls(list.get(i).getOriginalPath());
                            fileList.add(fileBean);
                        }
                        // A "-1" entry is added only when fewer than 4 paths were picked, e.g. 2
                        // picks give [p1, p2, "-1"] and 4 picks give no extra entry.
                        if (mList.size() < 4) {
                            mList.add("-1");
                        }
                        adapter.setData(mList);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtil.iYx("结束");
                    }
                })
                .openGallery();
    }



    /**
     * All of these start as "", so any value that no reply, picker or upload has set is sent on
     * save as an empty string.
     */
    String City_id = "";
    String City_name = "";
    String Area_id = "";
    String Area_name = "";
    String Province_id = "";
    String Province_name = "";
    String Id = "";
    String Store_name = "";
    String Store_phone = "";
    String Companytype_id = "";
    String Companytype_name = "";
    String Logo = "";
    String Goodstype_ids = "";
    String Bannerimg="";
    /**
     * These are the three parallel picker sources for province, city and district. Only
     * options1Items keeps the ids.
     */
    private List<GetCityBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    String invoice_date = "";
    String invoicetype_ids = "";
    String servicetype_ids = "";
    String paytype_ids = "";
    String business = "";
}
