package top.brarinia.jishi

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import top.brarinia.jishi.entry.result.Logistics
import top.brarinia.jishi.entry.result.Order
import top.brarinia.jishi.ui.mine.order.LogisticsData
import top.brarinia.jishi.ui.mine.order.LogisticsListActivity
import top.brarinia.jishi.ui.MainActivity
import top.brarinia.jishi.ui.mine.MineActivity
import top.brarinia.jishi.ui.mine.address.AddressListActivity
import top.brarinia.jishi.ui.mine.collect.CollectListActivity
import top.brarinia.jishi.ui.mine.order.OrderDetailActivity
import top.brarinia.jishi.ui.mine.order.OrderListActivity
import top.brarinia.jishi.ui.mine.order.OrderListFragment
import top.brarinia.jishi.ui.mine.order.service.AfterServiceActivity
import top.brarinia.jishi.ui.user.account.ModifyAccountActivity
import top.brarinia.jishi.ui.user.account.WithDrawActivity
import top.brarinia.jishi.ui.user.login.LoginActivity
import user.UserManager

/** The mine page and the buyer's screens behind it (J24 to J31), from the hub's "我的" entry. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    @Before
    fun logToStdout() {
        ShadowLog.stream = System.out
    }

    @Test
    fun theMinePageShowsTheUserAndOpensItsEntries() {
        val phone = AppHost.register()
        val controller = loginTo(AppHost.hub(), "我的", phone)
        val mine = controller.get()
        assertTrue(mine is MineActivity)
        settle { AppHost.find(mine, "用户" + phone.takeLast(4)) != null }
        assertNotNull(AppHost.find(mine, phone))

        val entries = listOf("我的订单" to OrderListActivity::class.java, "售后" to AfterServiceActivity::class.java,
            "收藏" to CollectListActivity::class.java, "地址" to AddressListActivity::class.java,
            "账号" to WithDrawActivity::class.java, "修改账户信息" to ModifyAccountActivity::class.java)
        for ((entry, screen) in entries) {
            tap(mine, entry)
            val started = shadowOf(mine).nextStartedActivity
            assertEquals(entry, screen.name, started?.component?.className)
            if (screen == AddressListActivity::class.java) assertFalse(started.hasExtra("key_address_from_page"))
        }

        // Back from elsewhere, the header shows the server's copy of the user.
        controller.pause().stop()
        api("sys/modifyUserInfo", mapOf("realname" to "王小明"), UserManager.getUserInfo()!!.token)
        controller.restart().start().resume()
        settle { AppHost.find(mine, "王小明") != null }

        tap(mine, "退出登录")
        assertFalse(UserManager.isLogin())
        assertEquals(MainActivity::class.java.name, shadowOf(mine).nextStartedActivity.component?.className)
        assertTrue(mine.isFinishing)
    }

    @Test
    fun myOrdersAreListedByStatusAndReloadWhenAnOrderChanges() {
        val shop = shop()
        val unpaid = order(shop, "蓝牙耳机", 0)
        val paid = order(shop, "电饭煲", 1)
        val shipped = order(shop, "台灯", 2)
        val received = order(shop, "书架", 3)
        val mine = loginTo(AppHost.hub(), "我的", shop.buyer)
        val (_, orders) = leaveFor(mine, OrderListActivity::class.java) { tap(mine.get(), "我的订单") }

        val all = orderList(orders, -1)
        settle { ids(all) == listOf(received, shipped, paid, unpaid) }
        for ((tab, status, id) in listOf(Triple("待付款", 0, unpaid), Triple("待发货", 1, paid),
                Triple("已发货", 2, shipped), Triple("已完成", 3, received))) {
            clickTab(orders, tab)
            settle { ids(orderList(orders, status)) == listOf(id) }
        }

        // The unpaid order is cancelled on its detail screen; every list is read again.
        clickTab(orders, "待付款")
        val waiting = orderList(orders, 0)
        clickRow(recycler(waiting), 0)
        val detail = AppHost.next(orders, OrderDetailActivity::class.java).get()
        assertEquals(unpaid, detail.intent.getStringExtra("key_order_id"))
        settle { AppHost.find(detail, "取消订单") != null }
        tap(detail, "取消订单")
        settle { detail.isFinishing }
        assertEquals(4, orderOnServer(shop, unpaid)["status"].asInt)
        settle { ids(waiting).isEmpty() }
        settle { (recycler(all).adapter as BaseRecyclerViewAdapter<*, *>).data.map { (it as Order).status } == listOf(3, 2, 1, 4) }
    }

    @Test
    fun anOrderDetailShowsTheOrderConfirmsReceiptAndPaysAgain() {
        val shop = shop()
        val unpaid = order(shop, "蓝牙耳机", 0)
        val shipped = order(shop, "台灯", 2)
        val number = orderOnServer(shop, shipped)["logisticsNo"].asString
        val mine = loginTo(AppHost.hub(), "我的", shop.buyer)
        val (_, orders) = leaveFor(mine, OrderListActivity::class.java) { tap(mine.get(), "我的订单") }

        // A shipped order: what was bought, where it goes, how it travels; the receipt is confirmed.
        clickTab(orders, "已发货")
        clickRow(recycler(orderList(orders, 2).also { f -> settle { ids(f) == listOf(shipped) } }), 0)
        val detail = AppHost.next(orders, OrderDetailActivity::class.java).get()
        settle { AppHost.find(detail, "台灯") != null }
        for (text in listOf("已发货", "¥20.00", "微信支付", "邮寄", shipped, "台灯 请尽快发货", "李雷", "13800001111",
                "广东省深圳市南山区科技园1号", "顺丰速运", number, "确认收货", "查看物流")) {
            assertNotNull(text, AppHost.find(detail, text))
        }
        val trace = detail.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        settle { rows(trace).size == 2 }
        assertTrue((rows(trace)[0] as Logistics).context!!.contains("卖家已发货"))
        assertEquals("李雷 13800001111", (rows(trace)[1] as Logistics).context)
        assertEquals(null, AppHost.find(detail, "立即支付"))
        tap(detail, "确认收货")
        tap(detail, "确定")
        settle { detail.isFinishing }
        assertEquals(3, orderOnServer(shop, shipped)["status"].asInt)

        // An unpaid order is paid again: the server gives the WeChat pay request and the screen closes.
        clickTab(orders, "待付款")
        clickRow(recycler(orderList(orders, 0).also { f -> settle { ids(f) == listOf(unpaid) } }), 0)
        val unpaidDetail = AppHost.next(orders, OrderDetailActivity::class.java).get()
        settle { AppHost.find(unpaidDetail, "待付款") != null }
        assertNotNull(AppHost.find(unpaidDetail, "取消订单"))
        ShadowLog.clear()
        tap(unpaidDetail, "立即支付")
        settle { unpaidDetail.isFinishing }
        val prepayId = orderOnServer(shop, unpaid)["prepayId"].asString
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("order/yxxjOrder/goToPay") })
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("\"prepayId\":\"$prepayId\"") })
        assertEquals(0, orderOnServer(shop, unpaid)["status"].asInt)
    }

    @Test
    fun theLogisticsTraceShowsTheCourierEventsAndRefreshes() {
        val shop = shop()
        val shipped = order(shop, "台灯", 2)
        val number = orderOnServer(shop, shipped)["logisticsNo"].asString
        val mine = loginTo(AppHost.hub(), "我的", shop.buyer)
        val (_, orders) = leaveFor(mine, OrderListActivity::class.java) { tap(mine.get(), "我的订单") }
        clickTab(orders, "已发货")
        clickRow(recycler(orderList(orders, 2).also { f -> settle { ids(f) == listOf(shipped) } }), 0)
        val detail = AppHost.next(orders, OrderDetailActivity::class.java).get()
        settle { AppHost.find(detail, "查看物流") != null }

        tap(detail, "查看物流")
        val trace = AppHost.next(detail, LogisticsListActivity::class.java).get()
        assertEquals(number, trace.intent.getStringExtra("key_logistics_id"))
        val events = trace.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        settle { rows(events).size == 1 }
        assertEquals("【顺丰速运】卖家已发货，快递单号 $number", (rows(events)[0] as LogisticsData).context)

        // The courier records more; pulling down reads the trace again, newest first.
        api("order/yxxjOrder/updateLogistics", mapOf("id" to shipped, "logisticsNo" to number, "logisticsCompanyName" to "顺丰速运"),
            shop.sellerToken)
        trace.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)!!.autoRefresh()
        settle { rows(events).size == 2 }
        assertEquals("【顺丰速运】卖家更正了物流信息，快递单号 $number", (rows(events)[0] as LogisticsData).context)
        assertNotNull(AppHost.find(trace, "【顺丰速运】卖家已发货，快递单号 $number"))
    }

    // ---------------------------------------------------------------- set-up through the server

    /** A seller with goods for sale and a buyer with a default address; the buyer's session is the app's, once logged in. */
    private class Shop(val seller: String, val sellerToken: String, val buyer: String, var buyerToken: String, val address: Long)

    private fun shop(): Shop {
        val seller = AppHost.register()
        val buyer = AppHost.register()
        val buyerToken = token(buyer)
        api("receiver_address/yxxjReceiverAddress/addReceiverAddress", mapOf("receiverName" to "李雷", "phone" to "13800001111",
            "province" to "广东省", "city" to "深圳市", "district" to "南山区", "detail" to "科技园1号", "isDefault" to 1), buyerToken)
        val address = AppHost.api("receiver_address/yxxjReceiverAddress/getReceiverAddressList", mapOf("pageNum" to 1), buyerToken)["result"]
            .asJsonObject["records"].asJsonArray[0].asJsonObject["id"].asLong
        return Shop(seller, token(seller), buyer, buyerToken, address)
    }

    /** The buyer's order of a new goods of the seller, taken to [state]: 0 unpaid, 1 paid, 2 shipped by mail, 3 received. */
    private fun order(shop: Shop, title: String, state: Int): String {
        val goods = addGoods(shop.sellerToken, title)
        val id = api("order/yxxjOrder/orderAdd", mapOf("productId" to goods, "addressId" to shop.address, "totalAmount" to "20.00",
            "orderComment" to "$title 请尽快发货"), shop.buyerToken)["result"].asJsonObject["orderId"].asString
        if (state >= 1) check(AppHost.server.markPaid(id))
        if (state >= 2) api("order/yxxjOrder/addLogistics", mapOf("id" to id, "logisticsNo" to "SF${System.nanoTime()}",
            "logisticsCompanyName" to "顺丰速运"), shop.sellerToken)
        if (state >= 3) api("order/yxxjOrder/confirmOrder", mapOf("id" to id, "status" to 3), shop.buyerToken)
        return id
    }

    private fun orderOnServer(shop: Shop, id: String): JsonObject =
        api("order/yxxjOrder/orderDetail", mapOf("id" to id), shop.sellerToken)["result"].asJsonObject

    private fun addGoods(token: String, title: String, price: String = "20.00", delivery: String = "1"): Long {
        val img = AppHost.server.baseUrl() + AppHost.server.storeFile("product_info", "${title.hashCode()}.png", PNG)
        return api("product_info/yxxjProductInfo/productAdd", mapOf("classId" to "1", "productTitle" to title,
            "productDesc" to "$title 的描述", "productFineness" to "9", "productDelivery" to delivery, "productPrice" to price,
            "productImg" to img, "productImgs" to img), token)["result"].asString.toLong()
    }

    private fun api(path: String, body: Map<String, Any?>, token: String): JsonObject =
        AppHost.api(path, body, token).also { check(it["success"].asBoolean) { "$path: $it" } }

    /** Set-up only: a session of another device (it ends the app's own session of the same account). */
    private fun token(phone: String): String =
        AppHost.api("sys/mLogin", mapOf("account" to phone, "password" to PASSWORD))["result"].asJsonObject["token"].asString

    // ---------------------------------------------------------------- driving the screens

    /** AppHost.login's path (the entry, LoginActivity, the entry's screen), keeping the screen's controller. */
    private fun loginTo(main: Activity, entry: String, phone: String): ActivityController<Activity> {
        AppHost.click(main, entry)
        val login = AppHost.next(main, LoginActivity::class.java).get()
        login.findViewById<EditText>(ViewIds.et_account)!!.setText(phone)
        login.findViewById<EditText>(ViewIds.et_password)!!.setText(PASSWORD)
        login.findViewById<CheckBox>(ViewIds.cb_agreement)!!.isChecked = true
        login.findViewById<View>(ViewIds.tv_login)!!.performClick()
        AppHost.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val target = shadowOf(login).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(target.component!!.className) as Class<Activity>, target)
            .setup().also { settle { true } }
    }

    /** Like AppHost.waitFor, but lets the clock run too (frames, animations, delayed posts). */
    private fun settle(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Does [action] on the screen of [controller], which starts [type]; the screen goes to the background. */
    private fun <T : Activity> leaveFor(controller: ActivityController<Activity>, type: Class<T>, action: () -> Unit): Pair<Intent, T> {
        action()
        val request = checkNotNull(shadowOf(controller.get()).peekNextStartedActivity()) { "nothing started" }
        controller.pause().stop()
        return request to AppHost.next(controller.get(), type).get()
    }

    /** [finished] has closed: its result goes back to the screen of [controller], which comes to the front. */
    private fun comeBack(controller: ActivityController<Activity>, request: Intent, finished: Activity) {
        shadowOf(controller.get()).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        controller.restart().start().resume()
        settle { true }
    }

    /** Taps a view (or the nearest ancestor that takes taps), after the taps' debounce time. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var v = view
        while (!v.hasOnClickListeners() && !v.isClickable) v = v.parent as View
        v.performClick()
        settle { true }
    }

    private fun tap(activity: Activity, text: String) =
        tap(checkNotNull(AppHost.find(activity, text)) { "no \"$text\" on ${activity.javaClass.simpleName}: " + AppHost.texts(activity.window.decorView) })

    /** A tab's title is a label inside the tab's view, which takes the tap. */
    private fun clickTab(activity: Activity, title: String) {
        (checkNotNull(AppHost.find(activity, title)) { "no tab $title" }.parent as View).performClick()
        settle { true }
    }

    /** Taps the row at [position] of a list. */
    private fun clickRow(recycler: RecyclerView, position: Int) {
        recycler.scrollToPosition(position)
        settle { recycler.findViewHolderForAdapterPosition(position) != null }
        tap(recycler.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** In the picker dialog (the PickerView stand-in), turns each wheel to its label and confirms. */
    private fun pick(vararg labels: String) {
        val dialog = AppHost.dialog() as AlertDialog
        labels.forEachIndexed { i, label ->
            val wheel = views(dialog.window!!.decorView).filterIsInstance<NumberPicker>()[i]
            val index = wheel.displayedValues.indexOf(label)
            check(index >= 0) { "no $label in ${wheel.displayedValues.toList()}" }
            // As a fling does: the value changes and the listeners hear of it.
            NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
                .apply { isAccessible = true }.invoke(wheel, index, true)
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { true }
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The text of the last toast (TipsToast shows its own view). */
    private fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.let { AppHost.texts(it).firstOrNull() }

    private fun recycler(f: Fragment): RecyclerView = f.requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!

    private fun rows(recycler: RecyclerView): List<Any> = (recycler.adapter as BaseRecyclerViewAdapter<*, *>).data

    private fun orderList(orders: Activity, status: Int): OrderListFragment =
        (orders as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .single { it.requireArguments().getInt(OrderListFragment.ORDER_TYPE_KEY) == status }

    private fun ids(f: OrderListFragment): List<String> = rows(recycler(f)).map { (it as Order).id }

    companion object {
        const val PASSWORD = "secret123"
        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
    }
}
