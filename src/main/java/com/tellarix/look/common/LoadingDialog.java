/*
 * A loading dialog that can't be cancelled, showing an optional message and a spinning icon. The
 * rotation is loaded with a linear interpolator and started while constructing. The dismiss
 * listener clears it, so a dialog shown again after dismissal stays still until startAnimation is
 * called again. setMsg replaces the message at any time after construction.
 */
package com.tellarix.look.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;

public class LoadingDialog extends Dialog {

    private TextView mTvMsg;
    private ImageView mIvLoading;

    /**
     * The rotation runs on this view only.
     */
    private ImageView iv_icon_loading;
    private String mTitle;
    /*动画*/
    private Animation operatingAnim;

    public LoadingDialog(@NonNull Context context) {
        this(context, R.style.LoadingDialog);
    }

    public LoadingDialog(@NonNull Context context,String str) {
        this(context, R.style.LoadingDialog);
        mTitle=str;
        // 标题在委托构造之后才赋值，这里再显示一次
        if (!TextUtils.isEmpty(mTitle)){
            mTvMsg.setText(mTitle);
        }
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);

        mTvMsg = findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(mTitle)){
            mTvMsg.setText(mTitle);
        }
        mIvLoading = findViewById(R.id.iv_loading);
        iv_icon_loading =findViewById(R.id.iv_icon_loading);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopAnimation();
            }
        });
        imgAnimation();
    }

    public void setMsg(String msg) {
        mTvMsg.setText(msg);
    }
    /**
     * 加载图片亦或者 背景旋转动画
     */
    private void imgAnimation(){
        operatingAnim = AnimationUtils.loadAnimation(CmApplication.getInstance(),R.anim.rotate_tip);
        LinearInterpolator linearInterpolator =new LinearInterpolator();
        // A linear interpolator keeps the turn rate constant instead of easing in and out.
        operatingAnim.setInterpolator(linearInterpolator);
        startAnimation();
    }

    public void startAnimation(){
        // Restarts the same Animation object, so calling this after a dismissal resumes the spin.
        if (operatingAnim!=null){
            iv_icon_loading.startAnimation(operatingAnim);
        }
    }
    public void stopAnimation(){
        // Called from the dismiss listener, so a hidden dialog doesn't keep the icon animating.
        iv_icon_loading.clearAnimation();
    }


}
