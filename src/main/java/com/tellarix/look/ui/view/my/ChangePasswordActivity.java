/*
 * Runs the change-password screen. Tapping submit reads both fields and stops with a toast if
 * either is empty. Otherwise it shows loading and sends the old and new password through
 * PasswordPresenter. The success callback hides loading, shows the server's message and closes the
 * screen.
 */
package com.tellarix.look.ui.view.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.my.presenter.PasswordPresenter;
import com.tellarix.look.ui.view.my.viewer.IGetMyPhoneViewer;
import com.tellarix.look.utils.StatusBarUtil;

/**
 * 修改密码: the old password and the new one; the server checks the old one.
 */
public class ChangePasswordActivity extends BaseActivity implements IGetMyPhoneViewer, View.OnClickListener {
    private EditText etOld;
    private EditText etNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        findViewById(R.id.rl_page_title).setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("修改密码");
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        etOld = findViewById(R.id.et_old_pwd);
        etNew = findViewById(R.id.et_new_pwd);
    }

    @Override
    public void onClick(View v) {
        // The back button and submit are the only views given this listener, so anything other
        // than tv_left is treated as submit.
        if (v.getId() == R.id.tv_left) {
            finish();
            return;
        }
        String old = etOld.getText().toString();
        String pwd = etNew.getText().toString();
        // Only emptiness is checked, and the text is not trimmed, so a field of spaces passes on
        // to the server.
        if (TextUtils.isEmpty(old)) {
            showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入新密码");
            return;
        }
        showLoading();
        PasswordPresenter.getInstance().getMyPassword(old, pwd, this);
    }

    @Override
    public void onGetMyIndexSuccess(String msg) {
        hideLoading();
        showToast(msg);
        finish();
    }
}
