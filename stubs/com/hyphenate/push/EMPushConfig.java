// Stand-in for the Hyphenate chat SDK's EMPushConfig (not served here): which device push services
// the app enabled, with their credentials. No push service is reached from here.
package com.hyphenate.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMPushConfig {
    private final List<EMPushType> enabledPushTypes;
    private final String miAppId;
    private final String miAppKey;
    private final String oppoAppKey;
    private final String oppoAppSecret;

    private EMPushConfig(Builder b) {
        enabledPushTypes = Collections.unmodifiableList(new ArrayList<>(b.types));
        miAppId = b.miAppId;
        miAppKey = b.miAppKey;
        oppoAppKey = b.oppoAppKey;
        oppoAppSecret = b.oppoAppSecret;
    }

    public List<EMPushType> getEnabledPushTypes() {
        return enabledPushTypes;
    }

    public String getMiAppId() {
        return miAppId;
    }

    public String getMiAppKey() {
        return miAppKey;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    /**
     * This Builder has no enableFCM, enableVivoPush or enableMeiZuPush, which the Hyphenate SDK's
     * Builder offers, so EMPushType.FCM, VIVOPUSH and MEIZUPUSH never appear in
     * getEnabledPushTypes here.
     */
    public static class Builder {
        private final List<EMPushType> types = new ArrayList<>();
        private String miAppId;
        private String miAppKey;
        private String oppoAppKey;
        private String oppoAppSecret;

        public Builder(Context context) {
        }

        private void add(EMPushType type) {
            if (!types.contains(type)) types.add(type);
        }

        public Builder enableMiPush(String appId, String appKey) {
            miAppId = appId;
            miAppKey = appKey;
            add(EMPushType.MIPUSH);
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            oppoAppKey = appKey;
            oppoAppSecret = appSecret;
            add(EMPushType.OPPOPUSH);
            return this;
        }

        public Builder enableHWPush() {
            add(EMPushType.HMSPUSH);
            return this;
        }

        public Builder enableHonorPush() {
            add(EMPushType.HONORPUSH);
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(this);
        }
    }
}
