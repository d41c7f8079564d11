package top.brarinia.jishi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.widget.ProgressBar
import androidx.camera.view.PreviewView
import app.res.ViewIds
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.igexin.sdk.PushManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import top.brarinia.jishi.push.YXXJIntentService
import top.brarinia.jishi.ui.scan.ScanActivity
import top.brarinia.jishi.ui.setting.LanguageActivity
import top.brarinia.jishi.ui.setting.MessageSettingActivity
import top.brarinia.jishi.ui.setting.PermissionSettingsActivity
import top.brarinia.jishi.ui.web.WebViewActivity
import top.brarinia.jishi.ui.web.WebViewFragment
import top.brarinia.jishi.utils.CoordinateConverter
import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.web.StJavaScriptInterface
import top.brarinia.jishi.web.StWebView

/**
 * The web screen and its JS bridge. Nothing in the app opens WebViewActivity (no caller
 * starts it), so after the app has started from its launcher and the consent is given, the screen
 * is started with an intent carrying the page address, as the platform would. The page is played
 * as a page does: it calls StJsBridge.invokeNativeAction('{"name":..,"param":..}') and reads the
 * StWeb.callback(id, data) statement the app evaluates back (Robolectric's WebView loads nothing
 * and records loadUrl / evaluateJavascript).
 */
