// Stand-in for the Hyphenate chat SDK's EMGroupManager (not served here): this device keeps no
// groups, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
