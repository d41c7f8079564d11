package top.brarinia.jishi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.res.ViewIds
import com.google.gson.JsonObject
import com.hyphenate.chat.ChatLocalStore
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.brarinia.jishi.ui.home.HomeActivity
import top.brarinia.jishi.ui.home.contacts.ContactListActivity
import top.brarinia.jishi.ui.home.shoporder.ShopOrderListActivity
import top.brarinia.jishi.ui.market.MarketActivity
import top.brarinia.jishi.ui.mine.collect.CollectListActivity
import top.brarinia.jishi.ui.mine.order.OrderListActivity
import user.UserManager

/** The home page, friends and chat jobs (J32 to J37), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private class Account(val phone: String, val username: String, val token: String)

    /** A new account, signed in on the server directly (set-up; the app's own login replaces this token). */
    private fun account(): Account {
        val phone = AppHost.register()
        val result = AppHost.api("sys/mLogin", mapOf("username" to phone, "password" to "secret123"))["result"].asJsonObject
        return Account(phone, result["userInfo"].asJsonObject["username"].asString, result["token"].asString)
    }

    private fun homeOf(token: String): JsonObject =
        AppHost.api("user_home/yxxjUserHome/userHome", emptyMap<String, Any>(), token)["result"].asJsonObject

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /** Lets the frames run (layout of dialogs and lists), which advances the clock. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Taps the row that shows [text] (the view or the nearest parent with a click listener). */
    private fun tap(activity: Activity, text: String) {
        var view: View? = checkNotNull(AppHost.find(activity, text)) { "no \"$text\"" }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "\"$text\" has no click listener" }.performClick()
        AppHost.waitFor { true }
    }

    private fun appToken(): String = UserManager.getUserInfo()!!.token!!

    private fun pngFile(): File = File.createTempFile("gallery", ".png").also {
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 40) for (y in 0 until 30) image.setRGB(x, y, if (x < 20) 0xCC3333 else 0x3333CC)
        ImageIO.write(image, "png", it)
    }

    @Test
    fun ownHomePageShowsTheTextSavesEditsAndAnImageAndLeadsToTheShortcuts() {
        val me = account()
        AppHost.api("user_home/yxxjUserHome/userHomeAdd", mapOf("content" to "旧的介绍"), me.token)
        val other = account()
        val main = AppHost.hub()
        ChatLocalStore.getInstance().sendFriendRequest(other.username, me.username, "加个好友")
        val home = AppHost.login(main, "主页", me.phone) as HomeActivity

        // userHome's text, and the badge of the friend request not yet seen
        val content = home.v<EditText>(ViewIds.et_content)
        assertEquals("旧的介绍", content.text.toString())
        val badge = home.v<TextView>(ViewIds.tv_new_request_num)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("1", badge.text.toString())

        // edit the text: userHomeAdd with the content
        content.performClick()
        content.setText("新的介绍")
        home.v<View>(ViewIds.btn_content).performClick()
        AppHost.waitFor { homeOf(appToken())["content"].asString == "新的介绍" }

        // the left image from the gallery, cropped, uploaded and saved as img1
        home.v<View>(ViewIds.iv_left).performClick()
        frames()
        tap(home, "相册")
        val asked = shadowOf(home).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        AppHost.waitFor { true }
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pngFile())))
        val confirm = home.v<View>(ViewIds.btn_left_img)
        AppHost.waitFor { confirm.visibility == View.VISIBLE }
        confirm.performClick()
        AppHost.waitFor { homeOf(appToken())["img1"].asString.isNotEmpty() }
        val img1 = homeOf(appToken())["img1"].asString
        assertTrue(img1, img1.contains("sys/common/static/user_home/"))

        // the shortcut entries
        for ((entry, screen) in listOf("发货" to ShopOrderListActivity::class.java, "收藏" to CollectListActivity::class.java,
                "我的订单" to OrderListActivity::class.java, "集市" to MarketActivity::class.java, "好友" to ContactListActivity::class.java)) {
            AppHost.click(home, entry)
            assertEquals(entry, screen.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
    }
}
