// Stand-in for the Xiaomi push SDK's MiPushMessage (com.xiaomi.mipush.sdk, not served here; a
// device push service): a received push, passed in intents as a Serializable extra. The app reads
// its content (the chat SDK's JSON payload).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
