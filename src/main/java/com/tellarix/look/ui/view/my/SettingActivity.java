/*
 * Shows the installed version and, when the check button is tapped, asks ConfigPresenter for the
 * latest release. onGetVersion compares the server's number with the installed one. It either
 * reports that no update exists or offers a dialog whose download button opens the release file's
 * address in whatever app handles it.
 */
package com.tellarix.look.ui.view.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.ui.MainActivity;
import com.tellarix.look.ui.config.bean.VersionInfo;
import com.tellarix.look.ui.config.presenter.ConfigPresenter;
import com.tellarix.look.ui.config.viewer.VersionViewer;
import com.tellarix.look.utils.StatusBarUtil;

/**
 * 设置: the app's version, and a check for a newer one (offered for download).
 */
public class SettingActivity extends BaseActivity implements VersionViewer, View.OnClickListener {
    /**
     * The value is read once in onCreate and reused by onGetVersion for the comparison.
     */
    private String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.rl_page_title).setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_check).setOnClickListener(this);
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, "0" is used, so both the label and the later comparison
            // still get a value.
            versionName = "0";
        }
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 " + versionName);
    }

    @Override
    public void onClick(View v) {
        // Only the back and check views get this listener, so every click other than back starts a
        // version check.
        if (v.getId() == R.id.tv_left) {
            finish();
        } else {
            showLoading();
            ConfigPresenter.getInstance().getNewVersion(this);
        }
    }

    @Override
    public void onGetVersion(final VersionInfo version) {
        hideLoading();
        // A null answer is reported as up to date. So is a compareVersions result of zero or less
        // between the server's version_number and the installed name; only a positive result opens
        // the dialog.
        if (version == null || MainActivity.compareVersions(version.version_number, versionName) <= 0) {
            showToast("已是最新版本");
            return;
        }
        new DialogHint.Builder(this)
                .setMessage(getString(R.string.new_version, version.version_number))
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.download), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The download itself is left to whichever app handles the URI parsed from
                        // version.file.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.file)));
                    }
                }).create().show();
    }

    @Override
    public void onDowmloadPicSuccess(String msg) {
    }
}
