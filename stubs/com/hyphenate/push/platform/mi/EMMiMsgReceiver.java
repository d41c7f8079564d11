// Stand-in for the Hyphenate chat SDK's Xiaomi push receiver EMMiMsgReceiver (not served here): the
// Xiaomi stand-in's PushMessageReceiver as is; a broadcast carrying a MiPushMessage under
// "key_message" reaches onNotificationMessageClicked, which the app's MiMsgReceiver overrides.
package com.hyphenate.push.platform.mi;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class EMMiMsgReceiver extends PushMessageReceiver {
}
