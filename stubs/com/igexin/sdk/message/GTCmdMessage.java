// Stand-in for the Getui push SDK's GTCmdMessage (com.igexin.sdk.message, not served here): a
// command result. The app reads nothing from it, and the stand-in SDK never sends one.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
