// Stand-in for the Hyphenate chat UIKit's ChatUIKitClient (not served here): starts the chat SDK
// stand-in (EMClient over ChatLocalStore), holds the app's profile provider and logs a profile in.
package com.hyphenate.easeui

import android.content.Context
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.hyphenate.easeui.provider.ChatUIKitUserProfileProvider

object ChatUIKitClient {
    private var context: Context? = null
    private var userProfileProvider: ChatUIKitUserProfileProvider? = null
    private var currentProfile: ChatUIKitProfile? = null

    @JvmStatic
    fun init(context: Context, options: EMOptions?) {
        this.context = context.applicationContext
        currentProfile = null
        EMClient.getInstance().init(context, options ?: EMOptions())
    }

    @JvmStatic
    fun isInited(): Boolean = context != null && EMClient.getInstance().isSdkInited

    @JvmStatic
    fun setUserProfileProvider(provider: ChatUIKitUserProfileProvider?) {
        userProfileProvider = provider
    }

    @JvmStatic
    fun getUserProfileProvider(): ChatUIKitUserProfileProvider? = userProfileProvider

    /**
     * Logs [user] in with [token]; when the chat client is already logged in as that user the token
     * is not needed. The callbacks run on the calling thread.
     */
    @JvmStatic
    @JvmOverloads
    fun login(
        user: ChatUIKitProfile,
        token: String,
        onSuccess: () -> Unit = {},
        onError: (code: Int, error: String?) -> Unit = { _, _ -> }
    ) {
        val client = EMClient.getInstance()
        if (client.currentUser == user.id) {
            currentProfile = user
            onSuccess()
            return
        }
        client.loginWithToken(user.id, token, object : EMCallBack {
            override fun onSuccess() {
                currentProfile = user
                onSuccess()
            }

            override fun onError(code: Int, error: String?) {
                onError(code, error)
            }
        })
    }

    /** The logged-in user's profile, or null when logged out. */
    @JvmStatic
    fun getCurrentUser(): ChatUIKitProfile? {
        val id = EMClient.getInstance().currentUser ?: return null
        return currentProfile?.takeIf { it.id == id } ?: ChatUIKitProfile(id)
    }
}
