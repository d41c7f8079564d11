// Stand-in for the Hyphenate chat SDK's EMPushHelper (not served here): holds the app's
// PushListener and passes push-service errors to it.
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    private volatile PushListener pushListener;

    private EMPushHelper() {
    }

    public void setPushListener(PushListener listener) {
        pushListener = listener;
    }

    public PushListener getPushListener() {
        return pushListener;
    }

    /** A push service reports an error: the listener hears of it. */
    public void onErrorResponse(EMPushType pushType, long errorCode) {
        PushListener l = pushListener;
        if (l != null) l.onError(pushType, errorCode);
    }
}
