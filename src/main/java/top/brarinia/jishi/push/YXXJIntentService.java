/*
 * Handles callbacks from the push SDK's intent service: the client id is saved to the key-value
 * store and a received payload is logged, while the other callbacks do nothing.
 */
package top.brarinia.jishi.push;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import top.brarinia.jishi.utils.KvStore;

public class YXXJIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        Log.e("intentSer","onReceiveClientId -> clientid = " + s);
        // Each new client id overwrites the one stored under this key, so readers of the key get
        // the latest.
        KvStore.INSTANCE.putString("key_push_client_id", s);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        // new String(payload) decodes the bytes with the platform's default charset.
        Log.d("intentSer", "receiver payload = " + new String(payload));
        gtTransmitMessage.getTaskId();
        gtTransmitMessage.getMessageId();
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
