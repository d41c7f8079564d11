// Stand-in for the Hyphenate chat SDK's EMPushType (not served here): the device push services.
package com.hyphenate.push;

public enum EMPushType {
    NORMAL, FCM, MIPUSH, HMSPUSH, MEIZUPUSH, OPPOPUSH, VIVOPUSH, HONORPUSH
}
