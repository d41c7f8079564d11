package top.brarinia.jishi

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import app.res.StringIds
import app.res.ViewIds
import com.hyphenate.chat.ChatLocalStore
import com.hyphenate.chat.EMClient
import com.igexin.sdk.PushManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.brarinia.jishi.base.StApplication
import top.brarinia.jishi.push.YXXJIntentService
import top.brarinia.jishi.service.MyService
import top.brarinia.jishi.ui.MainActivity
import top.brarinia.jishi.ui.OldMainActivity
import top.brarinia.jishi.ui.home.HomeFragment
import top.brarinia.jishi.ui.home.contacts.ConversationListActivity
import top.brarinia.jishi.ui.home.shoporder.ShopOrderDetailActivity
import top.brarinia.jishi.ui.home.shoporder.service.AfterServiceShopDetailActivity
import top.brarinia.jishi.ui.house.HGDetailActivity
import top.brarinia.jishi.ui.market.MarketFragment
import top.brarinia.jishi.ui.market.msg.GoodsMsgListActivity
import top.brarinia.jishi.ui.mine.order.OrderDetailActivity
import top.brarinia.jishi.ui.mine.order.service.AfterServiceDetailActivity
import top.brarinia.jishi.ui.user.account.WithDrawListActivity
import top.brarinia.jishi.ui.user.login.LoginActivity
import top.brarinia.jishi.utils.KvStore
import user.UserManager

