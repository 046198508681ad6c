package com.tellarix.look.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.common.DialogAgreement;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.ui.config.bean.VersionInfo;
import com.tellarix.look.ui.config.presenter.ConfigPresenter;
import com.tellarix.look.ui.config.viewer.VersionViewer;
import com.tellarix.look.ui.jpush.MyJpushUserInfo;
import com.tellarix.look.ui.view.home.AFragment;
import com.tellarix.look.ui.view.information.InforFragment;
import com.tellarix.look.ui.view.message.CFragment;
import com.tellarix.look.ui.view.message.im.bean.UnReadBean;
import com.tellarix.look.ui.view.shopping.BFragment;
import com.tellarix.look.ui.login.Login;
import com.tellarix.look.ui.view.my.DFragment;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.utils.SpUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen: a tab bar over home, categories, information, messages and me. At the first
 * start it asks for the user agreement; at each start it checks for a new version and shows the
 * start-up picture.
 */
public class MainActivity extends BaseActivity implements VersionViewer, View.OnClickListener {
    /**
     * tabs and fragments share indexes: 0 home, 1 categories, 2 information, 3 messages, 4 me.
     */
    private TextView[] tabs;
    /**
     * Each tab's fragment is made the first time it is shown, then kept and only hidden or shown.
     */
    private final Fragment[] fragments = new Fragment[5];
    private ImageView ivStartPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_classify),
                findViewById(R.id.tv_tab_infor), findViewById(R.id.tv_tab_message), findViewById(R.id.tv_tab_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        ivStartPicture = findViewById(R.id.iv_start_picture);
        ivStartPicture.setOnClickListener(this);
        showTab(0);
        // Until the agreement is accepted ("1" under IS_AGREE), it is asked at every start.
        if (!"1".equals(SpUtils.getString(AppConfig.IS_AGREE, ""))) {
            new DialogAgreement(this, new DialogAgreement.OnDialogAgreementClickListener() {
                @Override
                public void onClickState(int state) {
                    // State 2 accepts; any other state closes this screen unless it was accepted
                    // in the meantime.
                    if (state == 2) {
                        SpUtils.putString(AppConfig.IS_AGREE, "1");
                    } else if (!"1".equals(SpUtils.getString(AppConfig.IS_AGREE, ""))) {
                        finish();
                    }
                }
            }).show();
        }
        // The replies arrive in onGetVersion and onDowmloadPicSuccess.
        ConfigPresenter.getInstance().getNewVersion(this);
        ConfigPresenter.getInstance().getDowmloadPic(this);
        // Registered after the views exist, since the handlers read them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counted again on every return, with no event, since messages may have been read on
        // another screen.
        onUnreadMessages(null);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Badges the messages tab with the chat messages not read yet. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMessages(UnReadBean event) {
        // The event is never read; the count is always taken fresh from the chat SDK, so a null
        // event is fine.
        int unread = 0;
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Locked while read so the map cannot change under the loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                unread += conversation.getUnreadMsgCount();
            }
        }
        TextView badge = findViewById(R.id.tv_message_badge);
        badge.setText(String.valueOf(unread));
        // The badge hides at zero.
        badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /** An opened push notification (posted for a signed-in user) shows the messages tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushOpened(MyJpushUserInfo info) {
        showTab(3);
    }

    @Override
    public void onClick(View v) {
        if (v == ivStartPicture) {
            ivStartPicture.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            // The "me" tab needs a signed-in user; a guest goes to login and the selected tab
            // stays as it was.
            if (tabs[i] == v && i == 4 && TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                Login.getLogin(this);
            } else if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    /**
     * All tab changes go in one transaction: the chosen fragment is added or shown, every other
     * one hidden.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index && fragments[i] == null) {
                fragments[i] = newTab(i);
                // newTab gives null only for an index outside 0 to 4; nothing is added then.
                if (fragments[i] != null) {
                    transaction.add(R.id.fl_content, fragments[i]);
                }
            } else if (fragments[i] != null) {
                if (i == index) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
        }
        // Applied at once, not queued; like commit() it throws once the state is saved, so call it
        // only while the screen is active.
        transaction.commitNow();
    }

    /** The fragment of a tab: home, categories, information, messages, me. */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return AFragment.newInstance("");
            case 1:
                return BFragment.newInstance("");
            case 2:
                return InforFragment.newInstance("");
            case 3:
                return CFragment.newInstance("");
            case 4:
                return DFragment.newInstance("");
            default:
                return null;
        }
    }

    @Override
    public void onGetVersion(final VersionInfo version) {
        // Only a strictly newer version prompts. Example: "1.10" against "1.9" is newer, since
        // parts compare as numbers (10 > 9).
        if (version == null || compareVersions(version.version_number, getVersionName()) <= 0) {
            return;
        }
        AppConfig.updateUrl = version.file;
        new DialogHint.Builder(this)
                .setMessage(getString(R.string.new_version, version.version_number))
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // With force "1", cancelling also closes the home screen.
                        if ("1".equals(version.force)) {
                            finish();
                        }
                    }
                })
                .setPositiveButton(getString(R.string.download), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opened by whichever app handles the address; if none does, startActivity
                        // throws ActivityNotFoundException.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.file)));
                    }
                }).create().show();
    }

    @Override
    public void onDowmloadPicSuccess(String msg) {
        // An empty reply keeps the start-up picture hidden; a tap on it hides it again.
        if (!TextUtils.isEmpty(msg)) {
            GlideUtils.setImages(msg, ivStartPicture);
            ivStartPicture.setVisibility(View.VISIBLE);
        }
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // "0" makes any real version count as newer: compareVersions("1.0", "0") is 1.
            return "0";
        }
    }

    /**
     * Compares dotted version numbers part by part, as numbers.
     */
    public static int compareVersions(String a, String b) {
        String[] left = TextUtils.isEmpty(a) ? new String[0] : a.split("\\.");
        String[] right = TextUtils.isEmpty(b) ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            // trim lets spaces around a part pass: "1. 2" reads as 1.2.
            int x = i < left.length ? Integer.parseInt(left[i].trim()) : 0;
            int y = i < right.length ? Integer.parseInt(right[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
