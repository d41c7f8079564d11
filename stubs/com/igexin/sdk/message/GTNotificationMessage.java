// Stand-in for the Getui push SDK's GTNotificationMessage (com.igexin.sdk.message, not served
// here): a shown or clicked notification. The app reads nothing from it, and the stand-in SDK
// never sends one.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
