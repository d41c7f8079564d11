// Stand-in for the Honor push SDK's HonorPushClient (com.hihonor.push.sdk, not served here; a
// device push service). The Honor push service lives on Honor phones and this stand-in does not
// carry it, so no device supports Honor push: checkSupportHonorPush is false, and the calls that
// need the service answer onFailure.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    /** This stand-in's error code for "the Honor push service is not on the device". */
    public static final int ERROR_SERVICE_NOT_AVAILABLE = -1;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private boolean initialized;

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void init(Context context, boolean autoInitToken) {
        initialized = true;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        fail(callback);
    }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
        fail(callback);
    }

    private void fail(HonorPushCallback<?> callback) {
        if (callback != null) {
            callback.onFailure(ERROR_SERVICE_NOT_AVAILABLE, initialized
                    ? "Honor push service is not available on this device (stand-in)"
                    : "HonorPushClient is not initialized");
        }
    }
}
