// Stand-in for the Hyphenate chat UIKit (not served here): helpers of the stand-in screens, which
// are built in code (no layouts): names, theme, sizes, running on the main thread.
package com.hyphenate.easeui.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import com.hyphenate.chat.ChatLocalStore
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.ChatUIKitClient

internal object ChatUIKitStandIn {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The name shown for [userId]: the app's profile (remark, else name), else the logged-in user's
     * remark for that contact, else the nickname that user stored, else the id.
     */
    fun displayName(userId: String): String {
        val profile = try {
            ChatUIKitClient.getUserProfileProvider()?.getUser(userId)
        } catch (e: RuntimeException) {
            null
        }
        if (profile != null && (!profile.remark.isNullOrEmpty() || !profile.name.isNullOrEmpty())) {
            return profile.remarkOrName
        }
        val store = ChatLocalStore.getInstance()
        val current = EMClient.getInstance().currentUser
        if (current != null) {
            val remark = store.getRemark(current, userId)
            if (remark.isNotEmpty()) return remark
        }
        val nickname = store.getUserInfo(userId)?.nickname
        return if (!nickname.isNullOrEmpty()) nickname else userId
    }

    /** Gives the activity an AppCompat theme when the app's theme is not one. */
    fun ensureAppCompatTheme(activity: AppCompatActivity) {
        val a = activity.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme)
        val isAppCompat = a.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)
        a.recycle()
        if (!isAppCompat) activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }

    fun dp(context: Context, value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    /** Runs [block] now on the main thread, or posts it there from another thread. */
    fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
