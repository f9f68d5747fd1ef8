// Stands in for JPush's cn.jpush.android.service.JCommonService, written for this app.
// Why: the JPush push service can't be had here. The app's jpush.MyPushService extends this;
// it is a plain Service that binds to nothing and does no work.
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
