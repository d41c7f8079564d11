/*
 * Sets up the app's libraries when the process starts. attachBaseContext installs MultiDex.
 * onCreate then initialises the app-wide helpers and MMKV storage, registers the default
 * SmartRefreshLayout header and footer creators, and starts the chat UI kit with vendor push
 * channels and the GeTui push SDK. The companion holds the application instance and a shared map
 * of chat profiles, which ProfileProvider reads when the chat UI asks for a user.
 */
package top.brarinia.jishi.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.hyphenate.chat.EMOptions
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.hyphenate.easeui.provider.ChatUIKitUserProfileProvider
import com.hyphenate.push.EMPushConfig
import com.igexin.sdk.PushManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import top.brarinia.jishi.utils.AppContext
import top.brarinia.jishi.utils.AppInfoUtils
import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.widget.TipsToast
import unnamed.LogUtil

class StApplication : Application() {


    companion object {
        /**
         * Set at the start of onCreate, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Application
        val userProfiles = mutableMapOf<String, ChatUIKitProfile>()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // 需要在 Application 的 attachBaseContext 里加载 MultiDex
        MultiDex.install(base)
    }

    /**
     * The order matters: instance and the helpers are set up first, and MMKV is initialised before
     * the KvStore reads here and in initPush.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        AppInfoUtils.init(this)
        TipsToast.init(this)
        AppContext.instance.init(this, false)
        MMKV.initialize(this)
        val privacyPolicyFlag = KvStore.instance.getBoolean("privacy_policy_flag", false)
        initSmartRefresh()
        initChatSdk()
        initPush()
    }

    private fun initSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createRefreshHeader(context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createRefreshFooter(context, layout)
        }
    }

    private fun initChatSdk() {
        val options = EMOptions()
        options.autoLogin = true
        options.appKey = "YOUR_EASEMOB_APP_KEY"
        // Prohibit automatic acceptance of invitation
        options.acceptInvitationAlways = false
        // Turns on the Mi, OPPO, Huawei and Honor push channels, and the chat SDK gets them
        // through options.pushConfig.
        val config =
            EMPushConfig.Builder(this).enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                .enableHWPush()
                .enableHonorPush()
        options.pushConfig = config.build()

        ChatUIKitClient.init(this, options)
        // The provider is registered only after the kit has been initialised with these options.
        ChatUIKitClient.setUserProfileProvider(ProfileProvider())

    }

    private fun initPush() {
        val privacyPolicyFlag = KvStore.instance.getBoolean("privacy_policy_flag", false)
        // Push is pre-initialised only once the stored privacy flag is true, and the debug logger
        // is attached only in debug mode.
        if (privacyPolicyFlag) {
            PushManager.getInstance().preInit(this)
            if (AppContext.instance.debug) {
                PushManager.getInstance().setDebugLogger(this) { msg -> logGeTuiDebug(msg) }
            }
        }
    }

    // 需要由开发者自己创建好Header
    private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        // Sets the layout's primary colour to white each time a header is created.
        layout.setPrimaryColorsId(android.R.color.white)
        return ClassicsHeader(context)
    }

    private fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(context)
    }

    private class ProfileProvider : ChatUIKitUserProfileProvider {
        override fun getUser(username: String?): ChatUIKitProfile? {
            // On a miss, it builds a bare profile from the username without caching it, and a null
            // username throws through the !! operator.
            return userProfiles[username] ?: ChatUIKitProfile(username!!)
        }

        override fun fetchUsers(
            userIds: List<String>,
            onValueSuccess: (List<ChatUIKitProfile>) -> Unit
        ) {
            //sync request from your server for users attribute
            //and then set the result through parameter `onValueSuccess` which is a callback
        }
    }

}

/**
 * Forwards GeTui SDK log lines to LogUtil with a prefix, and is used as the debug logger in
 * initPush.
 */
fun logGeTuiDebug(msg: String) {
    LogUtil.debug("GeTui日志:$msg")
}
