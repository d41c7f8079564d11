// Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk, not served here): the app's
// subclass, declared in the manifest, gets the SDK's events. The only event this stand-in has is
// the client id that PushManager.initialize sends (there is no push server, so no messages,
// commands or notifications arrive).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    static final String ACTION_CLIENT_ID = "com.igexin.sdk.standin.CLIENT_ID";
    static final String EXTRA_CLIENT_ID = "clientid";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CLIENT_ID.equals(intent.getAction())) {
            String cid = intent.getStringExtra(EXTRA_CLIENT_ID);
            if (cid != null) {
                onReceiveClientId(this, cid);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
