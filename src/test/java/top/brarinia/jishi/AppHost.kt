package top.brarinia.jishi

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import java.util.Base64
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import top.brarinia.jishi.base.BaseDialogFragment
import top.brarinia.jishi.stubserver.StubServer
import top.brarinia.jishi.ui.MainActivity
import top.brarinia.jishi.ui.user.login.LoginActivity
import user.UserManager

/**
 * Runs the app the way the platform does: StApplication from the manifest (Robolectric creates
 * it), the launcher activity resolved from the manifest, and the shop server's replacement on
 * this machine, with the API address pointed at it.
 */
object AppHost {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("jishi.api.url", it.baseUrl()) }
    }

    /** Turns the phone's data connection on or off. */
    fun online(on: Boolean) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun launch(): ActivityController<Activity> {
        server
        val app = RuntimeEnvironment.getApplication()
        // The device is online, as a phone with a data connection is.
        online(true)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { waitFor { true } }
    }

    /**
     * Each test is a new start of the app, but the sandbox keeps static state and restarts the clock: the
     * dialogs' "same dialog again within 500 ms" guard would then refuse the first dialog of a test, as if the
     * last one of the previous test had just been shown. Forgets that dialog (and prints the app's log).
     */
    fun freshProcess() {
        ShadowLog.stream = System.out
        BaseDialogFragment::class.java.getDeclaredField("lastTag").apply { isAccessible = true }.set(null, null)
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

    /** [api] for set-up: fails unless the server answers with success. */
    fun ok(path: String, body: Map<String, Any?>? = null, token: String? = null): JsonObject =
        api(path, body, token).also { check(it["success"].asBoolean) { "$path: $it" } }

    /** Registers an account through the server's captcha and SMS steps (set-up for the jobs behind login). */
    fun register(phone: String = newPhone(), password: String = "secret123"): String {
        val key = "key$phone"
        api("sys/randomImage/$key")
        api("sys/sms", mapOf("mobile" to phone, "smsmode" to 1))
        ok("sys/register", mapOf("phone" to phone, "password" to password, "checkKey" to key,
            "captcha" to server.captchaCode(key), "smsCode" to server.lastSmsCode(phone)))
        return phone
    }

    /** Signs in on the server directly, as another device would (it ends the app's own session of the same account). */
    fun signIn(phone: String, password: String = "secret123"): JsonObject =
        api("sys/mLogin", mapOf("username" to phone, "password" to password))

    /** Set-up only: the token of a session of another device. */
    fun token(phone: String): String = signIn(phone)["result"].asJsonObject["token"].asString

    class Account(val phone: String, val token: String, val username: String, val name: String)

    /** A registered account, signed in on the server for set-up (a later login in the app replaces this token). */
    fun account(): Account {
        val phone = register()
        val result = signIn(phone)["result"].asJsonObject
        val user = result["userInfo"].asJsonObject
        return Account(phone, result["token"].asString, user["username"].asString, user["realname"].asString)
    }

    /** The token the app holds for the logged-in account (its own login replaced the set-up one). */
    fun appToken(): String = UserManager.getUserInfo()!!.token!!

    /** A 1x1 PNG. */
    val PNG: ByteArray = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

    /** A goods the account of [token] lists in class [classId], with [images] photos stored on the server; returns its id. */
    fun addGoods(token: String, title: String, classId: String = "1", price: String = "20.00", fineness: String = "9",
                 delivery: String = "1", images: Int = 1): Long {
        val paths = (1..images).map { server.baseUrl() + server.storeFile("product_info", "${title.hashCode()}_$it.png", PNG) }
        return ok("product_info/yxxjProductInfo/productAdd", mapOf("classId" to classId, "productTitle" to title,
            "productDesc" to "$title 的描述", "productFineness" to fineness, "productDelivery" to delivery, "productPrice" to price,
            "productImg" to paths[0], "productImgs" to paths.joinToString(",")), token)["result"].asString.toLong()
    }

    fun goods(id: Long): JsonObject = ok("product_info/yxxjProductInfo/productDetail", mapOf("id" to id))["result"].asJsonObject

    /** An address of the account of [token]; without [default] the server decides (its first address is the default). */
    fun address(token: String, name: String, detail: String = "科技园1号", default: Boolean? = null, phone: String = "13800000000",
                province: String = "广东省", city: String = "深圳市", district: String = "南山区") {
        ok("receiver_address/yxxjReceiverAddress/addReceiverAddress", mapOf("receiverName" to name, "phone" to phone,
            "province" to province, "city" to city, "district" to district, "detail" to detail,
            "isDefault" to default?.let { if (it) 1 else 0 }), token)
    }

    fun addresses(token: String): List<JsonObject> = ok("receiver_address/yxxjReceiverAddress/getReceiverAddressList",
        mapOf("pageNum" to 1), token)["result"].asJsonObject["records"].asJsonArray.map { it.asJsonObject }

    /** The order of a goods by the account of [token], paid through the pay stand-in when [paid]; returns its id. */
    fun order(token: String, goodsId: Any, addressId: Any? = null, total: String? = "20.00", comment: String? = null,
              paid: Boolean = false): String {
        val id = ok("order/yxxjOrder/orderAdd", mapOf("productId" to goodsId, "addressId" to addressId, "totalAmount" to total,
            "orderComment" to comment), token)["result"].asJsonObject["orderId"].asString
        if (paid) check(server.markPaid(id))
        return id
    }

    fun orderOf(id: String, token: String): JsonObject =
        ok("order/yxxjOrder/orderDetail", mapOf("id" to id), token)["result"].asJsonObject

    /**
     * The login path: from the hub, an entry that needs login opens LoginActivity; the account and
     * password are typed and sent; LoginActivity then opens the entry's screen. Returns that screen.
     */
    fun login(main: Activity, entry: String, account: String, password: String = "secret123"): Activity =
        loginTo(main, entry, account, password) { waitFor { true } }.get()

    /** [login]'s path, keeping the screen's controller; then [then] (by default the clock runs a moment). */
    fun loginTo(main: Activity, entry: String, account: String, password: String = "secret123",
                then: () -> Unit = { settle() }): ActivityController<Activity> {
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
            .setup().also { then() }
    }

    /** Consents on the splash screen and returns the hub it opens. */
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

    /** Does [action] on the screen of [controller], which starts [type]; the screen goes to the background. */
    fun <T : Activity> leaveFor(controller: ActivityController<out Activity>, type: Class<T>, action: () -> Unit): Pair<Intent, ActivityController<T>> {
        action()
        val request = checkNotNull(shadowOf(controller.get()).peekNextStartedActivity()) { "nothing started" }
        controller.pause().stop()
        return request to next(controller.get(), type)
    }

    /** [finished] has closed: its result goes back to the screen of [controller], which comes to the front. */
    fun comeBack(controller: ActivityController<out Activity>, request: Intent, finished: Activity) {
        shadowOf(controller.get()).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        controller.restart().start().resume()
        settle()
    }

    /** Answers what [activity] started last for a result, which is [action]: the app asked gives back [data]. */
    fun answer(activity: Activity, action: String, data: Intent, then: () -> Unit = { waitFor { true } }) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        then()
    }

    /** The user has let the app read the device's pictures. */
    fun allowGallery() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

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

    /** Like [waitFor], but lets the clock run too, 100 ms a round (frames, animations, delayed posts). */
    fun settle(timeoutMs: Long = 30_000, done: () -> Boolean = { true }) = waitFor(timeoutMs) { advance(100); done() }

    /** Runs the main looper, then the posts delayed by up to a second (toasts, dialogs). */
    fun waitASecond() {
        waitFor { true }
        advance(1000)
    }

    /** Lets the frames run (layout of dialogs, pagers and lists), which advances the clock. */
    fun frames() = advance(600)

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The text of the last toast (TipsToast shows its own view), once the clock has run [ms]. */
    fun lastToast(ms: Long = 0): String? {
        if (ms > 0) advance(ms)
        return ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }
    }

    /** The visible view whose text is exactly [text], searched in the activity and its dialog. */
    fun find(activity: Activity, text: String): View? =
        listOfNotNull(dialog()?.window?.decorView, activity.window.decorView).firstNotNullOfOrNull { find(it, text) }

    /** The view in [view] whose text is exactly [text]: a visible one, or with [hidden] any. */
    fun find(view: View, text: String, hidden: Boolean = false): View? = when {
        !hidden && view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text, hidden) }
        else -> null
    }

    private fun found(activity: Activity, text: String): View = checkNotNull(find(activity, text)) {
        "no \"$text\" on ${activity.javaClass.simpleName}: " + listOfNotNull(dialog()?.window?.decorView, activity.window.decorView).flatMap { texts(it) }.map { "[$it]" }
    }

    fun click(activity: Activity, text: String) {
        found(activity, text).performClick()
        waitFor { true }
    }

    /** Taps [view] where it takes taps (itself or the nearest ancestor that is clickable or listens for clicks), then [then]. */
    fun tap(view: View, then: () -> Unit = { waitFor { true } }) {
        var target: View? = view
        while (target != null && !target.hasOnClickListeners() && !target.isClickable) target = target.parent as? View
        checkNotNull(target) { "$view takes no taps" }.performClick()
        then()
    }

    fun tap(activity: Activity, text: String, then: () -> Unit = { waitFor { true } }) = tap(found(activity, text), then)

    /** [tap] after the taps' debounce time (the app drops taps closer than 0.5 s), with the clock running after. */
    fun tapLater(view: View) {
        advance(1000)
        tap(view) { settle() }
    }

    fun tapLater(activity: Activity, text: String) = tapLater(found(activity, text))

    /** A tab's title is a label inside the tab's view, which takes the tap. */
    fun clickTab(activity: Activity, title: String) {
        (checkNotNull(find(activity, title)) { "no tab $title" }.parent as View).performClick()
        settle()
    }

    /** The list row that holds [view]. */
    fun rowOf(view: View): View {
        var row = view
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** The list row that shows [text]; with [wait], once it is shown. */
    fun rowOf(activity: Activity, text: String, wait: Boolean = false): View {
        if (wait) settle { find(activity, text) != null }
        return rowOf(found(activity, text))
    }

    /** The row view at [position], laid out. */
    fun row(recycler: RecyclerView, position: Int): View {
        recycler.scrollToPosition(position)
        settle { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the row at [position] of a list. */
    fun clickRow(recycler: RecyclerView, position: Int) = tapLater(row(recycler, position))

    fun recycler(f: Fragment): RecyclerView = f.requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!

    /** In the picker dialog (the PickerView stand-in), turns each wheel to its label and confirms. */
    fun pick(vararg labels: String) {
        val dialog = dialog() as AlertDialog
        labels.forEachIndexed { i, label ->
            val wheel = views(dialog.window!!.decorView).filterIsInstance<NumberPicker>()[i]
            val index = wheel.displayedValues.indexOf(label)
            check(index >= 0) { "no $label in ${wheel.displayedValues.toList()}" }
            // As a fling does: the value changes and the listeners hear of it.
            NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
                .apply { isAccessible = true }.invoke(wheel, index, true)
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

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
