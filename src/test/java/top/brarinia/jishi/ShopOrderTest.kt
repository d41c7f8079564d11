/*
 * Drives a seller's order and after-sale jobs through the real screens. Each test makes fresh
 * seller and buyer accounts, then sets up goods, orders and refunds with AppHost server calls.
 * Next it logs the seller in from the hub and walks the screens. Pager pages are read by their
 * fragment tag "f" + position. A result for a detail screen is delivered by hand with
 * receiveResult, using the intent peeked before AppHost.next consumed it. After each form is sent,
 * server state is checked through orderOf or refundOf with the app's token.
 */
package top.brarinia.jishi

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.res.ViewIds
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.brarinia.jishi.AppHost.v
import top.brarinia.jishi.ui.home.shoporder.ModifyExpressActivity
import top.brarinia.jishi.ui.home.shoporder.SendExpressActivity
import top.brarinia.jishi.ui.home.shoporder.ShopOrderDetailActivity
import top.brarinia.jishi.ui.home.shoporder.ShopOrderListActivity
import top.brarinia.jishi.ui.home.shoporder.service.AfterServiceShopDetailActivity
import top.brarinia.jishi.ui.home.shoporder.service.HandleRefundActivity
import top.brarinia.jishi.ui.home.shoporder.service.ShopAfterServiceActivity
import top.brarinia.jishi.ui.mine.order.LogisticsListActivity

