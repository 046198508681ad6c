/*
 * Shows a full-screen popup menu with two choices: capture a new photo or video with the camera,
 * or pick an existing image or video through FileSelHelper. The chosen file is reported to the
 * listener as a PostFileInfo. selPicture or selVideo set the request code and mode before showing
 * the menu, and the tapped item records in isSelFile which route was taken. The host activity must
 * forward its onActivityResult to handlerActivityResult. That method either delegates to
 * FileSelHelper or resolves the camera output Uri stored when capture started.
 */
package com.tellarix.look.utils.filesel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.tellarix.look.R;
import com.tellarix.look.utils.ToastUtil;
import com.tellarix.requestlib.PostFileInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

/**
 * description：获取媒体文件选择工具
 */
public class MediaGetSelPop implements View.OnClickListener, OnFileSelectedListener {

    public View rootView;
    public LinearLayout llMenu;
    public TextView tvPhoto;
    public TextView tvFile;
    public TextView tvCancel;

    private AppCompatActivity activity;
    private PopupWindow popupWindow;
    private OnFileSelectedListener onFileSelectedListener;
    private FileSelHelper fileSelHelper;

    /**
     * Shared by camera and picker launches; a result is handled only when its code matches this
     * one.
     */
    private int requestCode;
    /**
     * True while the hide animation runs, so repeated taps start only one animation and one
     * dismiss.
     */
    private boolean isHinding = false;
    private boolean isSelVideo = false;
    /**
     * Set by the tapped menu item; decides whether handlerActivityResult goes to FileSelHelper or
     * reads the camera output Uri.
     */
    private boolean isSelFile = false;
    /**
     * Output Uris handed to the camera app, kept here because the capture result is read from them
     * rather than from the returned Intent.
     */
    private Uri videoURI;
    private Uri photoURI;

    /**
     * Passes itself as FileSelHelper's listener, so picker results flow through onFileSelected to
     * the outer listener. The popup fills the window, and the root view's click listener routes
     * taps on the background to hide.
     */
    public MediaGetSelPop(AppCompatActivity activity, OnFileSelectedListener onFileSelectedListener) {
        this.activity = activity;
        this.onFileSelectedListener = onFileSelectedListener;
        fileSelHelper = new FileSelHelper(activity, this);
        rootView = LayoutInflater.from(activity).inflate(R.layout.pop_media_get_sel, null);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);
        tvPhoto = rootView.findViewById(R.id.tv_photo);
        tvFile = rootView.findViewById(R.id.tv_file);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        llMenu = rootView.findViewById(R.id.ll_menu);
        rootView.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvFile.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void show() {
        // Anchored to the decor view at 0,0 with NO_GRAVITY, so the match-parent popup covers the
        // whole window.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    public void selPicture(int requestCode) {
        this.requestCode = requestCode;
        isSelVideo = false;
        tvPhoto.setText("拍照");
        show();
    }

    public void selVideo(int requestCode) {
        this.requestCode = requestCode;
        isSelVideo = true;
        tvPhoto.setText("录像");
        show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_file:
                isSelFile = true;
                if (isSelVideo) {
                    fileSelHelper.selectedFile(requestCode, "video/*");
                } else {
                    fileSelHelper.selectedFile(requestCode, "image/*");
                }
                hide();
                break;
            case R.id.tv_photo:
                isSelFile = false;
                if (isSelVideo) {
                    takeVideo();
                } else {
                    takePhoto();
                }
                hide();
                break;
            // Any other clicked view, i.e. the cancel item or the background root view, only hides
            // the menu.
            default:
                hide();
                break;
        }
    }

    /**
     * Slides the menu 600 px down over 300 ms and dismisses the popup once the slide ends;
     * dismissing earlier would cut the animation off.
     */
    private void hide() {
        if (isHinding) {
            return;
        }
        isHinding = true;
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 600);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isHinding = false;
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llMenu.startAnimation(animation);
    }

    /**
     * Needs write and camera permission together. The photo goes to
     * <cacheDir>/photo/Am<millis>.jpg, which is created empty beforehand, and the camera app
     * writes into it through EXTRA_OUTPUT. A createNewFile failure is only logged, and capture
     * still starts.
     */
    private void takePhoto() {
        new RxPermissions(activity)
                .request(WRITE_EXTERNAL_STORAGE, CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (b) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File file = new File(activity.getCacheDir(), "photo");
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            file = new File(file, "Am" + System.currentTimeMillis() + ".jpg");
                            if (!file.exists()) {
                                try {
                                    file.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            photoURI = getUriForFile(file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            activity.startActivityForResult(intent, requestCode);
                        } else {
                            ToastUtil.show(activity, "请添加拍照权限！");
                        }

                    }
                });
    }

    /**
     * Same as takePhoto but with ACTION_VIDEO_CAPTURE and an .mp4 name. The file is not created
     * here; only its Uri is handed to the camera app.
     */
    private void takeVideo() {
        new RxPermissions(activity).
                request(WRITE_EXTERNAL_STORAGE, CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (b) {
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            File file = new File(activity.getCacheDir(), "photo");
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            file = new File(file, "Am" + System.currentTimeMillis() + ".mp4");
                            videoURI = getUriForFile(file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI);
                            activity.startActivityForResult(intent, requestCode);
                        } else {
                            ToastUtil.show(activity, "请添加拍照权限！");
                        }
                    }
                });
    }

    /**
     * From Android M on, the file is shared through FileProvider. Its authority string must match
     * a provider declared for the app, and that provider's paths must cover the cache photo
     * directory. Earlier versions pass a plain file Uri.
     */
    private Uri getUriForFile(File file) {
        if (activity == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(activity, "com.tellarix.airfieldmanage.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * The mode fields must still hold what the last launch set, since they, not the Intent, choose
     * the route. Camera results ignore data and resolve the stored output Uri. A FileProvider Uri
     * is queried as a non-document content Uri, while a file Uri is named from its path.
     */
    public void handlerActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (isSelFile) {
            fileSelHelper.handlerActivityResult(requestCode, resultCode, data);
        } else {
            if (resultCode == RESULT_OK && requestCode == this.requestCode) {
                if (isSelVideo) {
                    if (videoURI != null) {
                        PostFileInfo info = FileSelHelper.getSelFileByUri(activity, videoURI);
                        if (info != null) {
                            if (onFileSelectedListener != null) {
                                onFileSelectedListener.onFileSelected(requestCode, info);
                            }
                        } else {
                            ToastUtil.show(activity, "文件获取失败！");
                        }
                    }
                } else {
                    if (photoURI != null) {
                        PostFileInfo info = FileSelHelper.getSelFileByUri(activity, photoURI);
                        if (info != null) {
                            if (onFileSelectedListener != null) {
                                onFileSelectedListener.onFileSelected(requestCode, info);
                            }
                        } else {
                            ToastUtil.show(activity, "文件获取失败！");
                        }
                    }
                }
            }
        }
    }

    /**
     * Relays picker results that FileSelHelper delivers back to the outer listener given to the
     * constructor.
     */
    @Override
    public void onFileSelected(int requestCode, PostFileInfo info) {
        onFileSelectedListener.onFileSelected(requestCode, info);
    }
}
