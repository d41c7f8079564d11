/*
 * Hosts a single web page fragment and turns push notification clicks into event bus messages.
 * initData reads the target URL and the refresh flag from the launching intent, then swaps a
 * WebViewFragment into the frame layout. Both onCreate and onNewIntent run handleIntent, which
 * parses the notification payload. After a short delay on the main looper, it posts a
 * CLICK_PUSH_NOTICE event, which the fragment forwards to the page as a pushNotice action.
 */
package top.brarinia.jishi.ui.web

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.res.LayoutIds
import app.res.ViewIds
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import top.brarinia.jishi.base.BaseActivity
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.utils.KvStore

class WebViewActivity : BaseActivity() {

    companion object {
        /**
         * Posts the string held in the reference box, which lets the delayed lambda in
         * handleIntent carry the parsed value.
         */
        private fun postMessageEvent(extras: Ref.ObjectRef<String>) {
            EventBus.getDefault().post(MessageEvent(MessageEventKt.CLICK_PUSH_NOTICE, extras.element))
        }
    }

    private var webUrl = ""
    private var enableNativeRefresh = true
    private val extrasKey = "n_extras"

    override fun initData() {
        webUrl = intent.getStringExtra(WebViewFragment.KEY_URL) ?: "https://console.example"
        // Native pull-to-refresh stays off unless the intent asks for it.
        enableNativeRefresh = intent.getBooleanExtra(WebViewFragment.KEY_ENABLE_REFRESH, false)
        loadFragment()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_webview
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        KvStore.putString("registrationId", "")
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        onIntentHandled(0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
        onIntentHandled(0)
    }

    fun onIntentHandled(code: Int) {}

    private fun loadFragment() {
        val fragment = WebViewFragment.newInstance(webUrl, enableNativeRefresh)
        // Using replace rather than add means a repeated call still leaves one fragment in the
        // frame.
        supportFragmentManager.beginTransaction().replace(ViewIds.frameLayout, fragment).commit()
    }

    //处理极光通知消息点击事件
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // The intent data URI is checked first; only when it is null or empty does the
        // JMessageExtra extra serve as the payload.
        var extra = intent.data?.toString()
        if (extra.isNullOrEmpty() && intent.extras != null) {
            extra = intent.extras?.getString("JMessageExtra").toString()
        }
        if (extra.isNullOrEmpty()) {
            return
        }
        try {
            val json = JSONObject(extra)
            val extras = Ref.ObjectRef<String>()
            // optString yields an empty string when the key is absent, so a payload without it
            // still posts an event.
            extras.element = json.optString(extrasKey)

            Handler(Looper.getMainLooper()).postDelayed({
                postMessageEvent(extras)
            }, 500)
        } catch (t: Throwable) {
            // A payload that is not valid JSON is logged and dropped, and no event is posted.
            t.printStackTrace()
        }
    }
}