/** The seller's orders and after-sale jobs, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ShopOrderTest {

    /** The account's (first, so default) address; returns its id. */
    private fun address(owner: AppHost.Account, name: String): String {
        // Index 0 is this address only because every test uses a fresh account with no earlier
        // address.
        AppHost.address(owner.token, name)
        return AppHost.addresses(owner.token)[0]["id"].asString
    }

    /**
     * Reads a refund's detail from the server and returns its "result" object.
     */
    private fun refundOf(id: String, token: String): JsonObject =
        AppHost.ok("refunds/yxxjRefunds/refundDetail", mapOf("id" to id), token)["result"].asJsonObject

    /** The texts shown on the pager's page [i] (a FragmentStateAdapter page is tagged "f" + position). */
    private fun page(activity: FragmentActivity, i: Int): List<String> {
        // frames lets pending fragment work run first. A page whose fragment or view does not
        // exist yet yields an empty list, so waitFor loops keep polling instead of failing.
        AppHost.frames()
        return activity.supportFragmentManager.findFragmentByTag("f$i")?.view?.let { AppHost.texts(it) } ?: emptyList()
    }

    /** Taps the list row of page [i] that shows [text]. */
    private fun tapRow(activity: FragmentActivity, i: Int, text: String) {
        val pageView = activity.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
        // rowOf gives the list row around the found text, and the click goes to that row.
        AppHost.rowOf(checkNotNull(AppHost.find(pageView, text, hidden = true)) { "no \"$text\"" }).performClick()
        // The condition is already true: the call only lets queued work run, so the activity the
        // click starts is recorded.
        AppHost.waitFor { true }
    }

    private fun selectTab(activity: Activity, i: Int) {
        // Clicking the tab's view moves the ViewPager2, and frames lets the page switch finish.
        activity.v<TabLayout>(ViewIds.tabLayout).getTabAt(i)!!.view.performClick()
        AppHost.frames()
    }

    /** From the hub: login by the home entry, then its "发货" shortcut: the seller's order list. */
    private fun shopOrders(seller: AppHost.Account): ShopOrderListActivity {
        val home = AppHost.login(AppHost.hub(), "主页", seller.phone)
        AppHost.click(home, "发货")
        // The order list is the activity started from home, driven to its resumed state.
        return AppHost.next(home, ShopOrderListActivity::class.java).get()
    }

    @Test
    fun sellerOrdersAreListedByStatusTab() {
        val seller = AppHost.account()
        val buyer = AppHost.account()
        val to = address(buyer, "李四")
        // The unpaid order must show only on page 0 and the paid one only on page 1.
        AppHost.order(buyer.token, AppHost.addGoods(seller.token, "旧台灯"), to, paid = false)
        AppHost.order(buyer.token, AppHost.addGoods(seller.token, "旧相机"), to, paid = true)
        val list = shopOrders(seller)

        AppHost.waitFor { page(list, 0).contains("商品名称:旧台灯") }
        assertTrue(page(list, 0).toString(), !page(list, 0).contains("商品名称:旧相机"))
        selectTab(list, 1)
        assertEquals(1, list.v<androidx.viewpager2.widget.ViewPager2>(ViewIds.viewPager).currentItem)
        AppHost.waitFor { page(list, 1).contains("商品名称:旧相机") }
        assertTrue(page(list, 1).contains("待发货"))
        assertTrue(!page(list, 1).contains("商品名称:旧台灯"))
        // No order reaches the status of page 3, so it shows the empty-list text.
        assertTrue(page(list, 3).contains("暂无内容"))
    }

    @Test
    fun sellerShipsByMailModifiesTheExpressSeesTheTraceAndShipsFaceToFace() {
        val seller = AppHost.account()
        val buyer = AppHost.account()
        // The seller's address becomes the default that the express form fills in, as checked
        // below.
        address(seller, "王五")
        val mailOrder = AppHost.order(buyer.token, AppHost.addGoods(seller.token, "旧耳机"), address(buyer, "李四"), paid = true)
        // delivery "2" is the face-to-face order, so it has no buyer address and needs no express
        // form.
        val handOrder = AppHost.order(buyer.token, AppHost.addGoods(seller.token, "旧书桌", delivery = "2"), null, paid = true)
        val list = shopOrders(seller)
        selectTab(list, 1)
        AppHost.waitFor { page(list, 1).containsAll(listOf("商品名称:旧耳机", "商品名称:旧书桌")) }

        // by mail: the express form, with the seller's default address
        tapRow(list, 1, "商品名称:旧耳机")
        val detail = AppHost.next(list, ShopOrderDetailActivity::class.java)
        AppHost.waitFor { AppHost.find(detail.get(), "旧耳机") != null }
        AppHost.click(detail.get(), "发货")
        // The intent is peeked, not taken, because AppHost.next consumes it and receiveResult
        // needs it later.
        val shipIntent = shadowOf(detail.get()).peekNextStartedActivity()
        val ship = AppHost.next(detail.get(), SendExpressActivity::class.java).get()
        AppHost.waitFor { ship.v<TextView>(ViewIds.tv_name).text.toString() == "王五" }
        // Tapping the company field opens a picker, and frames lets it appear before an entry is
        // tapped.
        ship.v<View>(ViewIds.tv_company_name).performClick()
        AppHost.frames()
        AppHost.tap(ship, "顺丰速运")
        ship.v<EditText>(ViewIds.et_tracking_num).setText("SF1000200030")
        AppHost.click(ship, "提交")
        AppHost.waitFor { ship.isFinishing }
        // After the express form is sent, the server holds status 2 and the tracking number.
        assertEquals(2, AppHost.orderOf(mailOrder, AppHost.appToken())["status"].asInt)
        assertEquals("SF1000200030", AppHost.orderOf(mailOrder, AppHost.appToken())["logisticsNo"].asString)
        // event 9: the list reloads, the order moves to the shipped tab
        AppHost.waitFor { page(list, 2).contains("商品名称:旧耳机") && !page(list, 1).contains("商品名称:旧耳机") }

        // back on the detail: shipped, with the number and the trace
        shadowOf(detail.get()).receiveResult(shipIntent, Activity.RESULT_OK, Intent())
        // The whole window is searched because the status text is not read by view id. frames on
        // each poll lets the reload render.
        AppHost.waitFor { AppHost.frames(); AppHost.texts(detail.get().window.decorView).any { it.contains("卖家已发货") } }
        assertEquals("SF1000200030", detail.get().v<TextView>(ViewIds.tv_logistics_no).text.toString())
        assertEquals("顺丰速运", detail.get().v<TextView>(ViewIds.tv_logistics_company).text.toString())

        // modify the express
        AppHost.click(detail.get(), "修改单号")
        // Peeked for the later receiveResult, as with the shipping form.
        val modifyIntent = shadowOf(detail.get()).peekNextStartedActivity()
        val modify = AppHost.next(detail.get(), ModifyExpressActivity::class.java).get()
        // The modify form opens filled with the current tracking number.
        assertEquals("SF1000200030", modify.v<EditText>(ViewIds.et_tracking_num).text.toString())
        modify.v<View>(ViewIds.tv_company_name).performClick()
        AppHost.frames()
        AppHost.tap(modify, "圆通速递")
        modify.v<EditText>(ViewIds.et_tracking_num).setText("YT4000500060")
        AppHost.click(modify, "提交")
        AppHost.waitFor { modify.isFinishing }
        assertEquals("YT4000500060", AppHost.orderOf(mailOrder, AppHost.appToken())["logisticsNo"].asString)
        assertEquals("圆通速递", AppHost.orderOf(mailOrder, AppHost.appToken())["logisticsCompanyName"].asString)
        // The OK result makes the detail reload, so it is awaited until it shows the new number.
        shadowOf(detail.get()).receiveResult(modifyIntent, Activity.RESULT_OK, Intent())
        AppHost.waitFor { detail.get().v<TextView>(ViewIds.tv_logistics_no).text.toString() == "YT4000500060" }

        // the logistics trace
        AppHost.click(detail.get(), "查看物流")
        val trace = AppHost.next(detail.get(), LogisticsListActivity::class.java).get()
        // The trace screen receives the tracking number as its extra.
        assertEquals("YT4000500060", trace.intent.getStringExtra("key_logistics_id"))

        // face to face: shipped at once
        tapRow(list, 1, "商品名称:旧书桌")
        val handDetail = AppHost.next(list, ShopOrderDetailActivity::class.java).get()
        AppHost.waitFor { AppHost.find(handDetail, "旧书桌") != null }
        AppHost.click(handDetail, "发货")
        // Face to face needs no form: tapping ship alone sets status 2 on the server.
        AppHost.waitFor { AppHost.orderOf(handOrder, AppHost.appToken())["status"].asInt == 2 }
        AppHost.waitFor { AppHost.find(handDetail, "已发货") != null }
        AppHost.waitFor { page(list, 2).contains("商品名称:旧书桌") && !page(list, 1).contains("商品名称:旧书桌") }
    }

    @Test
    fun sellerApprovesOneRefundAndRefusesAnother() {
        val seller = AppHost.account()
        val buyer = AppHost.account()
        val to = address(buyer, "李四")
        // Each refund is made on the server, and its id is the "result" string. The remark ends
        // with the title, so each detail can be told apart.
        val refunds = listOf("旧风扇", "旧水壶").map { title ->
            val orderId = AppHost.order(buyer.token, AppHost.addGoods(seller.token, title), to, paid = true)
            AppHost.ok("refunds/yxxjRefunds/refundAdd", mapOf("orderId" to orderId, "reason" to "不想要了",
                "remark" to "拍错了$title"), buyer.token)["result"].asString
        }
        val list = shopOrders(seller)
        AppHost.click(list, "售后")
        val service = AppHost.next(list, ShopAfterServiceActivity::class.java).get()
        AppHost.waitFor { page(service, 0).containsAll(listOf("旧风扇", "旧水壶")) }

        // The index pairs each title with its refund id in refunds.
        for ((i, pair) in listOf("旧风扇" to "同意", "旧水壶" to "拒绝").withIndex()) {
            val (title, answer) = pair
            tapRow(service, 0, title)
            val detail = AppHost.next(service, AfterServiceShopDetailActivity::class.java).get()
            AppHost.waitFor { AppHost.find(detail, "拍错了$title") != null }
            assertEquals("不想要了", detail.v<TextView>(ViewIds.tv_refund_reason).text.toString())
            // The order number shown is the refund's orderId on the server.
            assertEquals(refundOf(refunds[i], AppHost.appToken())["orderId"].asString, detail.v<TextView>(ViewIds.tv_order_no).text.toString())
            assertTrue(AppHost.find(detail, "待审核") != null)
            AppHost.click(detail, "处理")
            // Peeked so the OK result can be fed back to the detail after the handle screen
            // closes.
            val handleIntent = shadowOf(detail).peekNextStartedActivity()
            val handle = AppHost.next(detail, HandleRefundActivity::class.java).get()
            handle.v<EditText>(ViewIds.et_content).setText("${answer}退款")
            AppHost.click(handle, answer)
            AppHost.waitFor { handle.isFinishing }
            val refund = refundOf(refunds[i], AppHost.appToken())
            // Approving gives status "1" and refusing gives "3". Either way the typed text is
            // stored as auditMsg.
            assertEquals(if (answer == "同意") "1" else "3", refund["status"].asString)
            assertEquals("${answer}退款", refund["auditMsg"].asString)
            shadowOf(detail).receiveResult(handleIntent, Activity.RESULT_OK, Intent())
            // The detail finishes itself once it gets the OK result.
            assertTrue(detail.isFinishing)
            // event 9: the lists reload; an approved refund is still in progress (refunding), a refused one is finished
            if (answer == "同意") AppHost.waitFor { page(service, 0).contains("退款中") }
            else AppHost.waitFor { !page(service, 0).contains(title) && page(service, 1).contains(title) }
        }
    }
}