@RunWith(RobolectricTestRunner::class)
class WebTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val page = "https://console.example/h5/index.html"
    private var callbacks = 0
    private var opened: ActivityController<WebViewActivity>? = null

    private fun openWeb(): WebViewActivity {
        AppHost.hub()
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra(WebViewFragment.KEY_URL, page)
            .putExtra(WebViewFragment.KEY_ENABLE_REFRESH, true)
        opened = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        return opened!!.get().also { AppHost.waitASecond() }
    }

    /** The web screen closes, so that it does not answer the bridge's events of the next tests. */
    @After
    fun closeWeb() {
        opened?.pause()?.stop()?.destroy()
    }

    private fun fragment(web: WebViewActivity) =
        web.supportFragmentManager.findFragmentById(ViewIds.frameLayout) as WebViewFragment

    private fun webView(web: Activity): StWebView = web.findViewById<StWebView>(ViewIds.webView)!!

    /** The page calls the bridge: StJsBridge.invokeNativeAction('{"name":..,"param":..}'). */
    private fun send(web: Activity, name: String, param: String = "{}") {
        val bridge = shadowOf(webView(web)).getJavascriptInterface("StJsBridge") as StJavaScriptInterface
        bridge.invokeNativeAction("""{"name":"$name","param":$param}""")
        AppHost.waitASecond()
    }

    /**
     * The page asks with a fresh callbackId in [param]; returns the data the app called back
     * (StWeb.callback(id, data)) for that id, or null when it answered nothing.
     */
    private fun ask(web: Activity, name: String, param: String = "{}"): String? {
        val id = "cb${++callbacks}"
        send(web, name, JsonParser.parseString(param).asJsonObject.apply { addProperty("callbackId", id) }.toString())
        return answer(web)
    }

    /** The data the app called back for the page's last callbackId, or null while it answered nothing. */
    private fun answer(web: Activity): String? {
        val js = shadowOf(webView(web)).lastEvaluatedJavascript ?: return null
        val answer = Regex("""^javascript:StWeb\.callback\('(.*?)','(.*)'\)$""").find(js) ?: return null
        if (answer.groupValues[1] != "cb$callbacks") return null
        return answer.groupValues[2].replace("\\'", "'").replace("\\\\", "\\")
    }

    private fun json(text: String?) = JsonParser.parseString(text)

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** A picture of the QR code of [text], as a camera would see it. */
    private fun qrCode(text: String): Bitmap {
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val pixels = IntArray(200 * 200) { if (code[it % 200, it / 200]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun theWebScreenLoadsThePageShowsProgressRefreshesAndGoesBack() {
        val web = openWeb()
        val view = webView(web)
        assertEquals(page, shadowOf(view).lastLoadedUrl)

        // The page loads: the progress bar shows its progress while loading and hides when done.
        val progress = web.findViewById<ProgressBar>(ViewIds.progressBar)!!
        shadowOf(view).webViewClient.onPageStarted(view, page, null)
        shadowOf(view).webChromeClient!!.onProgressChanged(view, 40)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(40, progress.progress)
        shadowOf(view).webViewClient.onPageFinished(view, page)
        AppHost.waitASecond()
        assertEquals(View.GONE, progress.visibility)

        // Pull to refresh reloads the page.
        web.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)!!.autoRefresh()
        AppHost.waitASecond()
        assertEquals(1, shadowOf(view).reloadInvocations)

        // Back goes back in the page's history while it has one; then it asks before leaving.
        shadowOf(view).setCanGoBack(true)
        web.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(view).goBackInvocations)
        shadowOf(view).setCanGoBack(false)
        web.onBackPressedDispatcher.onBackPressed()
        AppHost.waitASecond()
        assertEquals("再按一次退出程序", AppHost.lastToast())
        web.onBackPressedDispatcher.onBackPressed()
        assertTrue(web.isFinishing)
    }

    @Test
    fun thePageChoosesFilesFromTheAlbumOrTheCamera() {
        val web = openWeb()
        val view = webView(web)
        val chosen = ArrayList<List<Uri>?>()
        val files = ValueCallback<Array<Uri>> { chosen.add(it?.toList()) }

        // Album: the photo picker's choice goes back to the page.
        shadowOf(view).webChromeClient!!.onShowFileChooser(view, files, null)
        AppHost.waitASecond()
        AppHost.tap(web, "相册", AppHost::waitASecond)
        val picker = shadowOf(web).nextStartedActivityForResult.intent
        val picked = Uri.parse("content://media/picker/0/photo/7")
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(listOf(listOf(picked)), chosen)

        // Camera (permission granted): the photo is taken into a new media entry, which goes back.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(view).webChromeClient!!.onShowFileChooser(view, files, null)
        AppHost.waitASecond()
        AppHost.tap(web, "拍照", AppHost::waitASecond)
        val camera = shadowOf(web).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        assertNotNull(photo)
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null)
        assertEquals(listOf(photo), chosen.last())
    }

    @Test
    fun everyBridgeCommandIsRegisteredAndAnswersThePage() {
        val web = openWeb()
        // Getui hands its client id to the app's intent service, which stores it.
        val getui = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == YXXJIntentService::class.java.name }
        Robolectric.buildService(YXXJIntentService::class.java, getui).create().startCommand(0, 1)
        // The commands that answer: each calls back the page's callbackId.
        val answers = listOf("getToken", "getUserInfo", "getMenuList", "getAccountPwd", "getAppVersionInfo",
            "getNativeLang", "getPushRegistrationId").associateWith { ask(web, it) }
        answers.forEach { (name, answer) -> assertNotNull("$name answers", answer) }
        val cid = PushManager.getInstance().getClientid(app)
        assertEquals(json("""{"registrationId":"$cid"}"""), json(answers["getPushRegistrationId"]))
        assertTrue(json(answers["getAppVersionInfo"]).asJsonObject.keySet() == setOf("versionCode", "versionName"))

        // The commands that act: what each one did.
        send(web, "setMenuList", """{"menus":["home","mine"]}""")
        assertEquals(json("""{"menus":["home","mine"]}"""), json(ask(web, "getMenuList")))
        send(web, "setAccountPwd", """{"account":"13900000000","pwd":"secret"}""")
        assertEquals(json("""{"account":"13900000000","pwd":"secret"}"""), json(ask(web, "getAccountPwd")))
        send(web, "handleStorePwd", """{"storePwd":true}""")
        assertTrue(KvStore.getBoolean("cache_handle_store_pwd", false))
        assertEquals(json("""{"account":"13900000000","pwd":"secret"}"""), json(ask(web, "getAccountPwd")))
        send(web, "setToken", """{"token":"t1"}""")
        send(web, "setUserInfo", """{"name":"u1"}""")
        send(web, "clearCache")
        assertEquals("", ask(web, "getToken"))
        assertEquals("", ask(web, "getUserInfo"))
        assertEquals("", ask(web, "getAccountPwd"))
        send(web, "showToast", """{"message":"来自页面"}""")
        assertEquals("来自页面", AppHost.lastToast())
        send(web, "setLangByWeb", """{"lang":"en"}""")
        assertEquals(json("""{"lang":"en"}"""), json(ask(web, "getNativeLang")))
        send(web, "settingMessage")
        assertEquals(MessageSettingActivity::class.java.name, started()?.component?.className)
        send(web, "settingPermissions")
        assertEquals(PermissionSettingsActivity::class.java.name, started()?.component?.className)
        send(web, "setLangByNative")
        assertEquals(LanguageActivity::class.java.name, started()?.component?.className)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        send(web, "scan")
        assertEquals(ScanActivity::class.java.name, started()?.component?.className)
        send(web, "jumpNavigation", """{"lng":121.47,"lat":31.23}""")
        assertNotNull(AppHost.find(web, "高德地图"))
        send(web, "checkNativeVersion")
        AppHost.waitFor { fragment(web).viewModel.appVersionLiveData.value != null }
    }

    @Test
    fun tokenAndUserInfoSetByThePageComeBackToIt() {
        val web = openWeb()
        send(web, "setToken", """{"token":"abc'def"}""")
        send(web, "setUserInfo", """{"username":"1001","realname":"张三"}""")
        assertEquals(json("""{"token":"abc'def"}"""), json(ask(web, "getToken")))
        assertEquals(json("""{"username":"1001","realname":"张三"}"""), json(ask(web, "getUserInfo")))
    }

    @Test
    fun theLanguageIsSetByThePageOrPickedOnTheLanguageScreen() {
        val web = openWeb()
        send(web, "setLangByWeb", """{"lang":"zh-CN"}""")
        assertEquals(json("""{"lang":"zh-CN"}"""), json(ask(web, "getNativeLang")))

        // The page asks the user: the answer comes when the language is picked.
        assertNull(ask(web, "setLangByNative"))
        val language = AppHost.next(web, LanguageActivity::class.java).get()
        AppHost.tap(language, "Русский", AppHost::waitASecond)
        assertTrue(language.isFinishing)
        assertEquals(json("""{"lang":"ru"}"""), json(answer(web)))
        assertEquals(json("""{"lang":"ru"}"""), json(ask(web, "getNativeLang")))
    }

    @Test
    fun navigationOpensTheChosenMapAndScanOpensTheScannerAndAnswersTheCode() {
        val web = openWeb()
        send(web, "jumpNavigation", """{"lng":121.4737,"lat":31.2304}""")
        AppHost.tap(web, "高德地图", AppHost::waitASecond)
        val map = started()!!
        assertEquals("com.autonavi.minimap", map.`package`)
        val gcj = CoordinateConverter.convert(121.4737, 31.2304)
        assertEquals(gcj.getDouble("lat").toString(), map.data!!.getQueryParameter("dlat"))
        assertEquals(gcj.getDouble("lng").toString(), map.data!!.getQueryParameter("dlon"))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ask(web, "scan")
        val scanner = AppHost.next(web, ScanActivity::class.java).get()
        // The camera sees a picture with a QR code: the screen decodes it from the preview.
        scanner.findViewById<PreviewView>(ViewIds.previewView)!!.see(qrCode("JS-42"))
        AppHost.waitASecond()
        assertTrue(scanner.isFinishing)
        assertEquals("javascript:StWeb.callback('cb$callbacks','{\"code\":\"JS-42\"}')", shadowOf(webView(web)).lastEvaluatedJavascript)
    }

    @Test
    fun theVersionCheckOffersANewerVersionOfTheServer() {
        val web = openWeb()
        val model = fragment(web).viewModel
        // The server holds the app's own version: nothing to offer.
        send(web, "checkNativeVersion")
        AppHost.waitFor { model.appVersionLiveData.value != null }
        assertEquals(false, model.appVersionLiveData.value!!.hasUpdate)
        assertEquals(1, model.appVersionLiveData.value!!.formPage)
        assertNull(AppHost.dialog())

        // A newer one: the dialog tells it; cancel closes it, confirm hands the download to the system.
        AppHost.server.releaseVersion(2, "1.1.0")
        try {
            send(web, "checkNativeVersion")
            AppHost.waitFor { AppHost.dialog() != null }
            assertEquals(listOf("提示", "版本号 1.1.0", "取消", "确定"), AppHost.texts(AppHost.dialog()!!.window!!.decorView))
            AppHost.tap(web, "取消")
            assertNull(AppHost.dialog())
            send(web, "checkNativeVersion")
            AppHost.waitFor { AppHost.dialog() != null }
            AppHost.tap(web, "确定")
            assertNull(AppHost.dialog())
            val download = shadowOf(web).nextStartedActivity!!
            assertEquals(Intent.ACTION_VIEW, download.action)
            assertTrue(download.dataString!!.startsWith("https://") && download.dataString!!.endsWith("/jishi.apk"))
        } finally {
            AppHost.server.releaseVersion(1, "1.0.0")
        }
    }
}
