// Stand-in for the OPPO (HeyTap) push SDK's HeytapPushManager (com.heytap.msp.push, not served
// here; a device push service). init only records the context and the debug flag; registration
// with OPPO's push service is done by the chat SDK's push config, which this stand-in does not
// reach.
package com.heytap.msp.push;

import android.content.Context;
import android.util.Log;

public class HeytapPushManager {
    private static Context appContext;
    private static boolean debug;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean needLog) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        debug = needLog;
        if (debug) {
            Log.d("HeytapPushStandIn", "init " + appContext.getPackageName());
        }
    }
}
