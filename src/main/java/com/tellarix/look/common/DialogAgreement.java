/*
 * Shows the user agreement full-screen with cancel and confirm buttons and reports the user's
 * choice as an integer state. The layout and the click handlers are set up in onCreate, so the
 * views exist only once the dialog has been created or shown. Confirm reports 2, cancel reports 1,
 * and the dismiss listener reports 1 on every dismissal. That includes a back-key cancel, because
 * only outside touches are blocked.
 */
package com.tellarix.look.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellarix.look.R;
import com.tellarix.look.utils.AgreeSpanClickUtil;

/**
 * 用户协议
 */
public class DialogAgreement extends Dialog implements View.OnClickListener {

    private TextView tvContent,tvCancel,tvConfirm;
    private Context mContext;
    private DialogAgreement.OnDialogAgreementClickListener mOnDialogAgreementClickListener;

    /**
     * The listener may be null.
     */
    public DialogAgreement(@NonNull Context context, DialogAgreement.OnDialogAgreementClickListener onDialogAgreementClickListener) {
        super(context, R.style.DialogTheme);
        mContext = context;
        mOnDialogAgreementClickListener = onDialogAgreementClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_agreement);
        // Outside touches don't close the dialog, but it stays cancelable, so the back key still
        // dismisses it and triggers the state 1 report.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Both dimensions match the parent, so the window fills the screen and the agreement
        // layout decides where its content sits.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        // Any dismissal reports state 1, from a posted message: after the state that onClick reports.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDialogAgreementClickListener != null) {
                    mOnDialogAgreementClickListener.onClickState(1);
                }
            }
        });

        tvContent = findViewById(R.id.agreement_dialog_tv_content);
        tvCancel = findViewById(R.id.agreement_dialog_tv_cancel);
        tvCancel.setOnClickListener(this);
        tvConfirm = findViewById(R.id.agreement_dialog_tv_confirm);
        tvConfirm.setOnClickListener(this);

        // The agreement text comes from the string resource and is handed to AgreeSpanClickUtil
        // with the content view, using the context given to the constructor.
        AgreeSpanClickUtil.setClickTextViews(mContext, mContext.getResources().getString(R.string.module_dialog_agreement_content), tvContent ,1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_dialog_tv_confirm:
                // The dismiss listener runs later, so confirm delivers 2 and then 1; the
                // listener must take a 1 after a 2 as no refusal.
                dismiss();
                if (mOnDialogAgreementClickListener != null) {
                    mOnDialogAgreementClickListener.onClickState(2);
                }
                break;
            case R.id.agreement_dialog_tv_cancel:
                // Cancel delivers state 1 twice: once here and once from the dismiss listener.
                dismiss();
                if (mOnDialogAgreementClickListener != null) {
                    mOnDialogAgreementClickListener.onClickState(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives 2 for confirm, and 1 for cancel or any dismissal. Each call site skips a null
     * listener, so callers may omit it.
     */
    public interface OnDialogAgreementClickListener {
        void onClickState(int state);
    }

}
