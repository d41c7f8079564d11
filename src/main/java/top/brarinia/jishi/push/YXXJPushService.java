/*
 * Subclasses the push SDK's PushService without changes, giving the app its own service class.
 */
package top.brarinia.jishi.push;

import com.igexin.sdk.PushService;

public final class YXXJPushService extends PushService {

}
