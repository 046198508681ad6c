/*
 * One form serves three modes, chosen by the tabs in tvModes, whose index equals the mode
 * constant; setMode() shows the SMS code row outside login and shows the role choice only when
 * registering. A click checks the fields, shows the loading dialog and calls LoginPresenter, which
 * answers through IGetCodeViewer. A login keeps the user and opens MainActivity, registering keeps
 * the user and opens IdentityActivity, and a reset switches back to login. Until the agreement has
 * been accepted once, its dialog appears on every start.
 */
package com.tellarix.look.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.common.DialogAgreement;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.ui.MainActivity;
import com.tellarix.look.ui.login.bean.CompanyBean;
import com.tellarix.look.ui.login.bean.IndexBean;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.look.ui.login.presenter.LoginPresenter;
import com.tellarix.look.ui.login.viewer.IGetCodeViewer;
import com.tellarix.look.utils.AgreeSpanClickUtil;
import com.tellarix.look.utils.SpUtils;
import com.tellarix.look.utils.StatusBarUtil;

/**
 * Logs in with phone and password, registers with an SMS code and a password, or resets a
 * forgotten password with an SMS code. Every road here closes all other screens first, so a login
 * starts the main screen itself; a new account goes on to the company certification.
 */
public class LoginActivity extends BaseActivity implements IGetCodeViewer, View.OnClickListener {
    /**
     * These values are also the indexes into tvModes, and both onClick and setMode depend on that.
     */
    private static final int MODE_LOGIN = 0;
    private static final int MODE_REGISTER = 1;
    private static final int MODE_RESET = 2;

    private TextView[] tvModes;
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private TextView tvCode;
    private TextView tvSubmit;
    private View linCode;
    private View rgRole;
    private RadioButton rbSeller;

