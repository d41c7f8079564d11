// Stand-in for the Hyphenate chat SDK's EMCallBack (not served here): the result of an operation
// without a value. The stand-in calls it on the calling thread, before the call returns.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
