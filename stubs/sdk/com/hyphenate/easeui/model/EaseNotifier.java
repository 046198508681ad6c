/*
 * Stand-in for Hyphenate EaseUI (com.hyphenate.easeui.model.EaseNotifier): puts arriving chat messages
 * in one status-bar notification, worded and aimed by the app's info provider, until reset().
 */
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

import java.util.HashSet;
import java.util.Set;

public class EaseNotifier {
    private static final int NOTIFY_ID = 0x48580;
    private static final String CHANNEL_ID = "hyphenate_chat";
    private final Context appContext;
    private EaseNotificationInfoProvider infoProvider;
    private int messageCount;
    private final Set<String> fromUsers = new HashSet<>();

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext();
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        infoProvider = provider;
    }

    public synchronized void notify(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        // With no info provider set, the call ends here and shows no notification, unlike EaseUI,
        // which falls back to its own title and text. This stub also never vibrates or plays a
        // sound, whatever the settings provider allows.
        if (infoProvider == null || settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        messageCount++;
        fromUsers.add(message.getFrom());
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "chat", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }
        builder.setContentTitle(infoProvider.getTitle(message))
                .setSmallIcon(infoProvider.getSmallIcon(message))
                .setTicker(infoProvider.getDisplayedText(message))
                .setContentText(infoProvider.getLatestText(message, fromUsers.size(), messageCount))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, infoProvider.getLaunchIntent(message),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(NOTIFY_ID, builder.build());
    }

    /** Clears the notification and its counts. */
    public synchronized void reset() {
        messageCount = 0;
        fromUsers.clear();
        ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
    }

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }
}
