// Stand-in for the Hyphenate chat SDK's EMValueCallBack (not served here): the result of an
// operation with a value, called on the calling thread before the call returns.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
