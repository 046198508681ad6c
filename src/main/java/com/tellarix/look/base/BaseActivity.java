/*
 * Every screen built on this class registers itself with CmActivityManager when created and
 * removes itself when destroyed, so the manager can find or close the open screens. A request
 * failure reported through BaseViewer closes the loading dialog and shows the server's message as
 * a short toast.
 */
package com.tellarix.look.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tellarix.look.common.LoadingDialog;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.requestlib.BaseResponse;

/**
 * Base of every screen: a see-through status bar, one shared loading dialog, toasts, and the
 * error handling of all requests.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseViewer {
    /**
     * Created on the first showLoading() call and reused after that.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        CmActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the screen's window.
        hideLoading();
        CmActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The dialog is never shown twice, and never on a screen that is already finishing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }
}
