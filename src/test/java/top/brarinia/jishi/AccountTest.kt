package top.brarinia.jishi

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.google.gson.JsonObject
import com.hyphenate.chat.EMClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import top.brarinia.jishi.ui.mine.MineActivity
import top.brarinia.jishi.ui.user.account.ForgotPasswordActivity
import top.brarinia.jishi.ui.user.account.ModifyAccountActivity
import top.brarinia.jishi.ui.user.account.UnRegisterActivity
import top.brarinia.jishi.ui.user.account.WithDrawActivity
import top.brarinia.jishi.ui.user.account.WithDrawListActivity
import top.brarinia.jishi.ui.user.login.LoginActivity
import top.brarinia.jishi.ui.user.register.RegisterActivity
import top.brarinia.jishi.wxapi.WXEntryActivity
import user.UserManager

/** The account jobs, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /** Screens that listen on the app's event bus: closed after each test, so a later test's events reach only its own. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun passwordLoginStoresTheUserLogsIntoChatAndOpensTheTarget() {
        val phone = AppHost.register()
        val mine = AppHost.login(AppHost.hub(), "我的", phone)
        assertEquals(MineActivity::class.java, mine.javaClass)
        assertEquals(phone, UserManager.getUserInfo()?.phone)
        assertEquals(UserManager.getUserInfo()?.username, EMClient.getInstance().currentUser)
    }

    /** The SMS tab sends a code, locks the button for 60 s, and the code logs in. */
    @Test
    fun smsCodeLoginLocksTheButtonForAMinuteAndOpensTheTarget() {
        val phone = AppHost.register()
        val main = AppHost.hub()
        AppHost.click(main, "我的")
        val login = AppHost.next(main, LoginActivity::class.java).get()
        AppHost.tap(login, "验证码登录")
        type(login, ViewIds.et_phone, phone)
        val getCode = login.findViewById<TextView>(ViewIds.tv_code)!!
        getCode.performClick()
        AppHost.waitFor { !getCode.isEnabled }
        assertEquals("重新发送(60s)", getCode.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(getCode.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(getCode.isEnabled)
        assertEquals("获取验证码", getCode.text.toString())

        type(login, ViewIds.et_code, AppHost.server.lastSmsCode(phone)!!)
        login.findViewById<CheckBox>(ViewIds.cb_agreement)!!.isChecked = true
        login.findViewById<View>(ViewIds.tv_login)!!.performClick()
        AppHost.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MineActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals(phone, UserManager.getUserInfo()?.phone)
        assertTrue(api("sys/getUserInfo", emptyMap())["success"].asBoolean)
    }

    /** Register from the login screen; the new account is filled in on login and logs in. */
    @Test
    fun registeringFillsTheAccountOnLogin() {
        val phone = AppHost.newPhone()
        val main = AppHost.hub()
        AppHost.click(main, "我的")
        val login = AppHost.next(main, LoginActivity::class.java).get()
        AppHost.click(login, "去注册")
        val register = AppHost.next(login, RegisterActivity::class.java).get()
        type(register, ViewIds.et_phone, phone)
        AppHost.click(register, "获取图形验证码")
        AppHost.waitFor { AppHost.server.captchaCode(register.captchaKey) != null }
        type(register, ViewIds.et_img_code, AppHost.server.captchaCode(register.captchaKey)!!)
        AppHost.click(register, "获取验证码")
        AppHost.waitFor { AppHost.server.lastSmsCode(phone) != null }
        type(register, ViewIds.et_code, AppHost.server.lastSmsCode(phone)!!)
        type(register, ViewIds.et_new_password, "secret123")
        type(register, ViewIds.et_confirm_password, "secret123")
        register.findViewById<View>(ViewIds.btn_register)!!.performClick()
        AppHost.waitFor { register.isFinishing }

        val account = login.findViewById<EditText>(ViewIds.et_account)!!.text.toString()
        assertTrue(account.isNotEmpty())
        type(login, ViewIds.et_password, "secret123")
        login.findViewById<CheckBox>(ViewIds.cb_agreement)!!.isChecked = true
        login.findViewById<View>(ViewIds.tv_login)!!.performClick()
        AppHost.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MineActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals(account, UserManager.getUserInfo()?.username)
        assertEquals(phone, UserManager.getUserInfo()?.phone)
    }

    /** The image code is checked before the SMS; the new password is set and login opens again. */
    @Test
    fun forgottenPasswordIsResetAndLoginOpensAgain() {
        val phone = AppHost.register()
        val main = AppHost.hub()
        AppHost.click(main, "我的")
        val login = AppHost.next(main, LoginActivity::class.java).get()
        AppHost.click(login, "忘记密码")
        val forgot = AppHost.next(login, ForgotPasswordActivity::class.java).get()
        type(forgot, ViewIds.et_phone, phone)
        AppHost.click(forgot, "获取图形验证码")
        val key = { field(forgot, "captchaKey") as String }
        AppHost.waitFor { AppHost.server.captchaCode(key()) != null }
        // A wrong image code is refused; the right one then sends one SMS, and no refusal of a second shows after it.
        type(forgot, ViewIds.et_img_code, "wrong")
        AppHost.tapLater(forgot, "获取验证码")
        AppHost.settle { AppHost.lastToast() == "图片验证码错误" }
        type(forgot, ViewIds.et_img_code, AppHost.server.captchaCode(key())!!)
        AppHost.tapLater(forgot, "获取验证码")
        AppHost.waitFor { AppHost.server.lastSmsCode(phone) != null }
        Thread.sleep(500)
        assertEquals("图片验证码错误", AppHost.lastToast(1000))
        type(forgot, ViewIds.et_code, AppHost.server.lastSmsCode(phone)!!)
        type(forgot, ViewIds.et_new_password, "newpass456")
        type(forgot, ViewIds.et_confirm_password, "newpass456")
        forgot.findViewById<View>(ViewIds.btn_submit)!!.performClick()
        AppHost.waitFor { forgot.isFinishing }

        AppHost.next(forgot, LoginActivity::class.java)
        assertFalse(AppHost.signIn(phone, "secret123")["success"].asBoolean)
        assertTrue(AppHost.signIn(phone, "newpass456")["success"].asBoolean)
    }

    /** The profile shows the server's name; a gallery image cropped 1:1, a new name and sex are saved. */
    @Test
    fun editingTheProfileUploadsTheCroppedAvatarAndSavesNameAndSex() {
        val phone = AppHost.register()
        val mine = AppHost.login(AppHost.hub(), "我的", phone)
        AppHost.tap(mine, "修改账户信息")
        val modify = AppHost.next(mine, ModifyAccountActivity::class.java).get()
        AppHost.waitFor { modify.findViewById<TextView>(ViewIds.tv_old_user_name)!!.text.isNotEmpty() }
        assertEquals("用户" + phone.substring(7), modify.findViewById<TextView>(ViewIds.tv_old_user_name)!!.text.toString())

        AppHost.allowGallery()
        modify.findViewById<View>(ViewIds.iv_head)!!.performClick()
        AppHost.waitFor { true }
        AppHost.tap(modify, "相册")
        // The platform's picker answers with a 300x200 picture.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppHost.answer(modify, Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(file)))

        type(modify, ViewIds.tv_new_user_name, "新名字")
        AppHost.click(modify, "女")
        AppHost.click(modify, "提交")
        AppHost.waitFor { modify.isFinishing }
        val me = api("sys/getUserInfo", emptyMap())["result"].asJsonObject
        assertEquals("新名字", me["realname"].asString)
        assertEquals(2, me["sex"].asInt)
        val avatar = me["avatar"].asString
        assertTrue(avatar, avatar.startsWith(AppHost.server.baseUrl() + "sys/common/static/user_avatar/"))
        // The stored avatar is the picked picture cut square.
        val stored = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(avatar).build()).execute().use { it.body!!.bytes() }
        val image = javax.imageio.ImageIO.read(stored.inputStream())
        assertEquals(200 to 200, image.width to image.height)
    }

    /** Unregistering from the profile screen deletes the account, clears the user and opens login. */
    @Test
    fun unregisteringDeletesTheAccountAndClearsTheUser() {
        val phone = AppHost.register()
        val mine = AppHost.login(AppHost.hub(), "我的", phone)
        val username = UserManager.getUserInfo()!!.username
        AppHost.tap(mine, "修改账户信息")
        val modify = AppHost.next(mine, ModifyAccountActivity::class.java).get()
        AppHost.click(modify, "注销账号")
        val started = shadowOf(modify).peekNextStartedActivityForResult()
        val unregister = AppHost.next(modify, UnRegisterActivity::class.java).get()
        assertEquals(UserManager.getUserInfo()?.showname, unregister.findViewById<TextView>(ViewIds.tv_account)!!.text.toString())
        AppHost.click(unregister, "确认注销")
        AppHost.waitFor { unregister.isFinishing }

        assertNull(UserManager.getUserInfo())
        assertEquals(Activity.RESULT_OK, shadowOf(unregister).resultCode)
        assertTrue(AppHost.server.log().contains("user $username unregistered"))
        assertFalse(AppHost.signIn(phone, "secret123")["success"].asBoolean)
        shadowOf(modify).receiveResult(started.intent, Activity.RESULT_OK, null)
        AppHost.waitFor { modify.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(modify).nextStartedActivity.component?.className)
    }

    /** The balance of a completed sale, the amount's bounds, WeChat's sign-in answer, the withdrawal. */
    @Test
    fun withdrawingAfterWeChatSignInSubmitsTheAmount() {
        val phone = AppHost.register()
        completedSale(phone, "12.50")
        val mine = AppHost.login(AppHost.hub(), "我的", phone)
        AppHost.tap(mine, "账号")
        val withdraw = AppHost.next(mine, WithDrawActivity::class.java).also { screens += it }.get()
        AppHost.waitFor { withdraw.findViewById<TextView>(ViewIds.tv_balance)!!.text.toString() == "12.50" }

        type(withdraw, ViewIds.et_amount, ".")
        submit(withdraw)
        assertEquals("请输入提现金额", AppHost.lastToast(100))
        type(withdraw, ViewIds.et_amount, "0.05")
        submit(withdraw)
        assertEquals("提现额度最小需大于0.1元", AppHost.lastToast(100))
        type(withdraw, ViewIds.et_amount, "12.60")
        submit(withdraw)
        assertEquals("超出可提现金额", AppHost.lastToast(100))
        type(withdraw, ViewIds.et_amount, "10")
        submit(withdraw)

        // WeChat is not installed here: what it would send back after the user agrees is handed to
        // WXEntryActivity the way WeChat hands it, through the SDK's own message channel.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java,
            weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-auth-$phone"; state = "brarinia" })).setup().get()
        assertTrue(entry.isFinishing)
        AppHost.waitFor { withdraw.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).resultCode)
        val records = api("withdrawals/yxxjWithdrawals/getWithdrawalsList", mapOf("pageNum" to 1))["result"].asJsonObject["records"].asJsonArray
        assertEquals(1, records.size())
        assertEquals("10.00", records[0].asJsonObject["amount"].asString)
        assertEquals(6, records[0].asJsonObject["status"].asInt)
    }

    /** The withdrawal list pages through the server's records; a status-6 row's confirm goes to WeChat, absent here. */
    @Test
    fun withdrawalListPagesAndAsksWeChatToConfirm() {
        val phone = AppHost.register()
        val token = completedSale(phone, "5.00")
        val openId = AppHost.api("withdrawals/yxxjWithdrawals/getOpenId", mapOf("code" to "wx-list-$phone"), token)["result"].asString
        repeat(11) {
            AppHost.ok("withdrawals/yxxjWithdrawals/withdrawals", mapOf("openid" to openId, "totalMoney" to "0.${it + 10}"), token)
        }
        val mine = AppHost.login(AppHost.hub(), "我的", phone)
        AppHost.tap(mine, "账号")
        val withdraw = AppHost.next(mine, WithDrawActivity::class.java).also { screens += it }.get()
        AppHost.click(withdraw, "提现记录")
        val list = AppHost.next(withdraw, WithDrawListActivity::class.java).get()
        val recycler = list.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        AppHost.waitFor { recycler.adapter!!.itemCount == 10 }
        assertTrue(AppHost.find(list, "¥0.20") != null)
        assertTrue(AppHost.find(list, "待确认收款") != null)

        list.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)!!.autoLoadMore()
        AppHost.settle { recycler.adapter!!.itemCount == 11 }

        // No WeChat app here: the SDK reports no supported API level, and the app asks for an upgrade.
        AppHost.click(list, "确定")
        assertEquals("请升级您的微信版本", AppHost.lastToast(100))
    }

    // ------------------------------------------------------------------ helpers

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id)!!.setText(text)
    }

    /** Taps the withdraw button, a second after any earlier tap (the app drops taps closer than 0.5 s). */
    private fun submit(withdraw: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        withdraw.findViewById<View>(ViewIds.tv_submit)!!.performClick()
        AppHost.waitFor { true }
    }

    private fun field(target: Any, name: String): Any? =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)

    /** Calls the server with the logged-in user's token. */
    private fun api(path: String, body: Map<String, Any?>): JsonObject = AppHost.api(path, body, UserManager.getUserInfo()!!.token)

    /**
     * Set-up through the server: the seller lists a goods, a second account buys it, WeChat Pay's
     * stand-in marks it paid, the seller hands it over and the buyer confirms. Returns the seller's token.
     */
    private fun completedSale(sellerPhone: String, price: String): String {
        val seller = AppHost.token(sellerPhone)
        val buyer = AppHost.token(AppHost.register())
        val orderId = AppHost.order(buyer, AppHost.addGoods(seller, "旧台灯", price = price, delivery = "2"), total = price, paid = true)
        AppHost.ok("order/yxxjOrder/addLogistics", mapOf("id" to orderId), seller)
        AppHost.ok("order/yxxjOrder/confirmOrder", mapOf("id" to orderId), buyer)
        return seller
    }

    /**
     * What WeChat does after a request: it sends its answer to the app's wxapi.WXEntryActivity
     * through the open SDK's channel (MMessageActV2, which signs the content with the sender's
     * package), adding its token. Returns the intent that reached the platform.
     */
    private fun weChatAnswers(resp: BaseResp): Intent {
        val app = RuntimeEnvironment.getApplication()
        val weChat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
        }
        val bundle = Bundle().also { resp.toBundle(it) }
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        val args = MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            this.bundle = bundle
        }
        check(MMessageActV2.send(weChat, args))
        return shadowOf(app).nextStartedActivity
    }
}
