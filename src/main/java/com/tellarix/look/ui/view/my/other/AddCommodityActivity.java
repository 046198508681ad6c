/*
 * A form screen that creates, edits, saves as new, or deletes one goods item of the current store,
 * starting either blank or from a fetched detail. On creation it asks presenters for the brand,
 * type, origin and purpose lists. When an id extra is given, it also asks for the goods detail,
 * and that callback fills every input and both picture grids. Pickers write ids and codes into
 * string fields, while text inputs are read only at save time. At that point both save buttons
 * apply the same required-field checks and require a price above zero before sending one add
 * request with a status. Detail pictures are picked from the gallery and uploaded one by one; the
 * returned addresses are gathered by the upload callback and joined into the request, and each
 * successful add or delete closes the screen with a toast.
 */
package com.tellarix.look.ui.view.my.other;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.bean.NewSearchBean;
import com.tellarix.look.ui.view.home.order.OnAdapterListener;
import com.tellarix.look.ui.view.home.order.bean.FileBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.BrandScarchBean;
import com.tellarix.look.ui.view.my.other.adapter.SendGridAdapters;
import com.tellarix.look.ui.view.my.other.adapter.SendGridAdaptersed;
import com.tellarix.look.ui.view.my.other.bean.AddGoodsDetailBean;
import com.tellarix.look.ui.view.my.other.bean.ListStringBean;
import com.tellarix.look.ui.view.my.other.bean.PoseBean;
import com.tellarix.look.ui.view.my.other.presenter.BuyGoodsListPosePresenter;
import com.tellarix.look.ui.view.my.other.presenter.BuyGoodsListPresenter;
import com.tellarix.look.ui.view.my.other.viewer.IGetBuyGoodsListViewer;
import com.tellarix.look.ui.view.my.other.viewer.IGetBuyGoodsListposeViewer;
import com.tellarix.look.ui.view.my.presenter.DPresenter;
import com.tellarix.look.ui.view.my.viewer.IUpdateImageViewer;
import com.tellarix.look.utils.DateUtils;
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
import java.util.Date;
import java.util.List;

//添加商品

