// Stand-in for the Honor push SDK's HonorPushCallback (com.hihonor.push.sdk, not served here): the
// answer of an asynchronous HonorPushClient call.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