    private int mode = MODE_LOGIN;
    /**
     * Seconds left in the resend countdown; -1 means the screen is gone.
     */
    private int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Pads the content below the see-through status bar.
        findViewById(R.id.lin_login_root).setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvModes = new TextView[]{findViewById(R.id.tv_login_mode_login), findViewById(R.id.tv_login_mode_register),
                findViewById(R.id.tv_login_mode_reset)};
        for (TextView tvMode : tvModes) {
            tvMode.setOnClickListener(this);
        }
        etPhone = findViewById(R.id.et_login_phone);
        etCode = findViewById(R.id.et_login_code);
        etPwd = findViewById(R.id.et_login_pwd);
        tvCode = findViewById(R.id.tv_login_code);
        tvCode.setOnClickListener(this);
        tvSubmit = findViewById(R.id.tv_login_submit);
        tvSubmit.setOnClickListener(this);
        linCode = findViewById(R.id.lin_login_code);
        rgRole = findViewById(R.id.rg_login_role);
        rbSeller = findViewById(R.id.rb_login_seller);
        AgreeSpanClickUtil.setClickTextViews(this, getString(R.string.login_agreement),
                findViewById(R.id.tv_login_agreement), 1);
        // The phone number of the last sign-in is filled in again.
        etPhone.setText(SpUtils.getString(AppConfig.LOGIN_NAME, ""));
        setMode(MODE_LOGIN);
        if (!"1".equals(SpUtils.getString(AppConfig.IS_AGREE, ""))) {
            new DialogAgreement(this, new DialogAgreement.OnDialogAgreementClickListener() {
                @Override
                public void onClickState(int state) {
                    // State 2 records the agreement; any other state closes the screen, unless the
                    // agreement was recorded before.
                    if (state == 2) {
                        SpUtils.putString(AppConfig.IS_AGREE, "1");
                    } else if (!"1".equals(SpUtils.getString(AppConfig.IS_AGREE, ""))) {
                        finish();
                    }
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the resend countdown.
        time = -1;
        super.onDestroy();
    }

    private void setMode(int mode) {
        this.mode = mode;
        for (int i = 0; i < tvModes.length; i++) {
            tvModes[i].setSelected(i == mode);
        }
        linCode.setVisibility(mode == MODE_LOGIN ? View.GONE : View.VISIBLE);
        rgRole.setVisibility(mode == MODE_REGISTER ? View.VISIBLE : View.GONE);
        etPwd.setHint(mode == MODE_RESET ? "请输入新密码" : mode == MODE_REGISTER ? "请设置密码" : "请输入密码");
        tvSubmit.setText(mode == MODE_RESET ? "重置密码" : mode == MODE_REGISTER ? "注册" : "登录");
    }

    @Override
    public void onClick(View v) {
        // A tab click only switches the mode and happens before any field is checked.
        for (int i = 0; i < tvModes.length; i++) {
            if (v == tvModes[i]) {
                setMode(i);
                return;
            }
        }
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The password is not trimmed, so any spaces in it are kept.
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Asking for a code needs only the phone. Code type "1" is sent in register mode and "3"
        // in the other modes; the code row is hidden when logging in.
        if (v == tvCode) {
            // Resets the countdown that onGetCodeSuccess runs.
            time = 60;
            showLoading();
            LoginPresenter.getInstance().getCode(phone, mode == MODE_REGISTER ? "1" : "3", this);
            return;
        }
        // Only register and reset need the SMS code.
        if (mode != MODE_LOGIN && TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        showLoading();
        if (mode == MODE_LOGIN) {
            LoginPresenter.getInstance().getLogin(phone, pwd, this);
        } else if (mode == MODE_REGISTER) {
            LoginPresenter.getInstance().getRegister(phone, code, pwd, this);
        } else {
            LoginPresenter.getInstance().getPwdReset(phone, code, pwd, this);
        }
    }

    /** Keeps the user who signed in (and the phone and password that did it). */
    private void keepUser(UserBean user) {
        // setUserInfo stores the id, phone, name, image and token, and the store id is stored
        // after it.
        CmApplication.getInstance().setUserInfo(user);
        CmApplication.getInstance().setStoreId(user.getStore_id());
        SpUtils.putString(AppConfig.LOGIN_NAME, etPhone.getText().toString().trim());
        // The phone and the password are saved as typed in the form.
        SpUtils.putString(AppConfig.LOGIN_PWD, etPwd.getText().toString());
    }

    @Override
    public void onGetLoginSuccess(UserBean userBean) {
        hideLoading();
        keepUser(userBean);
        // finish() drops the login screen from the back stack, so going back from the main screen
        // does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onGetSuccess(UserBean userBean) {
        hideLoading();
        keepUser(userBean);
        // Any id but "1" tells the certification that it comes from registering: it may be
        // skipped, and it ends on the main screen.
        startActivity(new Intent(this, IdentityActivity.class).putExtra("id", "0")
                .putExtra("aBoolean", rbSeller.isChecked()));
        finish();
    }

    @Override
    public void onGetStringSuccess(String s) {
        hideLoading();
        showToast(s);
        // After a reset the form is cleared and set to login, and the phone number is kept.
        etCode.setText("");
        etPwd.setText("");
        setMode(MODE_LOGIN);
    }

    @Override
    public void onGetCodeSuccess(String s) {
        hideLoading();
        showToast(s);
        // No new code can be asked for during the countdown.
        tvCode.setClickable(false);
        // The countdown ticks once a second through a Handler on the main thread. Example: from
        // 60, the first tick shows 59s; on the tick that reaches 0 the label and clickability come
        // back and time returns to 60, about 60 s after the code was sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy sets -1, so a pending tick ends here without touching the views.
                if (time == -1) {
                    return;
                }
                time--;
                tvCode.setText("已发送(" + time + "s)");
                if (time == 0) {
                    time = 60;
                    tvCode.setText("获取验证码");
                    tvCode.setClickable(true);
                } else {
                    new Handler().postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    /**
     * These callbacks belong to the certification flow and have nothing to do on this screen.
     */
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
