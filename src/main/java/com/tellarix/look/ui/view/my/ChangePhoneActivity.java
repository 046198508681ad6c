/*
 * Runs a two-step phone change on one screen, with verified switching between the steps. Before
 * verification, the phone is the stored mobile shown as text: the code button asks LoginPresenter
 * for an SMS code, and next sends the phone and code to getMyEditPhoneOne. Its success flips
 * verified and turns the form into a new-number form. After that the same buttons act on the typed
 * phone. Success of getMyEditPhone then saves the number under USER_PHONE and closes the screen.
 * The other login callbacks do nothing here.
 */
package com.tellarix.look.ui.view.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.ui.login.bean.CompanyBean;
import com.tellarix.look.ui.login.bean.IndexBean;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.look.ui.login.presenter.LoginPresenter;
import com.tellarix.look.ui.login.viewer.IGetCodeViewer;
import com.tellarix.look.ui.view.my.presenter.PhonePresenter;
import com.tellarix.look.ui.view.my.viewer.IGetMyPhoneViewer;
import com.tellarix.look.utils.SpUtils;
import com.tellarix.look.utils.StatusBarUtil;

/**
 * 更换手机号 in two steps: the current phone is confirmed with an SMS code, then the new phone with a
 * code sent to it.
 */
public class ChangePhoneActivity extends BaseActivity implements IGetMyPhoneViewer, IGetCodeViewer, View.OnClickListener {
    private TextView tvTitle;
    private TextView tvPhone;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvNext;
    /** The current phone has been confirmed: the screen asks for the new one. */
    private boolean verified;
    /**
     * Set at the confirm tap, so the number saved on success is the one that was sent, even if the
     * field is edited while the request runs.
     */
    private String newPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        findViewById(R.id.rl_page_title).setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("验证原手机号");
        tvPhone = findViewById(R.id.tv_phone);
        tvPhone.setText(CmApplication.getInstance().getMobile());
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvNext = findViewById(R.id.tv_next);
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_code).setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            finish();
            return;
        }
        // Step one uses the stored mobile without reading the field. Only after verification is
        // the typed number needed, so the empty check applies only then.
        String phone = verified ? etPhone.getText().toString().trim() : CmApplication.getInstance().getMobile();
        if (verified && TextUtils.isEmpty(phone)) {
            showToast("请输入新手机号");
            return;
        }
        if (v.getId() == R.id.tv_code) {
            showLoading();
            // Both steps request the code with the same "2" argument; only the phone differs
            // between them.
            LoginPresenter.getInstance().getCode(phone, "2", this);
            return;
        }
        // The code field is read only for the next or confirm tap, so asking for a code never
        // needs it filled.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        showLoading();
        if (verified) {
            newPhone = phone;
            PhonePresenter.getInstance().getMyEditPhone(phone, code, this);
        } else {
            PhonePresenter.getInstance().getMyEditPhoneOne(phone, code, this);
        }
    }

    @Override
    public void onGetMyIndexSuccess(String msg) {
        hideLoading();
        // The first success only moves the form to step two. The title changes, the typed-phone
        // field replaces the shown number, the used code is cleared and the button becomes
        // confirm. Nothing is saved yet.
        if (!verified) {
            verified = true;
            tvTitle.setText("绑定新手机号");
            tvPhone.setVisibility(View.GONE);
            etPhone.setVisibility(View.VISIBLE);
            etCode.setText("");
            tvNext.setText("确定");
            return;
        }
        // Only the second success stores the phone locally, using newPhone rather than the current
        // field text.
        SpUtils.putString(AppConfig.USER_PHONE, newPhone);
        showToast(msg);
        finish();
    }

    @Override
    public void onGetCodeSuccess(String s) {
        hideLoading();
        showToast(s);
    }

    /**
     * This and the following IGetCodeViewer callbacks have no role on this screen and are left
     * empty.
     */
    @Override
    public void onGetSuccess(UserBean userBean) {
    }

    @Override
    public void onGetLoginSuccess(UserBean userBean) {
    }

    @Override
    public void onGetStringSuccess(String s) {
    }

    @Override
    public void onGetCompanySuccess(CompanyBean companyBean) {
    }

    @Override
    public void onGetIdentitySuccess(String s) {
    }

    @Override
    public void onGetIdentityIndexSuccess(IndexBean indexBean) {
    }
}
