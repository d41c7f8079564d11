package top.brarinia.jishi.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import java.util.UUID

/**
 * App and device facts: screen width, version code and name, a device id.
 */
object AppInfoUtils {
    private var app: Application? = null

    fun init(application: Application) {
        app = application
    }

    /**
     * Screen width in pixels, from the application's resources once init has run.
     */
    fun screenWidth(): Int {
        val res = app?.resources ?: Resources.getSystem()
        return res.displayMetrics.widthPixels
    }

    fun getVersionCode(context: Context): Int {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                info.versionCode
            }
        } catch (e: Exception) {
            0
        }
    }

    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The system's ANDROID_ID; where there is none, an id made once on this device and kept in
     * KvStore under device_id_local (the key the login also uses for its device id).
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
        if (!androidId.isNullOrEmpty()) return androidId
        val saved = KvStore.getString("device_id_local", "")
        if (saved.isNotEmpty()) return saved
        val generated = UUID.randomUUID().toString().replace("-", "")
        KvStore.putString("device_id_local", generated)
        return generated
    }
}
