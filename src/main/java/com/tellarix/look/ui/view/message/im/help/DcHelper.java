/*
 * Application-wide setup and glue for two Hyphenate chat stacks: the customer-service ChatClient
 * with its UIProvider, and the EMClient/EaseUI messaging layer. init must run once with a context
 * before the rest of the class is used, because the notification provider reads the stored
 * context. init configures both SDKs and then installs three things: providers that resolve names
 * and avatars through UserTable, a global message listener, and a connection listener. The message
 * listener caches senders, raises notifications and posts EventBus events. setUid logs the
 * messaging account in or out, and toChatActivity caches a contact before opening a chat. Sender
 * data flows from message attributes into UserTable and from there into notifications and chat
 * screens.
 */
package com.tellarix.look.ui.view.message.im.help;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.base.CmActivityManager;
import com.tellarix.look.ui.login.LoginActivity;
import com.tellarix.look.ui.view.message.im.activity.ChatActivity;
import com.tellarix.look.ui.view.message.im.bean.RefreshGroupEvent;
import com.tellarix.look.ui.view.message.im.bean.TransferEvent;
import com.tellarix.look.ui.view.message.im.bean.UnReadBean;
import com.tellarix.look.ui.view.message.im.db.MuDatabaseHelper;
import com.tellarix.look.ui.view.message.im.db.UserTable;
import com.tellarix.look.ui.view.shopping.bean.UserInfo;
import com.tellarix.look.utils.SpUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.Preferences;
import com.hyphenate.helpdesk.easeui.util.UserUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DcHelper {

    protected static final String TAG = "DcHelper";

    /**
     * Single shared instance, created lazily by getInstance; the synchronized getter keeps two
     * threads from each creating one.
     */
    private static DcHelper instance ;

    private EaseUI easeUI;
    /**
     * Set by init and used by the notification provider for resources and intents; null until init
     * runs.
     */
    private Context context;

    public static synchronized DcHelper getInstance(){
        if (instance == null){
            instance  = new DcHelper();
        }
        return instance;
    }

    public void init(Context context){
        this.context = context;
        // This only builds the helper object; SQLiteOpenHelper opens the database file later, on
        // the first read or write.
        MuDatabaseHelper.getInstance();
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APP_KEY");
        options.setTenantId("YOUR_TENANT_ID");
        options.showAgentInputState().showVisitorWaitCount().showMessagePredict();
        options.setConsoleLog(true);
        // The customer-service UI providers are installed only when this init succeeds; a failed
        // init still continues to the messaging setup below.
        boolean success = ChatClient.getInstance().init(context, options);
        if(success){
            UIProvider.getInstance().init(context);
            Preferences.init(context);
            setEaseUIProvider(context);
        }


        // The current process name is looked up by pid so that the check below can compare it with
        // the package name.
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        // if there is application has remote service, application:onCreate() maybe called twice
        // this check os to make sure SDK will initialized only once
        // return if process name is not the application's package name
        if (processAppName == null ||!processAppName.equalsIgnoreCase(context.getPackageName())) {
            // Any process that is not the main one stops here, so the messaging listeners below
            // are registered only in the main process; the customer-service client above is
            // already initialized there as well.
            return;
        }

        EMOptions options1 = new EMOptions();
        // change to need confirm contact invitation
        options1.setAcceptInvitationAlways(false);
        // Attachments are uploaded by the SDK automatically, and thumbnails of received media are
        // downloaded automatically.
        options1.setAutoTransferMessageAttachments(true);
        options1.setAutoDownloadThumbnail(true);
        // init EaseUI
        if(EaseUI.getInstance().init(context, options1)){
            // Providers and listeners are attached only when EaseUI initializes successfully; on
            // failure easeUI stays null and no message listener is registered.
            easeUI = EaseUI.getInstance();
            // register connection listener
            EMClient.getInstance().addConnectionListener(new MyConnectionListener());

            // EaseUI asks this provider for display names and avatars; a user missing from
            // UserTable comes back as null.
            EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
                @Override
                public EaseUser getUser(String username) {
                    return getUserinfo(username);
                }
            });

            //notification info provider
            EaseUI.getInstance().getNotifier().setNotificationInfoProvider(getEaseNotificationInfoProvider());

            EaseUI.getInstance().setSettingsProvider(getEaseSettingsProvider());

            // Registered after the notifier's info provider and the settings provider are set, so
            // notify calls made by the listener find them in place.
            registerMessageListener();
        }
    }

    /**
     * Applies to every message: notifications allowed, sound and vibration off, speaker on.
     */
    protected EaseUI.EaseSettingsProvider getEaseSettingsProvider() {
        return new EaseUI.EaseSettingsProvider() {

            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return false;
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return false;
            }

            @Override
            public boolean isSpeakerOpened() {
                return true;
            }
        };
    }

    /**
     * For customer-service rows, received messages take the agent's nick and avatar through
     * UserUtil. Sent messages show the local user's image from SpUtils as a circular crop with a
     * placeholder.
     */
    private void setEaseUIProvider(Context context) {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                if (message.direct() == Message.Direct.RECEIVE) {
                    UserUtil.setAgentNickAndAvatar(context, message, userAvatarView, usernickView);

                } else {
                    // The avatar view can be null, so the image is loaded only when a target
                    // exists.
                    if (userAvatarView != null) {
                        Glide.with(context)
                                .load(SpUtils.getString("image",""))
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.hd_default_avatar)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .circleCrop())
                                .into(userAvatarView);
                    }
                }
            }
        });
    }

    /**
     * A null or empty uid logs out, and the true argument asks the SDK to unbind the device token;
     * any other uid logs in under that account name.
     */
    public void setUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            EMClient.getInstance().logout(true);
        } else {
            EMClient.getInstance().login(uid, "YOUR_IM_PASSWORD", new EMCallBack() {
                @Override
                public void onSuccess() {
                    //Load data to memory
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d(TAG, "em login onSuccess: ");

                }

                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onProgress(int i, String s) {
                }
            });
        }
    }

    /**
     * Scans the running processes for the pid and returns its name, or null when none matches;
     * init treats null as a process that is not the main one.
     */
    private String getAppName(int pID) {
        ActivityManager am = (ActivityManager) CmApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            try {
                if (info.pid == pID) {
                    return info.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Supplies the title, icon, texts and tap target for the messaging notifications that
     * EaseNotifier shows.
     */
    protected EaseNotifier.EaseNotificationInfoProvider getEaseNotificationInfoProvider() {
        return new EaseNotifier.EaseNotificationInfoProvider() {

            // Reads the context stored by init, so init must have run first.
            @Override
            public String getTitle(EMMessage message) {
                //you can update title here
                return context.getResources().getString(R.string.app_name);
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                //you can update icon here
                return R.mipmap.ic_launcher;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // be used on notification bar, different text according the message type.
                String ticker = EaseCommonUtils.getMessageDigest(message, context);
                if (message.getType() == EMMessage.Type.TXT) {
                    // Bracketed tags of two or three characters are replaced with a fixed label:
                    // "hi [:)]" becomes "hi [表情]".
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // Prefixes the sender's cached nickname, or the raw sender id when UserTable has
                // no row, giving for example "42: hello".
                EaseUser user = getUserinfo(message.getFrom());
                return user != null ? user.getNickname() + ": " + ticker : message.getFrom() + ": " + ticker;
            }

            // A group chat names the group when it is loaded locally. A one-to-one chat names the
            // cached sender with the message count, and otherwise uses a generic line.
            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                // here you can customize the text.
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    // getGroup returns null for a group not loaded locally.
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(message.getTo());
                    return group != null ? group.getGroupName()+" 有新的消息" : "您有一条新消息";
                } else {
                    UserInfo user = new UserTable().getUserById(message.getFrom());
                    if (user != null && user.getName()!=null ) {
                        // The count goes between the cached name and the fixed text: name "user1"
                        // and messageNum 3 give "user1发送了3条新消息".
                        return user.getName()+"发送了"+messageNum+"条新消息";
                    }
                    return "您有一条新消息";
                }
            }

            // Builds the ChatActivity intent opened by a tap on the notification. A group chat
            // uses the cached row for the group id. A one-to-one chat uses a new UserInfo holding
            // the sender id, plus name and image from the message attributes when an avatar is
            // present.
            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // you can set what activity you want display when user click the notification
                UserInfo user = new UserInfo();
                try {
                    if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                        user = new UserTable().getUserById(message.getTo());
                    }else {

                        user.setId(message.getFrom());
                        // getStringAttribute throws HyphenateException when the attribute is
                        // absent; the catch then leaves the user holding what was set before the
                        // throw, at least the sender id.
                        String avatar =message.getStringAttribute("userAvatar");
                        if (!TextUtils.isEmpty(avatar)) {
                            String userNick = message.getStringAttribute("userNick");
                            user.setImage(avatar);
                            user.setName(userNick);
                        }
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

                return ChatActivity.goToIntent(context,user);
            }
        };
    }

    /**
     * Caches the contact when no row exists, so that list taps and notifications can resolve it
     * later, then opens the chat. An existing row is left as it is, even if the name or image
     * differ.
     */
    public void toChatActivity(Context context,UserInfo user){
        if (new UserTable().getUserById(user.getId())==null){
            new UserTable().insert(user);
        }
        context.startActivity(ChatActivity.goToIntent(context,user));
    }


    /**
     * get EaseUser according username
     * @param username
     * @return
     */
    protected EaseUser getUserinfo(String username){
        // Maps a cached UserTable row to an EaseUser keyed by the given name; returns null when
        // the name is not cached.
        UserInfo user = new UserTable().getUserById(username);
        if (user == null) {
            return null;
        }

        EaseUser easeUser = new EaseUser(username);
        easeUser.setNickname(user.getName());
        easeUser.setAvatar(user.getImage());
        return easeUser;
    }

    /**
     * set global listener
     */
    protected void registerMessageListener(){
        // For each received message: cache the one-to-one sender from its userNick and userAvatar
        // attributes. Unless a ChatActivity is on top, notify and post the unread and
        // group-refresh events. Post a TransferEvent when the text contains 转账.
        EMMessageListener messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    try {
                        if(message.getChatType() == EMMessage.ChatType.GroupChat){
                            String to = message.getTo();
                            UserInfo user = new UserTable().getUserById(to);
                        }else{
                            String from = message.getFrom();
                            // Senders whose id contains "kefu" are not cached.
                            if (!from.contains("kefu")){
                                UserInfo user  = new UserInfo();
                                user.setId(from);
                                // A missing attribute throws here, before the insert, so control
                                // moves to the catch, which caches the sender with a fallback
                                // name.
                                String avatar =message.getStringAttribute("userAvatar");
                                String userNick = message.getStringAttribute("userNick");
                                user.setImage(avatar);
                                user.setName(userNick);
                                // insert replaces any earlier row, so each message refreshes the
                                // cached nick and image.
                                new UserTable().insert(user);
                            }
                        }
                        // Notification and events are skipped while any ChatActivity is the top
                        // activity, whichever conversation it shows.
                        if (!(CmActivityManager.getInstance().getTopActivity() instanceof ChatActivity)){
                            EaseUI.getInstance().getNotifier().notify(message);
                            EventBus.getDefault().post(new UnReadBean());
                            EventBus.getDefault().post(new RefreshGroupEvent());
                        }
                        // only text messages carry a text body
                        EMTextMessageBody emTextMessageBody = message.getBody() instanceof EMTextMessageBody
                                ? (EMTextMessageBody) message.getBody() : null;
                        if (emTextMessageBody!=null){
                            // Emoji codes are turned into spans first, and toString keeps the
                            // plain text that the keyword check runs on.
                            String msg = EaseSmileUtils.getSmiledText(CmApplication.getInstance(), emTextMessageBody.getMessage()).toString();
                            if (msg.contains("转账")) {
                                EventBus.getDefault().post(new TransferEvent());
                            }
                        }
                    }catch (Exception e){
                        // On failure the sender is cached with its id as name and an empty image,
                        // so lists still show something; the notify, unread and transfer steps are
                        // repeated so the message is not lost from them.
                        String from = message.getFrom();
                        if (!from.contains("kefu")){
                            UserInfo user  = new UserInfo();
                            user.setId(from);
                            // Sender "42", for example, is cached with the name "42" and an empty
                            // image.
                            String userNick = "" +from;
                            user.setImage("");
                            user.setName(userNick);
                            new UserTable().insert(user);
                        }
                        if (!(CmActivityManager.getInstance().getTopActivity() instanceof ChatActivity)){
                            EaseUI.getInstance().getNotifier().notify(message);
                            EventBus.getDefault().post(new UnReadBean());
                            EventBus.getDefault().post(new RefreshGroupEvent());
                        }
                        EMTextMessageBody emTextMessageBody = message.getBody() instanceof EMTextMessageBody
                                ? (EMTextMessageBody) message.getBody() : null;
                        if (emTextMessageBody!=null && EaseSmileUtils.getSmiledText(CmApplication.getInstance(), emTextMessageBody.getMessage()).toString().contains("转账")) {
                            EventBus.getDefault().post(new TransferEvent());
                        }
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {}

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {}

            @Override
            public void onMessageRead(List<EMMessage> messages) {}

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {}
        };

        // Adds the listener to the chat manager once per call; init calls this only after EaseUI
        // initializes successfully.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }
    /**
     * send the user back to the login screen
     */
    protected void onUserException() {

        // Opens the login screen from the current top activity and shows a toast there; with no
        // tracked activity, nothing happens.
        BaseActivity activity = CmActivityManager.getInstance().getTopActivity();

        if (activity != null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            activity.startActivity(intent);
            activity.showToast("登录异常");
        }


    }


    /**
     * Registered by init; both callbacks are empty, so connection changes cause no action here.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {


        }

        @Override
        public void onDisconnected(final int error) {
        }
    }
}
