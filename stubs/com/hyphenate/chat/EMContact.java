// Stand-in for the Hyphenate chat SDK's EMContact (not served here): one contact of the logged-in
// account and the remark it gave that contact.
package com.hyphenate.chat;

public class EMContact {
    private final String username;
    private final String remark;

    public EMContact(String username) {
        this(username, "");
    }

    public EMContact(String username, String remark) {
        this.username = username;
        this.remark = remark == null ? "" : remark;
    }

    public String getUsername() {
        return username;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String toString() {
        return "EMContact{username=" + username + ", remark=" + remark + "}";
    }
}
