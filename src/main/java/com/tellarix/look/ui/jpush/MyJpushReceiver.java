/*
 * Handles JPush broadcasts by their action. A custom message becomes a local notification whose
 * text is the message body and whose tap opens MainActivity. When a notification is opened, the
 * JSON extra is parsed into MyJpushUserInfo. If a user id is set, that object, or an empty one, is
 * posted on the EventBus; otherwise the login screen is started. Registration and
 * received-notification actions are only logged, and any other action is logged as unhandled.
 */
package com.tellarix.look.ui.jpush;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.ui.MainActivity;
import com.tellarix.look.ui.login.LoginActivity;
import com.tellarix.look.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;

/**
 * 接受极光的通知数据
 */
public class MyJpushReceiver extends BroadcastReceiver {

    /**
     * Channel id used from Android 8 onward; the channel's visible name is "app service".
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";


    @Override
    public void onReceive(Context context, Intent intent) {
        // Every extra is logged before the action is checked, so each broadcast leaves a full dump
        // in the log, including unhandled ones.
        Bundle bundle = intent.getExtras();
        for (String key : bundle.keySet()) {
            LogUtil.iYx("MyJpushReceiver     Key=" + key + ", content=" + bundle.get(key));
        }
        // All four values are read whatever the action is; Bundle.getString returns null for any
        // key the broadcast lacks.
        String strTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");//标题
        String strAlert = bundle.getString("cn.jpush.android.ALERT");//内容
        String strExtra = bundle.getString("cn.jpush.android.EXTRA");//EXTRA是格式是json

        String strMessage = bundle.getString("cn.jpush.android.MESSAGE");
        LogUtil.iYx("MyJpushReceiver    --strTitle:" + strTitle + "----strExtra:" + strExtra + "----strAlert:" + strAlert + "----strMessage:" + strMessage);
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtil.iYx("MyJpushReceiver    JPush 用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.iYx("MyJpushReceiver    接受到推送下来的自定义消息");
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is fixed at 1, so each new custom message replaces the previous
            // one instead of stacking.
            notificationManager.notify(1, createNotification(context,strMessage));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.iYx("MyJpushReceiver    接受到推送下来的通知");

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.iYx("MyJpushReceiver    用户点击打开了通知");
            getInfo(context,strExtra);
            // A missing or malformed extra still opens the messages, with an empty payload.
            MyJpushUserInfo recvJpushOrder=null;
            try{
                recvJpushOrder=new Gson().fromJson(strExtra,MyJpushUserInfo.class);
            }catch (JsonSyntaxException e){
                LogUtil.iYx("信息解析失败");
            }
            // A non-empty uid counts as logged in, and subscribers receive the payload; otherwise
            // the login screen opens and the payload is not posted.
            if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())){
                EventBus.getDefault().post(recvJpushOrder!=null?recvJpushOrder:new MyJpushUserInfo());

            }else {
                Intent i = new Intent(context, LoginActivity.class);
                // NEW_TASK is required because a receiver's context is not an activity; CLEAR_TOP
                // removes activities above an existing LoginActivity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
        }else {
            LogUtil.iYx("MyJpushReceiver    Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Maps the push status to a flag: status "1" or "2" gives "2", and any other status gives the
     * empty string. A null or empty json makes fromJson return null, so getStatus throws and the
     * catch also leaves the empty string.
     */
    private String getInfo(Context context,String json){
        String isLuch="";
        Gson gson=new Gson();
        try{
            MyJpushUserInfo recvJpushOrder=gson.fromJson(json,MyJpushUserInfo.class);
            LogUtil.iYx("MyJpushReceiver    --状态:--"+recvJpushOrder.getStatus());
            // Switching on a null status throws NullPointerException, which the catch below
            // absorbs, so the result is the empty string.
            switch (recvJpushOrder.getStatus()){
                case "2":
                case "1":
                    isLuch="2";
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            LogUtil.iYx("信息解析失败");
        }

        return isLuch;
    }


    /**
     * 创建Notification
     * @param context
     * @param nsContent 显示通知内容
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Notification createNotification(Context context,String nsContent)
    {
        Notification.Builder builder = null;
        // From Android 8 a notification must name a channel; creating a channel whose id already
        // exists does nothing, so repeating this for every message keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // IMPORTANCE_LOW shows these notifications without sound.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING,"app service",NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(context.getApplicationContext(),CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }
        // The tap always opens MainActivity, whatever the message says.
        Intent intent=new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 makes every notification share one PendingIntent for MainActivity;
        // from Android 12 (target 31) a PendingIntent must say whether it is mutable.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(nsContent);
        return builder.build();
    }




}
