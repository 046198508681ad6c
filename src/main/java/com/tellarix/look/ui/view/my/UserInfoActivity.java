/*
 * Shows and edits the signed-in user's profile. onCreate fills the name field, avatar and store
 * line from intent extras and the phone line from the application singleton, and onClick sends
 * each tap to saving, avatar change, account deletion, or the phone and password screens. Changing
 * the avatar runs requestPermission, then openRadioImage, whose crop callback uploads the file
 * through DPresenter; onUpdateImageSuccess then stores the returned URL in image. Saving sends the
 * trimmed name with that image value through MyPresenter and closes the screen on
 * onGetMyIndexSuccess. Deletion goes through DPresenter and ends in onMyDelSuccess, which clears
 * the stored session and opens LoginActivity.
 */
package com.tellarix.look.ui.view.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.tellarix.look.base.CmActivityManager;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.ui.login.LoginActivity;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.look.ui.view.my.bean.MyOrderNumberBean;
import com.tellarix.look.ui.view.my.presenter.DPresenter;
import com.tellarix.look.ui.view.my.presenter.MyPresenter;
import com.tellarix.look.ui.view.my.viewer.IGetMyindexViewer;
import com.tellarix.look.ui.view.my.viewer.IUpdateImageViewer;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.utils.SpUtils;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.utils.ToastUtils;
import com.tellarix.look.utils.filesel.FileSelHelper;
import com.tellarix.requestlib.PostFileInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Serves as the callback target for both presenters through the two viewer interfaces; the
 * showLoading before a save or an upload is undone by hideLoading in that request's success
 * callback.
 */
public class UserInfoActivity extends BaseActivity implements IGetMyindexViewer, IUpdateImageViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.rel_change_password)
    RelativeLayout relChangePassword;

    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.user_infor_iv)
    ImageView userInforIv;
    @BindView(R.id.tv_zhanghu)
    RelativeLayout tvZhanghu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        tvTitle.setText("个人中心");
        // Top padding equal to the status bar height held by StatusBarUtil pushes the title row
        // down below the status bar.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");

        // The phone number comes from the application singleton, not from the intent extras the
        // other fields use.
        tvChangePhone.setText(CmApplication.getInstance().getMobile());

        // These extras must be set by the caller; image also seeds the field that a save sends, so
        // a save without a new avatar sends the URL that was passed in.
        storeName=getIntent().getStringExtra("storeName");
        status=getIntent().getStringExtra("status");
        names=getIntent().getStringExtra("name");
        image=getIntent().getStringExtra("image");

        name.setText(names);
        GlideUtils.setImageCircle(image,userInforIv);

        // Only "1" shows the store name; "0", "2" and "3" show fixed texts, and any other value
        // leaves tvStore as the layout set it.
        switch (status) {
            case "1":
                tvStore.setText(storeName);
                break;
            case "0":
                tvStore.setText("未认证");
                break;
            case "3":
                tvStore.setText("未通过");
                break;
            case "2":
                tvStore.setText("待审核");
                break;

        }
    }

    /**
     * One handler serves all six clickable views; UserInfoActivity_ViewBinding attaches it to each
     * of them.
     */
    @OnClick({ R.id.tv_change_phone, R.id.rel_change_password, R.id.tv_left,R.id.tv_right,R.id.user_infor_iv,R.id.tv_zhanghu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zhanghu:
                //注销账户
                DialogHint.Builder builder=new DialogHint.Builder(this);
                // Nothing is sent until the positive button is pressed; the negative button only
                // closes the dialog.
                builder.setMessage("确认注销账户吗?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();


                    }
                });

                //确定按钮回调
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The delete request starts only after the dialog is dismissed, and its
                        // result comes back in onMyDelSuccess.
                        DPresenter.getInstance().getMyDel(UserInfoActivity.this);

                    }
                });
                builder.create().show();

                break;
            case R.id.user_infor_iv:
                // A tap on the avatar asks for permissions first; the gallery opens only once they
                // are granted.
                requestPermission();

                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Trimming makes a name of only spaces count as empty, so it is rejected before
                // any loading indicator shows.
                String trim = name.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    showToast("姓名必填");
                    return;
                }

                showLoading();
                // Sends the current image field, which is the URL from the extras, an empty string
                // between crop and upload success, or the uploaded URL.
                MyPresenter.getInstance().getMyIndex(trim,image, this);
                break;
            case R.id.tv_change_phone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.rel_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;


        }
    }
    /**
     * The Disposable returned by subscribe is not kept, which is what this suppression covers.
     */
    @SuppressLint("CheckResult")
    public void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        // RxPermissions emits a single combined Boolean that is true only when all three
        // permissions are granted, so one denial leads to the refusal toast.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //权限同意
                            openRadioImage();
                        } else {
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }
    /**
     * Holds the avatar URL sent on save: set from the extra in onCreate, cleared in cropAfter, and
     * set again in onUpdateImageSuccess.
     */
    private String image;
    /**
     * RxGallery 官方提供开源库
     *
     */
    private void openRadioImage() {
        // The listener is set on a singleton before the gallery opens, so the crop result from the
        // gallery reaches this activity's cropAfter.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object t) {
                // Clearing here means a save made before the upload finishes sends an empty image
                // instead of the old URL.
                image="";
                GlideUtils.setImageCircle(t.toString(),userInforIv);
                // The result is cast to File, so the listener relies on the crop output arriving
                // as a File; its path string already previews the avatar before the upload
                // completes.
                Uri mDestinationUri = Uri.fromFile((File) t);
                PostFileInfo postFileInfo = FileSelHelper.getSelFileByUri(UserInfoActivity.this,mDestinationUri);
                showLoading();
                // The upload result comes back in onUpdateImageSuccess, which hides the loading
                // shown just above.
                DPresenter.getInstance().getUpdateImge(postFileInfo,1,UserInfoActivity.this);

            }

            @Override
            public boolean isActivityFinish() {
                return true;
            }


        });
        // Opens the gallery for one image, cropped at a 3:2 aspect ratio and loaded with Picasso;
        // onEvent only logs the original path, and the upload is started from cropAfter.
        RxGalleryFinal
                .with(this)
                .image()
                .radio()
                .crop()
                .cropWithAspectRatio(3,2)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        LogUtil.iYx("-----选中了图片路径：" + imageRadioResultEvent.getResult().getOriginalPath());
                    }
                })
                .openGallery();
    }
    private String status;
    private String storeName;
    private String names;
    /**
     * This screen does not use order counts, so the callback does nothing.
     */
    @Override
    public void onGetMyOrderNUmberSuccess(MyOrderNumberBean bean) {

    }

    @Override
    public void onGetMyIndexSuccess(UserBean bean) {
        hideLoading();
        showToast("完成");
        finish();
    }

    @Override
    public void onDowmloadfireSuccess(String bean) {
        hideLoading();
    }

    @Override
    public void onMyDelSuccess(String bean) {
        //清空
        CmApplication.getInstance().setUserInfo(null);
        SpUtils.remove("token");
        CmActivityManager.getInstance().exitApp();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onUpdateImageSuccess(String url, int width) {
        hideLoading();
        image=url;
    }
}
