package top.brarinia.jishi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.brarinia.jishi.ui.home.shoporder.ModifyExpressActivity
import top.brarinia.jishi.ui.home.shoporder.SendExpressActivity
import top.brarinia.jishi.ui.home.shoporder.ShopOrderDetailActivity
import top.brarinia.jishi.ui.home.shoporder.ShopOrderListActivity
import top.brarinia.jishi.ui.home.shoporder.service.AfterServiceShopDetailActivity
import top.brarinia.jishi.ui.home.shoporder.service.HandleRefundActivity
import top.brarinia.jishi.ui.home.shoporder.service.ShopAfterServiceActivity
import top.brarinia.jishi.ui.mine.order.LogisticsListActivity

/** The seller's orders and after-sale jobs (J38 to J40), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ShopOrderTest {

    private class Account(val phone: String, val token: String)

    /** A new account, signed in on the server directly (set-up; the app's own login replaces this token). */
    private fun account(): Account {
        val phone = AppHost.register()
        val result = AppHost.api("sys/mLogin", mapOf("username" to phone, "password" to "secret123"))["result"].asJsonObject
        return Account(phone, result["token"].asString)
    }

    private fun ok(answer: JsonObject): JsonObject = answer.also { check(it["success"].asBoolean) { it.toString() } }

    /** The seller's goods on sale; delivery "1" is by mail, "2" face to face. Returns its id. */
    private fun goods(seller: Account, title: String, delivery: String): String {
        val img = AppHost.server.baseUrl() + AppHost.server.storeFile("goods", "$title.png", byteArrayOf(1, 2, 3))
        return ok(AppHost.api("product_info/yxxjProductInfo/productAdd", mapOf("classId" to "1", "productTitle" to title,
            "productDesc" to "用过几次", "productFineness" to "9", "productDelivery" to delivery, "productPrice" to "12.50",
            "productImgs" to img), seller.token))["result"].asString
    }

    /** The account's (first, so default) address; returns its id. */
    private fun address(owner: Account, name: String): String {
        ok(AppHost.api("receiver_address/yxxjReceiverAddress/addReceiverAddress", mapOf("receiverName" to name,
            "phone" to "13800000000", "province" to "广东省", "city" to "深圳市", "district" to "南山区", "detail" to "科技园1号"), owner.token))
        return AppHost.api("receiver_address/yxxjReceiverAddress/getReceiverAddressList", mapOf("pageNum" to 1), owner.token)["result"]
            .asJsonObject["records"].asJsonArray[0].asJsonObject["id"].asString
    }

    /** The buyer's order of a goods, paid through the pay stand-in when [paid]; returns its id. */
    private fun order(buyer: Account, goodsId: String, addressId: String?, paid: Boolean): String {
        val id = ok(AppHost.api("order/yxxjOrder/orderAdd", mapOf("productId" to goodsId, "addressId" to addressId,
            "totalAmount" to "12.50"), buyer.token))["result"].asJsonObject["orderId"].asString
        if (paid) check(AppHost.server.markPaid(id))
        return id
    }

    private fun orderOf(id: String, token: String): JsonObject =
        ok(AppHost.api("order/yxxjOrder/orderDetail", mapOf("id" to id), token))["result"].asJsonObject

    private fun refundOf(id: String, token: String): JsonObject =
        ok(AppHost.api("refunds/yxxjRefunds/refundDetail", mapOf("id" to id), token))["result"].asJsonObject

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /** Lets the frames run (layout of dialogs, pagers and lists), which advances the clock. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The texts shown on the pager's page [i] (a FragmentStateAdapter page is tagged "f" + position). */
    private fun page(activity: FragmentActivity, i: Int): List<String> {
        frames()
        return activity.supportFragmentManager.findFragmentByTag("f$i")?.view?.let { AppHost.texts(it) } ?: emptyList()
    }

    private fun findIn(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findIn(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the list row of page [i] that shows [text]. */
    private fun tapRow(activity: FragmentActivity, i: Int, text: String) {
        var row: View = checkNotNull(findIn(activity.supportFragmentManager.findFragmentByTag("f$i")!!.requireView(), text)) { "no \"$text\"" }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        AppHost.waitFor { true }
    }

    /** Taps the row that shows [text] (the view or the nearest parent with a click listener). */
    private fun tap(activity: Activity, text: String) {
        var view: View? = checkNotNull(AppHost.find(activity, text)) { "no \"$text\"" }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "\"$text\" has no click listener" }.performClick()
        AppHost.waitFor { true }
    }

    private fun selectTab(activity: Activity, i: Int) {
        activity.v<TabLayout>(ViewIds.tabLayout).getTabAt(i)!!.view.performClick()
        frames()
    }

    /** From the hub: login by the home entry, then its "发货" shortcut: the seller's order list. */
    private fun shopOrders(seller: Account): ShopOrderListActivity {
        val home = AppHost.login(AppHost.hub(), "主页", seller.phone)
        AppHost.click(home, "发货")
        return AppHost.next(home, ShopOrderListActivity::class.java).get()
    }

    @Test
    fun sellerOrdersAreListedByStatusTab() {
        val seller = account()
        val buyer = account()
        val to = address(buyer, "李四")
        order(buyer, goods(seller, "旧台灯", "1"), to, paid = false)
        order(buyer, goods(seller, "旧相机", "1"), to, paid = true)
        val list = shopOrders(seller)

        AppHost.waitFor { page(list, 0).contains("商品名称:旧台灯") }
        assertTrue(page(list, 0).toString(), !page(list, 0).contains("商品名称:旧相机"))
        selectTab(list, 1)
        assertEquals(1, list.v<androidx.viewpager2.widget.ViewPager2>(ViewIds.viewPager).currentItem)
        AppHost.waitFor { page(list, 1).contains("商品名称:旧相机") }
        assertTrue(page(list, 1).contains("待发货"))
        assertTrue(!page(list, 1).contains("商品名称:旧台灯"))
        assertTrue(page(list, 3).contains("暂无内容"))
    }

    @Test
    fun sellerShipsByMailModifiesTheExpressSeesTheTraceAndShipsFaceToFace() {
        val seller = account()
        val buyer = account()
        address(seller, "王五")
        val mailOrder = order(buyer, goods(seller, "旧耳机", "1"), address(buyer, "李四"), paid = true)
        val handOrder = order(buyer, goods(seller, "旧书桌", "2"), null, paid = true)
        val list = shopOrders(seller)
        selectTab(list, 1)
        AppHost.waitFor { page(list, 1).containsAll(listOf("商品名称:旧耳机", "商品名称:旧书桌")) }

        // by mail: the express form, with the seller's default address
        tapRow(list, 1, "商品名称:旧耳机")
        val detail = AppHost.next(list, ShopOrderDetailActivity::class.java)
        AppHost.waitFor { AppHost.find(detail.get(), "旧耳机") != null }
        AppHost.click(detail.get(), "发货")
        val shipIntent = shadowOf(detail.get()).peekNextStartedActivity()
        val ship = AppHost.next(detail.get(), SendExpressActivity::class.java).get()
        AppHost.waitFor { ship.v<TextView>(ViewIds.tv_name).text.toString() == "王五" }
        ship.v<View>(ViewIds.tv_company_name).performClick()
        frames()
        tap(ship, "顺丰速运")
        ship.v<EditText>(ViewIds.et_tracking_num).setText("SF1000200030")
        AppHost.click(ship, "提交")
        AppHost.waitFor { ship.isFinishing }
        assertEquals(2, orderOf(mailOrder, appToken())["status"].asInt)
        assertEquals("SF1000200030", orderOf(mailOrder, appToken())["logisticsNo"].asString)
        // event 9: the list reloads, the order moves to the shipped tab
        AppHost.waitFor { page(list, 2).contains("商品名称:旧耳机") && !page(list, 1).contains("商品名称:旧耳机") }

        // back on the detail: shipped, with the number and the trace
        shadowOf(detail.get()).receiveResult(shipIntent, Activity.RESULT_OK, Intent())
        AppHost.waitFor { frames(); AppHost.texts(detail.get().window.decorView).any { it.contains("卖家已发货") } }
        assertEquals("SF1000200030", detail.get().v<TextView>(ViewIds.tv_logistics_no).text.toString())
        assertEquals("顺丰速运", detail.get().v<TextView>(ViewIds.tv_logistics_company).text.toString())

        // modify the express
        AppHost.click(detail.get(), "修改单号")
        val modifyIntent = shadowOf(detail.get()).peekNextStartedActivity()
        val modify = AppHost.next(detail.get(), ModifyExpressActivity::class.java).get()
        assertEquals("SF1000200030", modify.v<EditText>(ViewIds.et_tracking_num).text.toString())
        modify.v<View>(ViewIds.tv_company_name).performClick()
        frames()
        tap(modify, "圆通速递")
        modify.v<EditText>(ViewIds.et_tracking_num).setText("YT4000500060")
        AppHost.click(modify, "提交")
        AppHost.waitFor { modify.isFinishing }
        assertEquals("YT4000500060", orderOf(mailOrder, appToken())["logisticsNo"].asString)
        assertEquals("圆通速递", orderOf(mailOrder, appToken())["logisticsCompanyName"].asString)
        shadowOf(detail.get()).receiveResult(modifyIntent, Activity.RESULT_OK, Intent())
        AppHost.waitFor { detail.get().v<TextView>(ViewIds.tv_logistics_no).text.toString() == "YT4000500060" }

        // the logistics trace
        AppHost.click(detail.get(), "查看物流")
        val trace = AppHost.next(detail.get(), LogisticsListActivity::class.java).get()
        assertEquals("YT4000500060", trace.intent.getStringExtra("key_logistics_id"))

        // face to face: shipped at once
        tapRow(list, 1, "商品名称:旧书桌")
        val handDetail = AppHost.next(list, ShopOrderDetailActivity::class.java).get()
        AppHost.waitFor { AppHost.find(handDetail, "旧书桌") != null }
        AppHost.click(handDetail, "发货")
        AppHost.waitFor { orderOf(handOrder, appToken())["status"].asInt == 2 }
        AppHost.waitFor { AppHost.find(handDetail, "已发货") != null }
    }

    @Test
    fun sellerApprovesOneRefundAndRefusesAnother() {
        val seller = account()
        val buyer = account()
        val to = address(buyer, "李四")
        val refunds = listOf("旧风扇", "旧水壶").map { title ->
            val orderId = order(buyer, goods(seller, title, "1"), to, paid = true)
            ok(AppHost.api("refunds/yxxjRefunds/refundAdd", mapOf("orderId" to orderId, "reason" to "不想要了",
                "remark" to "拍错了$title"), buyer.token))["result"].asString
        }
        val list = shopOrders(seller)
        AppHost.click(list, "售后")
        val service = AppHost.next(list, ShopAfterServiceActivity::class.java).get()
        AppHost.waitFor { page(service, 0).containsAll(listOf("旧风扇", "旧水壶")) }

        for ((i, pair) in listOf("旧风扇" to "同意", "旧水壶" to "拒绝").withIndex()) {
            val (title, answer) = pair
            tapRow(service, 0, title)
            val detail = AppHost.next(service, AfterServiceShopDetailActivity::class.java).get()
            AppHost.waitFor { AppHost.find(detail, "拍错了$title") != null }
            assertEquals("不想要了", detail.v<TextView>(ViewIds.tv_refund_reason).text.toString())
            assertTrue(AppHost.find(detail, "待审核") != null)
            AppHost.click(detail, "处理")
            val handleIntent = shadowOf(detail).peekNextStartedActivity()
            val handle = AppHost.next(detail, HandleRefundActivity::class.java).get()
            handle.v<EditText>(ViewIds.et_content).setText("${answer}退款")
            AppHost.click(handle, answer)
            AppHost.waitFor { handle.isFinishing }
            val refund = refundOf(refunds[i], appToken())
            assertEquals(if (answer == "同意") "1" else "3", refund["status"].asString)
            assertEquals("${answer}退款", refund["auditMsg"].asString)
            shadowOf(detail).receiveResult(handleIntent, Activity.RESULT_OK, Intent())
            assertTrue(detail.isFinishing)
            // event 9: the lists reload; an approved refund is still in progress (refunding), a refused one is finished
            if (answer == "同意") AppHost.waitFor { page(service, 0).contains("退款中") }
            else AppHost.waitFor { !page(service, 0).contains(title) && page(service, 1).contains(title) }
        }
    }

    /** The token the app holds for the logged-in account (its own login replaced the set-up one). */
    private fun appToken(): String = user.UserManager.getUserInfo()!!.token!!
}
