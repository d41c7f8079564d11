// Stand-in for Huawei HMS Core's HmsInstanceId (com.huawei.hms.aaid, not served here; a device
// push service). Push tokens come from the HMS Core app, which this stand-in does not carry, so
// getToken always fails with ApiException, as the SDK does on a device without HMS Core.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    /** This stand-in's status code for "HMS Core is not available". */
    public static final int HMS_CORE_NOT_AVAILABLE = -1;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(HMS_CORE_NOT_AVAILABLE, "HMS Core is not available on this device (stand-in)");
    }
}
