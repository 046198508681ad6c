/*
 * Hosts one ChatFragment for a single conversation partner, who arrives in the intent as a
 * serializable UserInfo under "user_info". onCreate binds the views, registers with EventBus and
 * records itself in the static instance. It then reads the partner and calls goChat, which builds
 * the fragment's arguments and adds it to the container. onNewIntent decides whether a later
 * intent keeps this screen or restarts it for another partner. TransferEvent posts are handed to
 * the fragment on the main thread until onDestroy unregisters from the bus.
 */
package com.tellarix.look.ui.view.message.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.message.im.bean.TransferEvent;
import com.tellarix.look.ui.view.message.im.fragment.ChatFragment;
import com.tellarix.look.ui.view.shopping.bean.UserInfo;
import com.tellarix.look.utils.SpUtils;
import com.tellarix.look.utils.StatusBarUtil;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天
 */
public class ChatActivity extends BaseActivity {

    /**
     * Points at the most recently created ChatActivity and is assigned in onCreate.
     */
    public static ChatActivity instance;

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.chat_liner_layout)
    LinearLayout chatLinerLayout;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;

    private ChatFragment chatFragment;
    private FragmentManager supportFragmentManager;
    private UserInfo userInfo;

    /**
     * NEW_TASK lets a non-activity Context start the screen. CLEAR_TOP removes activities stacked
     * above an existing ChatActivity. The partner travels under the same "user_info" key that
     * onCreate and onNewIntent read.
     */
    public static Intent goToIntent(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("user_info", userInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // This registration is balanced by the unregister in onDestroy, and is what lets
        // transferEventBus receive events.
        EventBus.getDefault().register(this);
        instance = this;
        // 个人头像
        EaseChatRow.setUserInfo(SpUtils.getString("image",""), SpUtils.getString("name",""));
        tvRight.setVisibility(View.GONE);
        EaseUI.getInstance().getNotifier().reset();
        // A negative top padding equal to the status bar height pulls the layout up under the
        // status bar.
        chatLinerLayout.setPadding(0,-StatusBarUtil.statusBarHeight,0,0);
        chatFragment = new ChatFragment();
        supportFragmentManager = getSupportFragmentManager();
        // The extra may be absent; then userInfo is null and goChat adds no fragment and leaves
        // the title empty.
        userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        goChat();
    }

    /**
     * 去聊天
     */
    public void goChat() {
        Bundle bundle = new Bundle();
        if (userInfo != null) {
            // A partner whose id is "kefu" is shown under a fixed customer-service name with an
            // empty image. getId() must not be null here, because equals is called on it.
            if (userInfo.getId().equals("kefu")) {
                userInfo.setName("客服");
                userInfo.setImage("");
                userInfo.setIsGroup("");
            }
            // The fragment reads these keys; chatType is always 1 on this path.
            bundle.putInt("chatType", 1);
            bundle.putString("userId", userInfo.getId());
            bundle.putString("otherUserAvatar", userInfo.getImage());
            bundle.putString("otherUserNick", userInfo.getName());
            tvTitle.setText(userInfo.getName());
            tvRight.setVisibility(View.VISIBLE);
            chatFragment.setArguments(bundle);
            // add, not replace, places the fragment into R.id.container; the transaction is
            // committed asynchronously.
            supportFragmentManager.beginTransaction().add(R.id.container, chatFragment).commit();
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        // The binding routes both tv_left and tv_right here, but only tv_left has a case; it
        // closes the screen.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        UserInfo userInfos = (UserInfo) intent.getSerializableExtra("user_info");
        // No new user, or the same user id, keeps the current chat; a different user (or any user when
        // none was open) finishes this screen and reopens it with the new intent.
        if (userInfos == null || userInfo != null && userInfo.getId().equals(userInfos.getId())) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    /**
     * 接收转账消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transferEventBus(TransferEvent transferEvent) {
        // chatFragment is created in onCreate before registration, so it exists when any event
        // arrives.
        chatFragment.receiveTransferMsg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
