// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk, not served here; a device push
// service whose servers can't be reached). No messages ever arrive. initialize(ctx) registers this
// installation: it makes a client id once (kept in the SharedPreferences file "getui.standin"),
// and hands it to the app's GTIntentService subclass declared in the manifest, by starting that
// service (GTIntentService.onStartCommand calls onReceiveClientId). Under Robolectric, drive the
// started service with Robolectric.buildService(cls, shadowOf(app).getNextStartedService()).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final String TAG = "GetuiStandIn";
    private static final PushManager INSTANCE = new PushManager();

    private Context appContext;
    private IUserLoggerInterface logger;
    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Light start allowed before the privacy consent: remembers the context, no registration. */
    public void preInit(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        log("preInit");
    }

    /** Registers this installation and hands the client id to the app's GTIntentService. */
    public void initialize(Context context) {
        preInit(context);
        SharedPreferences prefs = appContext.getSharedPreferences("getui.standin", Context.MODE_PRIVATE);
        String cid = prefs.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", cid).apply();
        }
        clientId = cid;
        log("initialize, clientid = " + cid);
        Class<?> service = findIntentService(appContext);
        if (service == null) {
            log("no GTIntentService subclass declared in the manifest; client id not delivered");
            return;
        }
        Intent intent = new Intent(appContext, service)
                .setAction(GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, cid);
        try {
            appContext.startService(intent);
        } catch (RuntimeException e) {
            log("could not start " + service.getName() + ": " + e);
        }
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    /** The client id once initialize has run in this process, else null. */
    public String getClientid(Context context) {
        return clientId;
    }

    /**
     * Reports a push action (clicked, shown...) for a task. There is no push server here, so the
     * report is only logged; like the SDK it answers whether the report was accepted (registered,
     * with a task and message id).
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        boolean accepted = clientId != null && taskId != null && messageId != null;
        log("feedback task=" + taskId + " message=" + messageId + " action=" + actionId + " accepted=" + accepted);
        return accepted;
    }

    private void log(String msg) {
        Log.d(TAG, msg);
        IUserLoggerInterface l = logger;
        if (l != null) {
            l.log(msg);
        }
    }

    private static Class<?> findIntentService(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) {
                return null;
            }
            for (ServiceInfo si : info.services) {
                try {
                    Class<?> cls = Class.forName(si.name, false, context.getClassLoader());
                    if (GTIntentService.class.isAssignableFrom(cls)) {
                        return cls;
                    }
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
