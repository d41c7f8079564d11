// Stand-in for the Hyphenate chat SDK's PushListener (not served here): told when a device push
// service fails (EMPushHelper.onErrorResponse).
package com.hyphenate.push;

public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);

    public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
        return pushConfig != null && pushConfig.getEnabledPushTypes().contains(pushType);
    }
}
