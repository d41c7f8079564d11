// Stand-in for the Getui push SDK's IUserLoggerInterface (com.igexin.sdk, not served here): the
// debug log sink given to PushManager.setDebugLogger.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
