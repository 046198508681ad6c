/*
 * Stand-in for the JPush SDK (cn.jpush.android.service.JCommonService): the service an app extends and
 * declares so that the push SDK can run in its process. The push cloud is not rebuilt, so the service
 * has nothing to run; pushes reach the app as the broadcasts named in JPushInterface.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
