/*
 * Screen for submitting a buyer or seller identity certification. The "aBoolean" intent extra
 * fixes the type: identId is "1" for a buyer, and "2" for a seller, who also gets an extra image
 * section. onCreate asks LoginPresenter for the existing record, which fills the fields and the
 * image. The user can pick a company from a list, or pick and crop a photo that DPresenter
 * uploads, then submit; the image field carries the uploaded URL into the submission. The "id"
 * extra decides where the user ends up afterwards.
 */
package com.tellarix.look.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.MainActivity;
import com.tellarix.look.ui.login.bean.CompanyBean;
import com.tellarix.look.ui.login.bean.IndexBean;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.look.ui.login.presenter.LoginPresenter;
import com.tellarix.look.ui.login.viewer.IGetCodeViewer;
import com.tellarix.look.ui.view.my.presenter.DPresenter;
import com.tellarix.look.ui.view.my.viewer.IUpdateImageViewer;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.utils.PickerUtils;
import com.tellarix.look.utils.ToastUtils;
import com.tellarix.look.utils.filesel.FileSelHelper;
import com.tellarix.requestlib.PostFileInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the viewer for LoginPresenter callbacks and for DPresenter's image upload callback.
 */
public class IdentityActivity extends BaseActivity implements IGetCodeViewer,IUpdateImageViewer {

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_choose_the_company)
    TextView tvChooseTheCompany;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.lin)
    LinearLayout lin;

    private boolean aBoolean;//false 为买家认证，true 为卖家认证

    private String identId = "1";//认证类型

    /**
     * Empty until a company is picked from the list, and sent as it is on submission.
     */
    private String company_id="";

    /**
     * The image's server URL: filled from the existing record, cleared when a new photo is
     * cropped, then set when the upload succeeds. A submit in between sends it empty.
     */
    private String image="";
    private String id;//跳转类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        aBoolean = getIntent().getBooleanExtra("aBoolean", false);
        // The seller branch shows the image section and highlights tvB; the buyer branch hides it
        // and highlights tvM. Both then load the existing record for their identId.
        if (aBoolean) {
            identId = "2";
            tv.setVisibility(View.VISIBLE);
            lin.setVisibility(View.VISIBLE);
            tvB.setBackgroundResource(R.drawable.sel_blue_bg);
            tvB.setTextColor(getResources().getColor(R.color.color_2e5a));
            tvM.setBackgroundResource(R.drawable.sel_black_bg);
            tvM.setTextColor(getResources().getColor(R.color.colorHintText));
            LoginPresenter.getInstance().getIdentityIndex(CmApplication.getInstance().getUid(),identId,this);
        } else {
            identId="1";
            tvM.setBackgroundResource(R.drawable.sel_blue_bg);
            tvM.setTextColor(getResources().getColor(R.color.color_2e5a));
            tv.setVisibility(View.GONE);
            lin.setVisibility(View.GONE);
            tvB.setBackgroundResource(R.drawable.sel_black_bg);
            tvB.setTextColor(getResources().getColor(R.color.colorHintText));
            LoginPresenter.getInstance().getIdentityIndex(CmApplication.getInstance().getUid(),identId,this);
        }
        // With id "1" the skip button is hidden, so the only way to MainActivity from this entry
        // is not offered.
        if (id.equals("1")){
            tvOk.setVisibility(View.GONE);
        }
    }


    /**
     * Dispatches clicks on the seven views wired in IdentityActivity_ViewBinding.
     */
    @OnClick({R.id.tv_close, R.id.tv_ok, R.id.tv_choose_the_company, R.id.tv_m, R.id.tv_b, R.id.tv_tj,R.id.iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:

                finish();
                break;
            // Skips certification: opens the main screen and closes this one.
            case R.id.tv_ok:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            // The gallery opens only after the storage and camera permissions are granted.
            case R.id.iv:
                requestPermission();
                break;
            // The loading indicator stays up until onGetCompanySuccess hides it.
            case R.id.tv_choose_the_company:
                showLoading();
                LoginPresenter.getInstance().getCompany("",this);
                break;
            // Both type buttons only show a toast naming the current type; they never change
            // identId, which the intent extra fixed in onCreate.
            case R.id.tv_m:
                if (aBoolean) {
                    showToast("卖家认证");
                } else {
                    showToast("买家认证");
                }
                break;
            case R.id.tv_b:
                if (aBoolean) {
                    showToast("卖家认证");
                } else {
                    showToast("买家认证");
                }
                break;
            // Sends the current type, the picked company id, the three text fields and the image
            // URL; onGetIdentitySuccess then hides loading and navigates.
            case R.id.tv_tj:
                showLoading();
                LoginPresenter.getInstance().getIdentity(CmApplication.getInstance().getUid(),identId,company_id,edName.getText().toString(),edAddress.getText().toString(),edPhone.getText().toString()
                        ,image,this);
                break;
        }
    }
    @SuppressLint("CheckResult")
    public void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when every requested permission is granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // This aBoolean is the permission result and shadows the field with the
                        // same name.
                        if (aBoolean) {
                            openRadioImage();
                        } else {
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }
    /**
     * The crop callback is registered before the gallery opens, so the cropped file reaches
     * cropAfter; the gallery subscription itself only logs the original path.
     */
    private void openRadioImage(){
        RxGalleryListener.getInstance().setRadioImageCheckedListener(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object t) {
                // Clearing image first means a submit made during the upload sends no image rather
                // than the previous one.
                image = "";
                GlideUtils.setImages(t.toString(), iv);
                // The cropped result arrives as a File and is cast directly to build the Uri that
                // FileSelHelper reads.
                Uri uri = Uri.fromFile((File) t);
                PostFileInfo info = FileSelHelper.getSelFileByUri(IdentityActivity.this, uri);

                showLoading();
                // Upload type 1; onUpdateImageSuccess stores the returned URL in image.
                DPresenter.getInstance().getUpdateImge(info, 1, IdentityActivity.this);
            }

            @Override
            public boolean isActivityFinish() {
                return true;
            }
        });
        RxGalleryFinal
                .with(IdentityActivity.this)
                .image()
                .radio()
                .crop()
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        LogUtil.iYx("-----选中了图片路径：" + imageRadioResultEvent.getResult().getOriginalPath());
                    }
                })
                .openGallery();
    }
    @Override
    public void onGetCodeSuccess(String msg) {
        hideLoading();
    }

    /**
     * This callback and the other empty ones belong to IGetCodeViewer but have no use on this
     * screen.
     */
    @Override
    public void onGetSuccess(UserBean msg) {

    }

    @Override
    public void onGetLoginSuccess(UserBean msg) {

    }

    @Override
    public void onGetCompanySuccess(CompanyBean companyBean) {
        hideLoading();
        // Labels are built in list order, so the picked position indexes straight back into
        // companyBean.getList().
        List<String> list= new ArrayList<>();
        for (int i = 0; i < companyBean.getList().size(); i++) {
            list.add(companyBean.getList().get(i).getName());
        }
        PickerUtils.showSinglPickers(this, list, new PickerUtils.OnSelectedListener() {
            @Override
            public void onSelectd(int position) {
                // Choosing a company overwrites anything typed or loaded into the three fields and
                // records the company's id for submission.
                company_id=companyBean.getList().get(position).getId();
                edName.setText(companyBean.getList().get(position).getName());
                edAddress.setText(companyBean.getList().get(position).getAddress());
                edPhone.setText(companyBean.getList().get(position).getPhone());
            }
        });
    }

    @Override
    public void onGetStringSuccess(String t) {

    }

    @Override
    public void onGetIdentityIndexSuccess(IndexBean bean) {
        edName.setText(bean.getCompany_name());
        edAddress.setText(bean.getCompany_address());
        edPhone.setText(bean.getCompany_phone());
        GlideUtils.setImages(bean.getCompany_image(),iv);
        image=bean.getCompany_image();
    }

    @Override
    public void onGetIdentitySuccess(String t) {
        hideLoading();
        if (id.equals("1")){
            finish();
        }else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    @Override
    public void onUpdateImageSuccess(String imUrl, int type) {
        hideLoading();
        image=imUrl;
    }
}
