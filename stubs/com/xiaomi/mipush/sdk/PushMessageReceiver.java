// Stand-in for the Xiaomi push SDK's PushMessageReceiver (com.xiaomi.mipush.sdk, not served here;
// a device push service): the receiver that the chat SDK's EMMiMsgReceiver (and so the app's
// MiMsgReceiver) extends. A broadcast carrying a MiPushMessage under the extra "key_message" is
// handed to onNotificationMessageClicked, as the SDK does for a tapped notification; the MIUI push
// service that would send it is not here.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_MESSAGE = "key_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable extra = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (extra instanceof MiPushMessage) {
            onNotificationMessageClicked(context, (MiPushMessage) extra);
        }
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
