/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers, and reports whether
 * that Activity is gone.
 */
package top.brarinia.jishi.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {
    val activityList = mutableListOf<Activity>()
    fun findActivity(context: Context): Activity? {
        return when {
            context is Activity -> context
            // Recurses through baseContext until an Activity or a plain Context is found.
            context is ContextWrapper -> {
                val base = context.baseContext
                findActivity(base)
            }

            else -> null
        }
    }

    fun isActivityFinished(context: Context): Boolean {
        val activity = findActivity(context)
        // No Activity behind the context counts as finished.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return true
        }
        return false
    }
}
