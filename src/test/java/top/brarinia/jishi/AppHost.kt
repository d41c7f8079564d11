package top.brarinia.jishi

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import top.brarinia.jishi.stubserver.StubServer
import top.brarinia.jishi.ui.MainActivity
import top.brarinia.jishi.ui.user.login.LoginActivity
import android.widget.CheckBox
import android.widget.EditText
import app.res.ViewIds
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Runs the app the way the platform does: StApplication from the manifest (Robolectric creates
 * it), the launcher activity resolved from the manifest, and the shop server's replacement on
 * this machine, with the API address pointed at it.
 */
object AppHost {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("jishi.api.url", it.baseUrl()) }
    }

    fun launch(): ActivityController<Activity> {
        server
        val app = RuntimeEnvironment.getApplication()
        // The device is online, as a phone with a data connection is.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { waitFor { true } }
    }

    private var phones = 0L

    /** A phone number no test has used yet. */
    fun newPhone(): String = "139" + (System.nanoTime() / 1000 % 100_000_000 + phones++).toString().padStart(8, '0').takeLast(8)

    /** Calls the shop server as the app would; returns the answer's JSON. */
    fun api(path: String, body: Map<String, Any?>? = null, token: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
        token?.let { request.header("X-Access-Token", it) }
        body?.let { request.post(Gson().toJson(it).toRequestBody("application/json".toMediaType())) }
        OkHttpClient().newCall(request.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Registers an account through the server's captcha and SMS steps (set-up for the jobs behind login). */
    fun register(phone: String = newPhone(), password: String = "secret123"): String {
        val key = "key$phone"
        api("sys/randomImage/$key")
        api("sys/sms", mapOf("mobile" to phone, "smsmode" to 1))
        val answer = api("sys/register", mapOf("phone" to phone, "password" to password, "checkKey" to key,
            "captcha" to server.captchaCode(key), "smsCode" to server.lastSmsCode(phone)))
        check(answer["success"].asBoolean) { answer.toString() }
        return phone
    }

    /**
     * J3's path: from the hub, an entry that needs login opens LoginActivity; the account and
     * password are typed and sent; LoginActivity then opens the entry's screen. Returns that screen.
     */
    fun login(main: Activity, entry: String, account: String, password: String = "secret123"): Activity {
        click(main, entry)
        val login = next(main, LoginActivity::class.java).get()
        login.findViewById<EditText>(ViewIds.et_account)!!.setText(account)
        login.findViewById<EditText>(ViewIds.et_password)!!.setText(password)
        login.findViewById<CheckBox>(ViewIds.cb_agreement)!!.isChecked = true
        login.findViewById<View>(ViewIds.tv_login)!!.performClick()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val target = shadowOf(login).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(target.component!!.className) as Class<Activity>, target)
            .setup().get().also { waitFor { true } }
    }

    /** Consents on the splash screen and returns the hub it opens (J1, J2). */
    fun hub(): MainActivity {
        val splash = launch().get()
        click(splash, "同意")
        return next(splash, MainActivity::class.java).get()
    }

    /** Starts the activity that [from] started last, as the platform would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "started ${intent?.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().also { waitFor { true } }
    }

    /** Lets the main looper and the requests on other threads run until [done] holds. */
    fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The visible view whose text is exactly [text], searched in the activity and its dialog. */
    fun find(activity: Activity, text: String): View? =
        listOfNotNull(dialog()?.window?.decorView, activity.window.decorView).firstNotNullOfOrNull { find(it, text) }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun click(activity: Activity, text: String) {
        checkNotNull(find(activity, text)) { "no \"$text\" on ${activity.javaClass.simpleName}: " + listOfNotNull(dialog()?.window?.decorView, activity.window.decorView).flatMap { texts(it) }.map { "[$it]" } }.performClick()
        waitFor { true }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File) {
        val views = listOfNotNull(activity.window.decorView, dialog()?.window?.decorView)
        val root = views.first()
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views.forEach { it.draw(canvas) }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