/**
 * Notification routing, push registration, the new chat message notification and the older main
 * screen, from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Forgets the activities started so far, so the next one read is the one that follows. */
    private fun drainStarted() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The services started so far, oldest first. */
    private fun startedServices(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedService }.toList()

    /**
     * A notification of the push service is tapped: as the platform does, MainActivity is started
     * with the notification's extras. Returns the activity it opened.
     */
    private fun tapPush(type: String, id: String?): Intent? {
        drainStarted()
        val intent = Intent(app, MainActivity::class.java).putExtra("pushNotificationType", type).putExtra("id", id)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        AppHost.waitASecond()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aNotificationOpensTheScreenItNames() {
        val main = AppHost.hub()
        // Logged out, the named screen waits behind the login.
        val login = tapPush("7", null)!!
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(WithDrawListActivity::class.java.name, login.getStringExtra("target_class"))

        AppHost.login(main, "我的", AppHost.register())
        val routes = mapOf(
            "1" to ShopOrderDetailActivity::class.java, "2" to OrderDetailActivity::class.java,
            "3" to AfterServiceShopDetailActivity::class.java, "4" to AfterServiceDetailActivity::class.java,
            "5" to GoodsMsgListActivity::class.java, "6" to HGDetailActivity::class.java,
            "7" to WithDrawListActivity::class.java,
        )
        for ((type, screen) in routes) {
            val opened = tapPush(type, "101")
            assertEquals("type $type", screen.name, opened?.component?.className)
            when (type) {
                "1", "2" -> assertEquals("101", opened!!.getStringExtra("key_order_id"))
                "3", "4" -> assertEquals("101", opened!!.getStringExtra("key_refund_id"))
                "5" -> assertEquals(101L, opened!!.getLongExtra("key_goods_id", 0))
                "6" -> assertEquals(101L, opened!!.getLongExtra("house_product_id_key", 0))
            }
        }

        // The chat SDK's offline push starts the launcher with the sender in "f": the hub opens
        // the conversation list.
        drainStarted()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("f", "10086")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(type, launcher).setup().get()
        AppHost.waitASecond()
        val hub = AppHost.next(splash, MainActivity::class.java).get()
        assertEquals("10086", hub.intent.getStringExtra("f"))
        assertEquals(ConversationListActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theGetuiClientIdIsStoredAndSentAtLoginAndNotificationsAreAskedForOnce() {
        val notifications = app.getSystemService(NotificationManager::class.java)
        shadowOf(notifications).setNotificationsEnabled(false)
        val main = AppHost.hub()

        // Notifications are off: the hub asks once to turn them on, and opens the app's settings.
        assertNotNull(AppHost.find(main, main.getString(StringIds.push_open_switch_tips)))
        drainStarted()
        AppHost.click(main, "去开启")
        val settings = shadowOf(app).nextStartedActivity!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Getui hands its client id to the app's intent service, which stores it.
        val getui = startedServices().first { it.component?.className == YXXJIntentService::class.java.name }
        Robolectric.buildService(YXXJIntentService::class.java, getui).create().startCommand(0, 1)
        val cid = PushManager.getInstance().getClientid(app)
        assertNotNull(cid)
        assertEquals(cid, KvStore.getString("key_push_client_id"))

        // The login sends it to the server with the account.
        val phone = AppHost.register()
        AppHost.login(main, "我的", phone)
        assertEquals(cid, AppHost.server.pushClientId(phone))

        // No Honor or Huawei push service here (their stand-ins hold none): a token the Honor SDK
        // hands to the app's callback goes to the chat server through the chat stand-in.
        MainActivity.HonorTokenCallback().onSuccess("honor-token-1")
        assertEquals("honor-token-1", EMClient.getInstance().getPushToken(true))

        // The next start does not ask again.
        val splash = AppHost.launch().get()
        AppHost.next(splash, MainActivity::class.java)
        assertNull(AppHost.dialog())
    }

    @Test
    fun aChatMessageForTheUserPostsANotificationThatOpensTheConversations() {
        val main = AppHost.hub()
        val myService = startedServices().first { it.component?.className == MyService::class.java.name }
        val friend = AppHost.account()
        val friendName = friend.username
        val account = AppHost.account()
        val me = account.username
        // The friend wrote before this user opened the app.
        ChatLocalStore.getInstance().sendTextMessage(friendName, me, "在吗")

        AppHost.login(main, "我的", account.phone)
        assertEquals(me, UserManager.getUserInfo()?.username)
        // After the login the hub fetches the profiles of the user's conversations.
        AppHost.waitFor { StApplication.userProfiles[friendName] != null }

        // The service MainActivity started listens for messages.
        Robolectric.buildService(MyService::class.java, myService).create().startCommand(0, 1)
        ChatLocalStore.getInstance().sendTextMessage(friendName, me, "你好")
        AppHost.waitASecond()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = notifications.getNotification(1)!!
        assertEquals(friend.name, shadowOf(notification).contentTitle)
        assertEquals("有新消息来啦！", shadowOf(notification).contentText)
        // The user can swipe it away.
        assertEquals(0, notification.flags and Notification.FLAG_ONGOING_EVENT)

        // Tapping it opens the hub, which clears it and opens the conversation list.
        drainStarted()
        val tapped = shadowOf(notification.contentIntent).savedIntent
        Robolectric.buildActivity(MainActivity::class.java, tapped).setup()
        AppHost.waitASecond()
        assertEquals(ConversationListActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertNull(notifications.getNotification(1))
    }

    @Test
    fun theOldMainScreenSwitchesTabsOverTheNavigationGraph() {
        // Nothing in the app opens OldMainActivity: it is started as the platform would.
        AppHost.hub()
        val old = Robolectric.buildActivity(OldMainActivity::class.java, Intent(app, OldMainActivity::class.java)).setup().get()
        AppHost.waitASecond()
        val host = old.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_activity_main) as NavHostFragment
        val graph = host.navController.graph
        assertEquals(ViewIds.navi_home, graph.startDestinationId)
        for (tab in listOf(ViewIds.navi_home, ViewIds.navi_house_goods, ViewIds.navi_market, ViewIds.navi_mine)) {
            assertNotNull(graph.findNode(tab))
        }
        val fragments = host.childFragmentManager
        val home = fragments.primaryNavigationFragment as HomeFragment

        AppHost.tap(old, "集市", AppHost::waitASecond)
        val market = fragments.primaryNavigationFragment as MarketFragment
        assertTrue(market.isVisible)
        assertTrue(home.isHidden)
        assertEquals(ViewIds.navi_market, host.navController.currentDestination?.id)

        // Back on the first tab, its fragment is the same one, shown again.
        AppHost.tap(old, "主页", AppHost::waitASecond)
        assertSame(home, fragments.primaryNavigationFragment)
        assertFalse(home.isHidden)
        assertTrue(market.isHidden)
    }
}