public class AddCommodityActivity extends BaseActivity implements IGetBuyGoodsListViewer, IUpdateImageViewer, IGetBuyGoodsListposeViewer {

    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.brand)
    EditText brands;//品牌
    @BindView(R.id.goodsbrand_name)
    EditText goodsbrandNames;//含量
    @BindView(R.id.standard)
    EditText standard;//标准
    @BindView(R.id.color)
    EditText color;//颜色
    @BindView(R.id.weightway)
    EditText weightway;//测重方式
    @BindView(R.id.qualitygrade)
    EditText qualitygrade;//品质等级
    @BindView(R.id.material)
    EditText material;//材质
    @BindView(R.id.cycle_status)
    TextView cycleStatus;//周期状态
    @BindView(R.id.name)
    EditText names;//物品名字
    @BindView(R.id.goodsspecification_et)
    EditText goodsspecification_et;//规格
    @BindView(R.id.unit)
    TextView units;//单位
    @BindView(R.id.weight)
    EditText weights;//重量
    @BindView(R.id.money)
    EditText moneys;//单价
    @BindView(R.id.inventory)
    EditText inventorys;//库存数量
    @BindView(R.id.goodstype)
    TextView goodstype;//物品类型
    @BindView(R.id.goodstypeeds)
    TextView goodstypeeds;//物品用途
    @BindView(R.id.productiontime)
    TextView productiontime;//生产日期
    @BindView(R.id.introduction)
    EditText introductions;//物品简介
    @BindView(R.id.intro)
    EditText intros;//物品简介
    @BindView(R.id.origin)
    TextView origin;//货物来源
    @BindView(R.id.send_gridview)
    NoScrollGridView gridView;
    @BindView(R.id.send_gridviews)
    NoScrollGridView sendGridviews;
    @BindView(R.id.lin)
    LinearLayout lin;

    @BindView(R.id.packing_way)//包装方式
            EditText packingWay;
    @BindView(R.id.up)
    TextView up;
    @BindView(R.id.del)
    TextView del;
    /**
     * Main picture grid over mList; after any tap at most one tile stays selected, and only
     * selected tiles are sent as images.
     */
    private SendGridAdaptersed adapter;
    /**
     * Detail picture grid over mListproduc, where the string "-1" is the add tile and every other
     * entry is a local path or an address.
     */
    private SendGridAdapters adapterproduc;

    private List<BrandScarchBean> brandScarchBean = new ArrayList<>();//品牌
    private List<BrandScarchBean> typeScarchBean = new ArrayList<>();//物品类型
    private List<BrandScarchBean> orginScarchBean = new ArrayList<>();//来源
    // 商品ID
    private String id = "";
    private String buyerseller_id = "";
    //商品状态
    private String status = "";
    //品牌
    private String brand = "";
    //用途
    private String goodspurpose_id = "";
    // 周期
    private String cycle_status = "";
    // 品名
    private String name = "";
    // 规格
    private String goodsspecification_name = "";
    // 含量
    private String goodsbrand_name = "";
    // 单位
    private String unit = "";
    // 重量
    private String weight = "";
    // 单价
    private String money = "";
    // 库存
    private String inventory = "";
    // 类别
    private String goodstype_id = "";
    // 简介
    private String introduction = "";
    // 简介
    private String intro = "";
    // 来源
    private String origin_id = "";
    // 图片
    private String images = "";
    // 内容图片
    private String content_images = "";
    /**
     * Mode extra from the intent: "1" clears the id before saving so the item is stored as new,
     * and makes delete only close the screen; "-1" or "1" makes the up button send status 1; ""
     * lets a saved status of "1" relabel that button.
     */
    private String fz;

    private List<MediaBean> list = new ArrayList<>();
    /**
     * Main picture choices, filled either from a chosen type's goods_image or from the saved
     * item's images.
     */
    private List<ListStringBean> mList = new ArrayList<>();
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * Picked media beans, index-aligned with the pictures in mListproduc; a saved picture holds
     * null here, so the size counts saved and picked pictures alike.
     */
    private List<MediaBean> listproduc = new ArrayList<>();//商品
    /**
     * Entries of the detail grid: at most four pictures, plus the "-1" tile while fewer than four
     * are present.
     */
    private List<String> mListproduc = new ArrayList<>();//商品
    /**
     * One FileBean per detail picture at the same index as mListproduc; saved pictures get an
     * empty bean so the indexes stay aligned.
     */
    private List<FileBean> fileListproduc = new ArrayList<>();
    //图片ID
    private List<String> imageList = new ArrayList<>();
    //图片详情
    private List<String> imageListnum = new ArrayList<>();

    //图片ID
    private List<String> contentImagesList = new ArrayList<>();
    //图片详情
    private List<String> contentImagesListnum = new ArrayList<>();

    /**
     * Last fetched detail; the up button reads its status when fz is neither "1" nor "-1", so that
     * path expects the detail to have loaded first.
     */
    private AddGoodsDetailBean addGoodsDetailBean;

    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_commodity);
        ButterKnife.bind(this);
        // The title, id and fz extras set the mode: an empty or absent id starts a blank form, and
        // any other id loads that item.
        String title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        fz = getIntent().getStringExtra("fz");
        tvTitle.setText(title);
        // Picker labels in code order: index i is stored as cycle status i + 1, so the six labels
        // map to "1" through "6", and the detail maps a code back by subtracting one.
        cyclestatuslist.add("现货");
        cyclestatuslist.add("3天后发货");
        cyclestatuslist.add("7天后发货");
        cyclestatuslist.add("10天后发货");
        cyclestatuslist.add("15天后发货");
        cyclestatuslist.add("次月交货");
        tvRight.setText("保存商品");
        // Pads the title bar by the status bar height so its content sits below the status bar.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        // The four list requests run without waiting on each other; until each callback arrives,
        // its picker shows an empty list.
        BuyGoodsListPresenter.getInstance().getBrandList(this);
        BuyGoodsListPresenter.getInstance().getTypeList(this);
        BuyGoodsListPresenter.getInstance().getOrginList(this);
        BuyGoodsListPosePresenter.getInstance().getGoodsList(this);
        // Price and weight accept digits with a decimal point, which lets the save checks parse
        // the price as a double.
        moneys.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        weights.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        adapter = new SendGridAdaptersed(this);
        adapterproduc = new SendGridAdapters(this);
        gridView.setAdapter(adapter);
        sendGridviews.setAdapter(adapterproduc);
        // Tapping a main picture flips its flag and clears every other flag, so after any tap at
        // most one is selected; tapping the only selected one leaves none selected.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            mList.get(position).aBoolean = !mList.get(position).aBoolean;
            for (int i = 0; i < mList.size(); i++) {
                if (i != position) {
                    mList.get(i).aBoolean = false;
                }
            }
            adapter.setData(mList);
        });
        // Only the "-1" add tile opens the picker; tapping a picture does nothing.
        sendGridviews.setOnItemClickListener((parent, view, position, id) -> {
            if ("-1".equals(mListproduc.get(position))) {
                requestPermission();
            }
        });
        // Deleting a detail picture removes the same index from each parallel list. It then
        // restores the add tile if it is gone, because fewer than four pictures now remain.
        adapterproduc.setOnDeleteListener(new OnAdapterListener() {
            @Override
            public void onCallback(int position) {
                mListproduc.remove(position);
                listproduc.remove(position);
                fileListproduc.remove(position);
                contentImagesList.remove(position);
                if (contentImagesListnum.size()>position){
                    contentImagesListnum.remove(position);
                }
                if (!mListproduc.contains("-1")) {
                    mListproduc.add("-1");
                }
                adapterproduc.notifyDataSetChanged();
            }
        });
        // New item: both grids start empty, with the detail grid holding only the add tile.
        // Existing item: a loading view shows until the detail callback hides it and fills the
        // grids.
        if (TextUtils.isEmpty(id)) {
            adapter.setData(mList);
            mListproduc.add("-1");
            adapterproduc.setData(mListproduc);
        } else {
            showLoading();
            BuyGoodsListPresenter.getInstance().getGodosDetail(id, this);
        }

    }


    /**
     * Both save paths read the text inputs into fields and rebuild images from the selected main
     * pictures. They then validate in the same order and stop at the first empty value, showing
     * its toast.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.cycle_status, R.id.goodstype, R.id.productiontime, R.id.del,
            R.id.up, R.id.goodstypeeds, R.id.origin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.up:
                // up starts from status 1; the branches below may change it to 2 depending on fz
                // and the saved status.
                status = "1";
                // Detail picture addresses returned by uploads, comma-joined: ["a.jpg","b.jpg"]
                // gives "a.jpg,b.jpg", and an empty list gives "".
                content_images = TextUtils.join(",", contentImagesList);
                // In copy mode the request carries no id, so the item is saved as a new one.
                if (fz.equals("1")) {
                    id = "";
                }
                brand = brands.getText().toString();
                name = names.getText().toString();
                goodsbrand_name = goodsbrandNames.getText().toString();
                goodsspecification_name = goodsspecification_et.getText().toString();
                unit = units.getText().toString();
                weight = weights.getText().toString();
                money = moneys.getText().toString();
                inventory = inventorys.getText().toString();
                introduction = introductions.getText().toString();
                intro = intros.getText().toString();
                // images is rebuilt from selected tiles only, which discards the raw value set
                // when a type was picked; for example, with tiles x and z selected it becomes
                // "x,z".
                images = "";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).aBoolean) {
                        if (TextUtils.isEmpty(images)) {
                            images = mList.get(i).url;
                        } else {
                            images = images + "," + mList.get(i).url;
                        }
                    }
                }
                // The order of these checks decides which toast shows when several fields are
                // empty: the name first, the purpose last. Weight, brand, origin and the free-text
                // fields are not required.
                if (!getBoolean(name, "品名未填写")) {
                    return;
                }
                if (!getBoolean(goodsspecification_name, "规格未填写")) {
                    return;
                }
                if (!getBoolean(goodsbrand_name, "含量未填写")) {
                    return;
                }
                if (!getBoolean(unit, "单位未填写")) {
                    return;
                }
                if (!getBoolean(money, "单价未填写")) {
                    return;
                }
                if (!getBoolean(inventory, "库存未填写")) {
                    return;
                }
                if (!getBoolean(goodstype_id, "类别未填写")) {
                    return;
                }
                if (!getBoolean(cycle_status, "周期未选择")) {
                    return;
                }
                if (!getBoolean(goodspurpose_id, "用途未选择")) {
                    return;
                }
                // This runs only after the empty check, and the input type allows digits and a
                // point only. A price of 0 or 0.00, or a lone point, is refused with a toast.
                if (!".".equals(money) && Double.parseDouble(money) > 0) {
                    // Status for up: fz "-1" or "1" sends 1. Otherwise a saved status of "1" sends
                    // 2, "-1" sends 1, and any other saved status sends the 1 set at the start.
                    if (fz.equals("-1") || fz.equals("1")) {
                        status = "1";
                        showLoading();
                        BuyGoodsListPresenter.getInstance().getAddGoodsList(id, CmApplication.getInstance().getStoreId(), status, brand, name, goodsspecification_name, "", "", "", goodsbrand_name, unit,
                                weight, money, inventory, goodstype_id, introduction, intro, origin_id, images, content_images, cycle_status, goodspurpose_id, productiontime.getText().toString(),
                                packingWay.getText().toString(), standard.getText().toString(), material.getText().toString(), color.getText().toString(), weightway.getText().toString(), qualitygrade.getText().toString(), this);

                    } else {
                        if (addGoodsDetailBean.getStatus().equals("1")) {
                            status = "2";
                            showLoading();
                            BuyGoodsListPresenter.getInstance().getAddGoodsList(id, CmApplication.getInstance().getStoreId(), status, brand, name, goodsspecification_name, "", "", "", goodsbrand_name, unit,
                                    weight, money, inventory, goodstype_id, introduction, intro, origin_id, images, content_images, cycle_status, goodspurpose_id, productiontime.getText().toString(),
                                    packingWay.getText().toString(), standard.getText().toString(), material.getText().toString(), color.getText().toString(), weightway.getText().toString(), qualitygrade.getText().toString(), this);

                        } else if (addGoodsDetailBean.getStatus().equals("-1")) {
                            status = "1";
                            showLoading();
                            BuyGoodsListPresenter.getInstance().getAddGoodsList(id, CmApplication.getInstance().getStoreId(), status, brand, name, goodsspecification_name, "", "", "", goodsbrand_name, unit,
                                    weight, money, inventory, goodstype_id, introduction, intro, origin_id, images, content_images, cycle_status, goodspurpose_id, productiontime.getText().toString(),
                                    packingWay.getText().toString(), standard.getText().toString(), material.getText().toString(), color.getText().toString(), weightway.getText().toString(), qualitygrade.getText().toString(), this);

                        } else {
                            showLoading();
                            BuyGoodsListPresenter.getInstance().getAddGoodsList(id, CmApplication.getInstance().getStoreId(), status, brand, name, goodsspecification_name, "", "", "", goodsbrand_name, unit,
                                    weight, money, inventory, goodstype_id, introduction, intro, origin_id, images, content_images, cycle_status, goodspurpose_id, productiontime.getText().toString(),
                                    packingWay.getText().toString(), standard.getText().toString(), material.getText().toString(), color.getText().toString(), weightway.getText().toString(), qualitygrade.getText().toString(), this);

                        }

                    }
                } else {
                    showToast("单价要大于0元");
                }
                break;
            case R.id.tv_right:
                // The save button always sends status 2, with the same copy handling, field order
                // and price rule as up.
                if (fz.equals("1")) {
                    id = "";
                }
                status = "2";
                content_images = TextUtils.join(",", contentImagesList);
                brand = brands.getText().toString();
                name = names.getText().toString();
                goodsbrand_name = goodsbrandNames.getText().toString();
                goodsspecification_name = goodsspecification_et.getText().toString();
                unit = units.getText().toString();
                weight = weights.getText().toString();
                money = moneys.getText().toString();
                inventory = inventorys.getText().toString();
                introduction = introductions.getText().toString();
                intro = intros.getText().toString();
                images = "";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).aBoolean) {
                        if (TextUtils.isEmpty(images)) {
                            images = mList.get(i).url;
                        } else {
                            images = images + "," + mList.get(i).url;
                        }
                    }
                }
                if (!getBoolean(name, "品名未填写")) {
                    return;
                }
                if (!getBoolean(goodsspecification_name, "规格未填写")) {
                    return;
                }
                if (!getBoolean(goodsbrand_name, "含量未填写")) {
                    return;
                }
                if (!getBoolean(unit, "单位未填写")) {
                    return;
                }

                if (!getBoolean(money, "单价未填写")) {
                    return;
                }
                if (!getBoolean(inventory, "库存未填写")) {
                    return;
                }

                if (!getBoolean(goodstype_id, "类别未填写")) {
                    return;
                }
                if (!getBoolean(cycle_status, "周期未选择")) {
                    return;
                }
                if (!getBoolean(goodspurpose_id, "用途未选择")) {
                    return;
                }
                // Same price rule as up: "." or any value not above zero shows the toast, and
                // nothing is sent.
                if (!".".equals(money) && Double.parseDouble(money) > 0) {
                    showLoading();
                    BuyGoodsListPresenter.getInstance().getAddGoodsList(id, CmApplication.getInstance().getStoreId(), status, brand, name, goodsspecification_name, "", "", "", goodsbrand_name, unit,
                            weight, money, inventory, goodstype_id,
                            introduction, intro, origin_id, images, content_images, cycle_status, goodspurpose_id, productiontime.getText().toString(),
                            packingWay.getText().toString(), standard.getText().toString(), material.getText().toString(), color.getText().toString(), weightway.getText().toString(), qualitygrade.getText().toString(), this);


                } else {
                    showToast("单价要大于0元");
                }
                break;
            case R.id.del:
                // In copy mode delete only closes the screen without a request; otherwise the id
                // is deleted and the callback closes the screen.
                if (fz.equals("1")) {
                    finish();
                } else {
                    showLoading();
                    BuyGoodsListPresenter.getInstance().getDelDetail(id, this);
                }

                break;
            case R.id.cycle_status://周期
                // Stores the picked index plus one, so "7天后发货" at index 2 is saved as "3".
                PickerUtils.showSinglPickers(this, cyclestatuslist, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int position) {
                        cycleStatus.setText(cyclestatuslist.get(position));
                        cycle_status = position + 1 + "";
                    }
                });
                break;
            case R.id.goodstype://物品类型
                // Names are copied in list order, so a picker position indexes typeScarchBean
                // directly.
                List<String> lists = new ArrayList<>();
                for (int i = 0; i < typeScarchBean.size(); i++) {
                    lists.add(typeScarchBean.get(i).getName());
                }
                PickerUtils.showSinglPickers(this, lists, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int position) {
                        goodstype.setText(lists.get(position));
                        // Choosing a type replaces the main picture choices with that type's
                        // pictures, none selected, so images stays empty at save unless a tile is
                        // tapped.
                        goodstype_id = typeScarchBean.get(position).getId();
                        images = typeScarchBean.get(position).getGoods_image();
                        // Each comma-separated entry of the type's goods_image becomes one grid
                        // item, a relative path joined to the server's address.
                        String[] strs = (typeScarchBean.get(position).getGoods_image()).split(",");
                        mList.clear();
                        for (int i = 0; i < strs.length; i++) {
                            ListStringBean listBean = new ListStringBean();
                            listBean.url = RequestManager.absolute(strs[i]);
                            listBean.aBoolean = false;
                            mList.add(listBean);
                        }
                        adapter.setData(mList);
                    }
                });
                break;
            case R.id.goodstypeeds://物品用途
                // Purpose labels in poseBean order, so the picked position indexes poseBean for
                // both the label and the id.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < poseBean.size(); i++) {
                    list.add(poseBean.get(i).getName());
                }
                PickerUtils.showSinglPickers(this, list, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int position) {
                        goodstypeeds.setText(poseBean.get(position).getName());
                        goodspurpose_id = poseBean.get(position).getId();
                    }
                });
                break;
            case R.id.origin://货物来源
                List<String> origins = new ArrayList<>();
                // Origin labels in orginScarchBean order; the picked position selects the id that
                // both saves send.
                for (int i = 0; i < orginScarchBean.size(); i++) {
                    origins.add(orginScarchBean.get(i).getName());
                }
                PickerUtils.showSinglPickers(this, origins, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int position) {
                        origin.setText(orginScarchBean.get(position).getName());
                        origin_id = orginScarchBean.get(position).getId();
                    }
                });
                break;
            case R.id.productiontime:
                // The production date is kept only as the formatted label text, and both saves
                // send that text as it is.
                PickerUtils.showBirthdayPicker(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String strs = DateUtils.getDateStr(date, "yyyy年MM月dd日");
                        productiontime.setText(strs);
                    }
                });
                break;
        }
    }

    /**
     * Returns false and shows the message when the value is null or empty; text made only of
     * spaces counts as filled.
     */
    private boolean getBoolean(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            showToast(message);
            return false;
        }

        return true;
    }

    @Override
    public void onGetDelSuccess(AddGoodsDetailBean addGoodsDetailBean) {
        hideLoading();
        showToast("删除成功");
        finish();
    }

    //获取商品详情
    @Override
    public void onGetGoodsDetailSuccess(AddGoodsDetailBean addGoodsDetailBean) {
        // Keeps the detail for the up button, then clears the detail picture list and its parallel
        // lists before refilling them.
        hideLoading();
        this.addGoodsDetailBean = addGoodsDetailBean;
        fileListproduc.clear();
        fileList.clear();
        imageList.clear();
        contentImagesList.clear();
        list.clear();
        listproduc.clear();
        mListproduc.clear();
        brands.setText(addGoodsDetailBean.getBrand());
        names.setText(addGoodsDetailBean.getName());
        goodsspecification_et.setText(addGoodsDetailBean.getGoodsspecification_name());
        goodsbrandNames.setText(addGoodsDetailBean.getGoodsbrand_name());
        units.setText(addGoodsDetailBean.getUnit());
        weights.setText(addGoodsDetailBean.getWeight());
        moneys.setText(addGoodsDetailBean.getMoney());
        inventorys.setText(addGoodsDetailBean.getInventory());

        // Ids are restored along with their labels, so saving without touching the pickers sends
        // the saved type, purpose and origin.
        goodstype_id = addGoodsDetailBean.getGoodstype_id();
        introductions.setText(addGoodsDetailBean.getIntroduction());
        intros.setText(addGoodsDetailBean.getIntro());
        goodsspecification_name = addGoodsDetailBean.getGoodsspecification_name();
        goodstype.setText(addGoodsDetailBean.getGoodstype_name());
        // A saved code of "3" shows the label at index 2, while the field keeps the code itself.
        if (!TextUtils.isEmpty(addGoodsDetailBean.getCycle_status())) {
            cycleStatus.setText(cyclestatuslist.get(Integer.parseInt(addGoodsDetailBean.getCycle_status()) - 1));
            cycle_status = addGoodsDetailBean.getCycle_status();
        }
        // Every saved main picture starts selected, so an untouched save sends them all; any tap
        // narrows the choice to at most one.
        if (addGoodsDetailBean.getImages() != null) {
            for (int i = 0; i < addGoodsDetailBean.getImages().size(); i++) {
                ListStringBean stringBean = new ListStringBean();
                stringBean.url = addGoodsDetailBean.getImages().get(i);
                stringBean.aBoolean = true;
                mList.add(stringBean);
            }
        }
        adapter.setData(mList);
        // Each saved address fills every parallel list at one index, which keeps deletes aligned.
        // It also goes into contentImagesList so a save keeps it.
        if (addGoodsDetailBean.getContent_images() != null) {
            for (String url : addGoodsDetailBean.getContent_images()) {
                // A saved picture has no media bean or file of the device, only its address.
                mListproduc.add(url);
                listproduc.add(null);
                fileListproduc.add(new FileBean());
                contentImagesList.add(url);
            }
        }
        // The add tile is appended only while fewer than four pictures are shown.
        if (mListproduc.size() < 4) {
            mListproduc.add("-1");
        }
        adapterproduc.setData(mListproduc);
        // The up button is shown in both branches; only a saved status of "1" with an empty fz
        // relabels it, which is the case where up sends status 2.
        if (addGoodsDetailBean.getStatus().equals("1") && fz.equals("")) {
            up.setVisibility(View.VISIBLE);
            up.setText("下架");
        } else {
            up.setVisibility(View.VISIBLE);
        }
        goodstypeeds.setText(addGoodsDetailBean.getGoodspurpose_name());
        goodspurpose_id = addGoodsDetailBean.getGoodspurpose_id();
        origin.setText(addGoodsDetailBean.getOrigin_name());
        origin_id = addGoodsDetailBean.getOrigin_id();
        productiontime.setText(addGoodsDetailBean.getProductiontime());
        packingWay.setText(addGoodsDetailBean.getPacking_way());
        standard.setText(addGoodsDetailBean.getStandard());
        material.setText(addGoodsDetailBean.getMaterial());
        color.setText(addGoodsDetailBean.getColor());
        weightway.setText(addGoodsDetailBean.getWeightway());
        qualitygrade.setText(addGoodsDetailBean.getQualitygrade());

    }

    @Override
    public void onGetAddGoodsListSuccess(NewSearchBean newSearchBean) {
        // Save success for both buttons: toast and close; the returned bean is not read.
        hideLoading();
        showToast("成功");
        finish();
    }

    @Override
    public void onGetBrandListSuccess(List<BrandScarchBean> brandScarchBean) {
        // A null list keeps the previous one, which is empty at first, so the brand list never
        // becomes null.
        if (brandScarchBean != null) {
            this.brandScarchBean = brandScarchBean;
        }
    }

    @Override
    public void onGetTypesListSuccess(List<BrandScarchBean> brandScarchBean) {
        if (brandScarchBean != null) {
            // A null type list keeps the previous one, so the type picker loop never meets null.
            this.typeScarchBean = brandScarchBean;

        }
    }

    @Override
    public void onGetOrginListSuccess(List<BrandScarchBean> brandScarchBean) {
        if (brandScarchBean != null) {
            // A null origin list keeps the previous one, so the origin picker loop never meets
            // null.
            this.orginScarchBean = brandScarchBean;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the base class; the gallery picks arrive through the
        // subscription in openRadioImage.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUpdateImageSuccess(String url, int type) {
        // Type 1 adds to imageList; any other type, including the 2 used by gallery uploads, adds
        // to contentImagesList, which the saves join into content_images.
        if (type == 1) {
            imageList.add(url);
        } else {
            contentImagesList.add(url);
        }

    }

    public void requestPermission() {
        // RxPermissions emits a single true only when all three permissions are granted, so any
        // refusal leads to the toast instead of the gallery.
        RxPermissions permissions = new RxPermissions(this);
        permissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            openRadioImage();
                        } else {
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }

    /**
     * 多选详情图片: the picked pictures join the grid's, up to 4 in all; each is uploaded with type 2.
     */
    private void openRadioImage() {
        // The gallery calls selectedImgMax when the limit is reached, and the toast names that
        // limit.
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object t, boolean isChecked) {
            }

            @Override
            public void selectedImgMax(Object t, boolean isChecked, int maxSize) {
                ToastUtils.showToastApplication("你最多只能选择" + maxSize + "张图片");
            }
        });
        // The limit subtracts saved and picked pictures alike, because listproduc holds a null for
        // each saved one; for example, one saved picture leaves room for three more.
        RxGalleryFinal.with(this)
                .image()
                .multiple()
                .maxSize(4 - listproduc.size())
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        // The add tile is removed first so picks are appended after the existing
                        // pictures; it is restored below if room remains.
                        mListproduc.remove("-1");
                        for (MediaBean bean : imageMultipleResultEvent.getResult()) {
                            listproduc.add(bean);
                            mListproduc.add(bean.getOriginalPath());
                            FileBean fileBean = new FileBean();
                            fileBean.setUrls(bean.getOriginalPath());
                            fileListproduc.add(fileBean);
                            // Each pick is uploaded as soon as it arrives, and
                            // onUpdateImageSuccess records its address when the upload returns.
                            PostFileInfo info = FileSelHelper.getSelFileByUri(AddCommodityActivity.this, Uri.fromFile(new File(bean.getOriginalPath())));
                            DPresenter.getInstance().getUpdateImge(info, 2, AddCommodityActivity.this);
                        }
                        if (mListproduc.size() < 4) {
                            mListproduc.add("-1");
                        }
                        adapterproduc.setData(mListproduc);
                    }
                }).openGallery();
    }

    /**
     * Filled with six labels in onCreate; field initializers run before onCreate, so the list
     * already exists by then.
     */
    private List<String> cyclestatuslist = new ArrayList<>();
    /**
     * Purpose choices for the picker, replaced by the purpose list callback.
     */
    private List<PoseBean> poseBean = new ArrayList<>();//物品用途

    @Override
    public void onGetGoodsListSuccess(List<PoseBean> poseBean) {
        // Purpose list callback; a null list keeps the previous one, so the picker loop never
        // meets null.
        if (poseBean != null) {
            this.poseBean = poseBean;
        }
    }

    /**
     * Overload for a search result; this screen ignores it.
     */
    @Override
    public void onGetGoodsListSuccess(NewSearchBean newSearchBean) {

    }
}
