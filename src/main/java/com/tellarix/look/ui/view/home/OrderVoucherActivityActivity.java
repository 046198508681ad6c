package com.tellarix.look.ui.view.home;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.order.OnAdapterListener;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;
import com.tellarix.look.ui.view.home.order.presenter.PayOrderPresenter;
import com.tellarix.look.ui.view.my.other.adapter.NewSendGridAdapters;
import com.tellarix.look.ui.view.my.presenter.DPresenter;
import com.tellarix.look.ui.view.my.viewer.IUpdateImageViewer;
import com.tellarix.look.ui.view.my.viewer.PayViewer;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.utils.ToastUtils;
import com.tellarix.look.utils.filesel.FileSelHelper;
import com.tellarix.look.widget.ScrollEditText;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pays an existing unpaid order (extras "order_id", "pay_type" "4") offline: up to four voucher
 * images are picked and uploaded one by one, then submitted with a remark through
 * api/pay/promptly_pay, the same way VoucherActivity does for a new order.
 */
public class OrderVoucherActivityActivity extends BaseActivity implements PayViewer, IUpdateImageViewer {
    private NewSendGridAdapters adapter;
    private ScrollEditText sendScrollEdit;
    private List<MediaBean> list = new ArrayList<>();
    /** The pictures by position, plus a trailing "-1" add tile while fewer than four are chosen. */
    private List<String> mList = new ArrayList<>();
    private String orderId = "";
    private String payType = "";
    /** Comma-joined upload results. */
    private String voucherImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        RelativeLayout rlPageTitle = findViewById(R.id.rl_page_title);
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("上传凭证");
        sendScrollEdit = findViewById(R.id.send_scroll_edit);
        orderId = getIntent().getStringExtra("order_id");
        payType = getIntent().getStringExtra("pay_type");
        GridView gridView = findViewById(R.id.send_gridview);
        adapter = new NewSendGridAdapters(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if ("-1".equals(mList.get(position))) {
                requestPermission();
            }
        });
        adapter.setOnDeleteListener(new OnAdapterListener() {
            @Override
            public void onCallback(int position) {
                mList.remove(position);
                list.remove(position);
                if (!mList.contains("-1")) {
                    mList.add("-1");
                }
                adapter.notifyDataSetChanged();
            }
        });
        mList.add("-1");
        adapter.setData(mList);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(voucherImage)) {
                    showToast("上传凭证");
                    return;
                }
                showLoading();
                PayOrderPresenter.getInstance().getPay(orderId, payType, voucherImage,
                        sendScrollEdit.getText().toString(), OrderVoucherActivityActivity.this);
            }
        });
    }

    private void requestPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            openImages();
                        } else {
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }

    /** Picks up to four images; each chosen one is uploaded and its address kept. */
    private void openImages() {
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object t, boolean isChecked) {
            }

            @Override
            public void selectedImgMax(Object t, boolean isChecked, int maxSize) {
                ToastUtils.showToastApplication("你最多只能选择" + maxSize + "张图片");
            }
        });
        RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(this).image().multiple().maxSize(4).imageLoader(ImageLoaderType.PICASSO);
        if (list.size() > 0) {
            rxGalleryFinal.selected(list);
        }
        rxGalleryFinal.subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent event) {
                mList.clear();
                list = event.getResult();
                voucherImage = "";
                for (MediaBean bean : list) {
                    mList.add(bean.getOriginalPath());
                    Uri uri = Uri.fromFile(new File(bean.getOriginalPath()));
                    DPresenter.getInstance().getUpdateImge(FileSelHelper.getSelFileByUri(OrderVoucherActivityActivity.this, uri), 1,
                            OrderVoucherActivityActivity.this);
                }
                if (mList.size() < 4) {
                    mList.add("-1");
                }
                adapter.setData(mList);
            }
        }).openGallery();
    }

    @Override
    public void onUpdateImageSuccess(String url, int type) {
        voucherImage = TextUtils.isEmpty(voucherImage) ? url : voucherImage + "," + url;
    }

    @Override
    public void onUpdateImageSuccess(ScuuessageBean base) {
        hideLoading();
        showToast("提交完成");
        finish();
    }

    @Override
    public void onUpdateImageweiSuccess(ScuuessageWeixinBean base) {
    }
}
