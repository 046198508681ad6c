/*
 * Lets the user attach up to four images as payment proof and then submit the order. Tapping the
 * grid's "-1" cell asks for storage and camera permissions and opens an RxGalleryFinal
 * multi-picker. Each result rebuilds the grid lists and starts one DPresenter upload per image.
 * Upload results come back through onUpdateImageSuccess into fileList, and setVoucherImage folds
 * them into voucher_image. The submit button needs voucher_image to be non-empty before it passes
 * it, with the intent extras and the remark text, to PayOrderPresenter.
 */
package com.tellarix.look.ui.view.home.order;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.order.bean.FileBean;
import com.tellarix.look.ui.view.home.order.bean.QueOrdeBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;
import com.tellarix.look.ui.view.home.order.presenter.PayOrderPresenter;
import com.tellarix.look.ui.view.home.order.viewer.IGetPayOrderViewer;
import com.tellarix.look.ui.view.my.other.adapter.NewSendGridAdapters;
import com.tellarix.look.ui.view.my.presenter.DPresenter;
import com.tellarix.look.ui.view.my.viewer.IUpdateImageViewer;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.utils.ToastUtils;
import com.tellarix.look.utils.filesel.FileSelHelper;
import com.tellarix.look.widget.ScrollEditText;
import com.tellarix.requestlib.PostFileInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoucherActivity extends BaseActivity implements IGetPayOrderViewer, IUpdateImageViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.send_gridview)
    GridView gridView;
    @BindView(R.id.send_scroll_edit)
    protected ScrollEditText sendScrollEdit;
    @BindView(R.id.address_save)
    TextView addressSave;
    private NewSendGridAdapters adapter;
    /**
     * MediaBean picks from the last gallery result, handed back to the picker as its preselection;
     * its indexes match the image cells of mList.
     */
    private List<MediaBean> list = new ArrayList<>();
    /**
     * Grid data: one original path per picked image, followed by the "-1" add cell whenever fewer
     * than four images are shown.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * One entry per image ever picked here, its index sent with its upload; urls is the upload
     * result and aBoolean is set while the image is still chosen.
     */
    private List<FileBean> fileList = new ArrayList<>();
    private String goods_id = "";
    private String number = "";
    private String take_type="";
    private String shopcart_ids="";
    private String pay_type="";
    private String type="";
    /**
     * Comma-joined upload results of the chosen images, empty while one is still uploading; it
     * starts as the intent value and is reset whenever a new selection is made.
     */
    protected String voucher_image="";
    private String remark="";
    private String voucher_remark="";
    private String address_id="";
    private String invoice_id="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        ButterKnife.bind(this);
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle.setText("上传凭证");
        // getStringExtra yields null for any missing extra, which replaces these fields' empty
        // defaults; the values go to getPayOrder as they are.
        goods_id = getIntent().getStringExtra("goods_id");
        number = getIntent().getStringExtra("number");
        shopcart_ids = getIntent().getStringExtra("shopcart_ids");
        pay_type = getIntent().getStringExtra("pay_type");
        type = getIntent().getStringExtra("type");
        voucher_image = getIntent().getStringExtra("voucher_image");
        remark = getIntent().getStringExtra("remark");
        address_id = getIntent().getStringExtra("address_id");
        invoice_id = getIntent().getStringExtra("invoice_id");
        take_type = getIntent().getStringExtra("take_type");
        adapter = new NewSendGridAdapters(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the "-1" cell opens the picker; taps on image cells do nothing here.
            if ("-1".equals(mList.get(position))) {
                requestPermission();
            }
        });
        adapter.setOnDeleteListener(new OnAdapterListener() {
            @Override
            public void onCallback(int position) {
                // The same position is removed from mList and list, which works because the image
                // cells lead mList in list's order.
                mList.remove(position);
                list.remove(position);
                int chosen = 0;
                // Clears the position-th chosen entry; chosen++ runs only for chosen entries
                // because of the &&. For example, with A, C and D chosen and B not, position 1
                // skips A (count 0), passes over B and clears C.
                for (FileBean fileBean : fileList) {
                    if (fileBean.aBoolean && chosen++ == position) {
                        fileBean.aBoolean = false;
                    }
                }
                // Recomputed at once so a deleted image's result drops out of voucher_image.
                setVoucherImage();
                // Deleting from a full grid of four brings back the add cell, and this check stops
                // a second one from being added.
                if (!mList.contains("-1")) {
                    mList.add("-1");
                }
                adapter.notifyDataSetChanged();
            }
        });
        // An empty grid starts with just the add cell.
        mList.add("-1");
        adapter.setData(mList);
    }

    /**
     * 设置存储路径
     */
    private void setPath() {
        RxGalleryFinalApi.setImgSaveRxSDCard("images");
        RxGalleryFinalApi.setImgSaveRxCropSDCard("images");
    }

    public void requestPermission() {
        RxPermissions permissions = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted; any refusal shows
        // a toast instead.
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
     * 多选
     * - 监听多选情况下的图片选中状态回调，超出选中最大值时给出提示.
     */
    private void openRadioImage() {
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
        // maxSize(4) matches the grid, which drops the add cell once four images are shown.
        RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(this)
                .image()
                .multiple()
                .maxSize(4).imageLoader(ImageLoaderType.PICASSO);
        //如果有已选数据则通过以下方法填入(第二次开始进入该界面后)
        if (list != null && list.size() > 0) {
            rxGalleryFinal.selected(list);
        }
        // The result holds the whole current selection, preselected images included, so onEvent
        // rebuilds list and mList from scratch.
        rxGalleryFinal.subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                if (list != null) {
                    list.clear();
                }
                if (mList != null) {
                    mList.clear();
                }
                // Old entries are only marked unchosen, never removed, so the index an earlier
                // upload was sent with still points at its own entry when that result arrives.
                if (fileList != null) {
                    for (FileBean fileBean : fileList) {
                        fileBean.aBoolean = false;
                    }
                }
                //每次选择后用该集合接收当前全部的图片数据
                list = imageMultipleResultEvent.getResult();
                LogUtil.iYx("已选择" + imageMultipleResultEvent.getResult().size() + "张图片");
                // Emptied so submit stays blocked until the new uploads report back.
                voucher_image = "";
                for (int i = 0; i < list.size(); i++) {
                    LogUtil.iYx("地址：" + list.get(i).getOriginalPath() + "　　File:" + new File(list.get(i).getOriginalPath()));
                    mList.add(list.get(i).getOriginalPath());
                    Uri uri = Uri.fromFile(new File(list.get(i).getOriginalPath()));
                    PostFileInfo info = FileSelHelper.getSelFileByUri(VoucherActivity.this, uri);
                    // One upload per image, sent with the index of its entry in fileList, where
                    // onUpdateImageSuccess keeps its result.
                    FileBean fileBean = new FileBean();
                    fileBean.aBoolean = true;
                    // Images already uploaded are sent again. Picking two, then reselecting them
                    // plus one more, leaves entries 0 and 1 unchosen and starts uploads with
                    // indexes 2, 3 and 4.
                    fileList.add(fileBean);
                    DPresenter.getInstance().getUpdateImge(info, fileList.size() - 1, VoucherActivity.this);
                }
                // Four picks leave no room for the add cell.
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
        }).openGallery();
    }


    @OnClick({R.id.tv_left, R.id.address_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.address_save:
              // Submission is blocked until every chosen image's upload has reported back.
              if (TextUtils.isEmpty(voucher_image)){
                  // An empty value shows a toast and returns before showLoading, so no loading
                  // indicator is left up.
                  showToast("上传凭证");
                  return;
              }
              showLoading();
                // The remark is read from sendScrollEdit at the moment of the click; the loading
                // shown above is hidden only in onGetPayOrderSuccess.
                PayOrderPresenter.getInstance().getPayOrder(CmApplication.getInstance().getUid(), "0", goods_id, number, shopcart_ids
                , pay_type, type, voucher_image, sendScrollEdit.getText().toString(), address_id, invoice_id, remark,take_type, this);

                break;

            default:
                break;

        }
    }
    @Override
    public void onGetPayOrderSuccess(ScuuessageBean beans) {
        hideLoading();
        showToast("提交完成");
        finish();
    }

    @Override
    public void onGetPayWeiOrderSuccess(ScuuessageWeixinBean beans) {

    }

    @Override
    public void onGetScapOrderSuccess(List<QueOrdeBean> personalList) {

    }

    @Override
    public void onUpdateImageSuccess(String succImge, int postCode) {
        // postCode is the fileList index passed with the upload, so the result lands on that
        // image's entry even if the image was deselected since.
        fileList.get(postCode).setUrls(succImge);
        setVoucherImage();
    }

    /**
     * Joins the chosen images' results in their order, e.g. "a" then "a,b"; empty while one of
     * them has none yet.
     */
    private void setVoucherImage() {
        voucher_image = "";
        // For example, with A chosen holding "x", B unchosen holding "y" and C chosen holding "z",
        // the loop gives "x,z". If C had no result yet, it gives "" instead.
        for (FileBean fileBean : fileList) {
            if (fileBean.aBoolean && fileBean.getUrls() == null) {
                voucher_image = "";
                return;
            }
            if (fileBean.aBoolean) {
                voucher_image = TextUtils.isEmpty(voucher_image) ? fileBean.getUrls() : voucher_image + "," + fileBean.getUrls();
            }
        }
    }
}
