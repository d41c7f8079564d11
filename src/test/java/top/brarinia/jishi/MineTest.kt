/*
 * Robolectric tests that drive the buyer's screens behind the mine page: the header and its
 * entries, orders, the logistics trace, after-sales, collections and addresses. Each scenario is
 * seeded through server calls with the seller's or buyer's token, using the shop() and order()
 * helpers. The buyer then logs in through the hub, and the test walks from activity to activity
 * with leaveFor, next and comeBack. Results are checked both on screen and in the server's own
 * records, read back with AppHost.orderOf, addresses or direct calls. Most checks of screen state
 * are conditions passed to settle rather than one-off asserts. The private helpers at the end read
 * adapter data and pick per-status fragments by their argument keys.
 */
package top.brarinia.jishi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.entry.result.AddressInfo
import top.brarinia.jishi.entry.result.CollectInfo
import top.brarinia.jishi.entry.result.Logistics
import top.brarinia.jishi.entry.result.Order
import top.brarinia.jishi.entry.result.RefundInfo
import top.brarinia.jishi.ui.MainActivity
import top.brarinia.jishi.ui.market.CreateOrderActivity
import top.brarinia.jishi.ui.market.GoodsDetailActivity
import top.brarinia.jishi.ui.mine.MineActivity
import top.brarinia.jishi.ui.mine.address.AddressDetailActivity
import top.brarinia.jishi.ui.mine.address.AddressListActivity
import top.brarinia.jishi.ui.mine.collect.CollectListActivity
import top.brarinia.jishi.ui.mine.order.ApplyRefundActivity
import top.brarinia.jishi.ui.mine.order.ApplyServiceActivity
import top.brarinia.jishi.ui.mine.order.LogisticsData
import top.brarinia.jishi.ui.mine.order.LogisticsListActivity
import top.brarinia.jishi.ui.mine.order.OrderDetailActivity
import top.brarinia.jishi.ui.mine.order.OrderListActivity
import top.brarinia.jishi.ui.mine.order.OrderListFragment
import top.brarinia.jishi.ui.mine.order.service.AfterServiceActivity
import top.brarinia.jishi.ui.mine.order.service.AfterServiceDetailActivity
import top.brarinia.jishi.ui.mine.order.service.AfterServiceFragment
import top.brarinia.jishi.ui.user.account.ForgotPasswordActivity
import top.brarinia.jishi.ui.user.account.ModifyAccountActivity
import top.brarinia.jishi.ui.user.account.WithDrawActivity
import top.brarinia.jishi.ui.web.ThirdWebViewActivity
import user.UserManager
import java.io.ByteArrayOutputStream

/** The mine page and the buyer's screens behind it, from the hub's "我的" entry. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * Runs before every test. Each test registers its own seller and buyer afterwards, so no test
     * relies on users or orders left by another.
     */
    @Before
    fun freshProcess() = AppHost.freshProcess()

    /**
     * Checks the header fields and every entry's target screen, then the avatar refresh after a
     * restart, and finally logout.
     */
    @Test
    fun theMinePageShowsTheUserAndOpensItsEntries() {
        // The registered phone is used both to log in and as text the page is expected to show.
        val phone = AppHost.register()
        val controller = AppHost.loginTo(AppHost.hub(), "我的", phone)
        val mine = controller.get()
        assertTrue(mine is MineActivity)
        // The expected nickname is "用户" plus the phone's last four characters; a phone ending in
        // 1234 gives "用户1234".
        AppHost.settle { AppHost.find(mine, "用户" + phone.takeLast(4)) != null }
        assertNotNull(AppHost.find(mine, phone))

        val user = UserManager.getUserInfo()!!
        // The expected values come from UserManager's cached user, which is only present after the
        // login above; the !! fails the test if it is not.
        assertEquals(user.showname, mine.findViewById<TextView>(ViewIds.tv_banana_account)!!.text.toString())
        assertEquals(user.createTime, mine.findViewById<TextView>(ViewIds.tv_register_time)!!.text.toString())
        assertNotNull(AppHost.find(mine, "1.0.0"))

        // Each pair is the text to tap and the activity class it must start. Both agreement
        // entries go to ThirdWebViewActivity and are told apart only by the title extra checked
        // below.
        val entries = listOf("我的订单" to OrderListActivity::class.java, "售后" to AfterServiceActivity::class.java,
            "收藏" to CollectListActivity::class.java, "地址" to AddressListActivity::class.java,
            "账号" to WithDrawActivity::class.java, "修改账户信息" to ModifyAccountActivity::class.java,
            "修改密码" to ForgotPasswordActivity::class.java, "服务协议" to ThirdWebViewActivity::class.java,
            "用户协议" to ThirdWebViewActivity::class.java)
        // Each tap is followed by exactly one nextStartedActivity read, which consumes that
        // intent. If a tap starts nothing, started is null and the className assert fails with the
        // entry text as its message.
        for ((entry, screen) in entries) {
            AppHost.tapLater(mine, entry)
            val started = shadowOf(mine).nextStartedActivity
            assertEquals(entry, screen.name, started?.component?.className)
            // Opened from the mine page, the address list gets no from-page extra. The last test
            // shows the order screen passing 1 for the same key.
            if (screen == AddressListActivity::class.java) assertFalse(started.hasExtra("key_address_from_page"))
            if (screen == ThirdWebViewActivity::class.java) {
                // The web screen's title extra must equal the tapped text, and its URL must use
                // https.
                assertEquals(entry, started.getStringExtra("web_title_key"))
                assertTrue(started.getStringExtra("web_url_key")!!.startsWith("https://"))
            }
        }

        // Back from elsewhere, the header shows the server's copy of the user, with the avatar uploaded.
        controller.pause().stop()
        // A 40×40 ARGB_8888 bitmap is encoded as PNG; the quality argument of 100 has no effect on
        // PNG output. The bytes become the uploaded avatar.
        val avatar = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // storeFile returns a path that is joined to the server's base URL to form the avatar URL
        // sent below.
        val path = AppHost.server.storeFile("user_avatar", "head.png", avatar.toByteArray())
        // The profile is changed on the server with the user's token while the activity is
        // stopped. Only the restart path can then bring the new name and avatar onto the screen.
        AppHost.ok("sys/modifyUserInfo", mapOf("realname" to "王小明", "avatar" to AppHost.server.baseUrl() + path), user.token)
        // restart, start and resume are called in the order the platform uses when a stopped
        // activity comes back to the front.
        controller.restart().start().resume()
        AppHost.settle { AppHost.find(mine, "王小明") != null }
        // The wait that follows compares the decoded bitmap width with the view width, so it
        // passes only once the uploaded image, not the default head, is shown.
        val head = mine.findViewById<ImageView>(ViewIds.iv_head)!!
        // The avatar fills the view, cut square; the default head is smaller.
        AppHost.waitFor { AppHost.frames(); (head.drawable as? BitmapDrawable)?.bitmap?.width == head.width }

        // Logging out must clear the session, start MainActivity and finish the mine page; all
        // three are checked.
        AppHost.tapLater(mine, "退出登录")
        assertFalse(UserManager.isLogin())
        assertEquals(MainActivity::class.java.name, shadowOf(mine).nextStartedActivity.component?.className)
        assertTrue(mine.isFinishing)
    }

    /**
     * Four orders at statuses 0 to 3 are spread over the tabs, then one is cancelled to show that
     * the lists are read again.
     */
    @Test
    fun myOrdersAreListedByStatusAndReloadWhenAnOrderChanges() {
        // Orders are created unpaid first and received last, so the all-orders list expects the
        // reverse: received, shipped, paid, unpaid.
        val shop = shop()
        val unpaid = order(shop, "蓝牙耳机", 0)
        val paid = order(shop, "电饭煲", 1)
        val shipped = order(shop, "台灯", 2)
        val received = order(shop, "书架", 3)
        val mine = AppHost.loginTo(AppHost.hub(), "我的", shop.buyer)
        val orders = AppHost.leaveFor(mine, OrderListActivity::class.java) { AppHost.tapLater(mine.get(), "我的订单") }.second.get()

        // Status -1 selects the all-orders fragment. Each tab is a separate OrderListFragment
        // keyed by its ORDER_TYPE_KEY argument.
        val all = orderList(orders, -1)
        AppHost.settle { ids(all) == listOf(received, shipped, paid, unpaid) }
        // Each triple is the tab text, the status key of its fragment, and the single order that
        // tab must list.
        for ((tab, status, id) in listOf(Triple("待付款", 0, unpaid), Triple("待发货", 1, paid),
                Triple("已发货", 2, shipped), Triple("已完成", 3, received))) {
            AppHost.clickTab(orders, tab)
            AppHost.settle { ids(orderList(orders, status)) == listOf(id) }
        }

        // The unpaid order is cancelled on its detail screen; every list is read again.
        AppHost.clickTab(orders, "待付款")
        val waiting = orderList(orders, 0)
        // Row 0 is the unpaid order, the only one in that list.
        AppHost.clickRow(AppHost.recycler(waiting), 0)
        // The order id reaches the detail screen as the "key_order_id" extra, checked next.
        val detail = AppHost.next(orders, OrderDetailActivity::class.java).get()
        assertEquals(unpaid, detail.intent.getStringExtra("key_order_id"))
        AppHost.settle { AppHost.find(detail, "取消订单") != null }
        AppHost.tapLater(detail, "取消订单")
        AppHost.settle { detail.isFinishing }
        // After cancelling, the server reports status 4 for the order, read with the seller's
        // token.
        assertEquals(4, AppHost.orderOf(unpaid, shop.sellerToken)["status"].asInt)
        AppHost.settle { ids(waiting).isEmpty() }
        // The all-orders list keeps its order, but the cancelled entry's status changes from 0 to
        // 4, giving 3, 2, 1, 4. That only happens if the list was reloaded.
        AppHost.settle { (AppHost.recycler(all).adapter as BaseRecyclerViewAdapter<*, *>).data.map { (it as Order).status } == listOf(3, 2, 1, 4) }
    }

    /**
     * A shipped order's detail is checked field by field and its receipt confirmed. Then an unpaid
     * order's pay button is pressed.
     */
    @Test
    fun anOrderDetailShowsTheOrderConfirmsReceiptAndPaysAgain() {
        val shop = shop()
        val unpaid = order(shop, "蓝牙耳机", 0)
        val shipped = order(shop, "台灯", 2)
        // order() gave the shipped order a logistics number of "SF" plus System.nanoTime(). It is
        // read back here so the screen can be matched against it.
        val number = AppHost.orderOf(shipped, shop.sellerToken)["logisticsNo"].asString
        val mine = AppHost.loginTo(AppHost.hub(), "我的", shop.buyer)
        val orders = AppHost.leaveFor(mine, OrderListActivity::class.java) { AppHost.tapLater(mine.get(), "我的订单") }.second.get()

        // A shipped order: what was bought, where it goes, how it travels; the receipt is confirmed.
        AppHost.clickTab(orders, "已发货")
        // The also block waits until the shipped tab lists exactly this order, so row 0 is certain
        // to be it when clicked.
        AppHost.clickRow(AppHost.recycler(orderList(orders, 2).also { f -> AppHost.settle { ids(f) == listOf(shipped) } }), 0)
        val detail = AppHost.next(orders, OrderDetailActivity::class.java).get()
        AppHost.settle { AppHost.find(detail, "台灯") != null }
        // The expected texts cover status, amount, payment method, delivery mode, order id, the
        // "$title 请尽快发货" comment set by order(), the address from shop(), the courier and its
        // number, and the two actions of a shipped order.
        for (text in listOf("已发货", "¥20.00", "微信支付", "邮寄", shipped, "台灯 请尽快发货", "李雷", "13800001111",
                "广东省深圳市南山区科技园1号", "顺丰速运", number, "确认收货", "查看物流")) {
            assertNotNull(text, AppHost.find(detail, text))
        }
        // The detail screen's own RecyclerView holds a short trace. Its first row is the shipping
        // event and its second is the receiver's name and phone.
        val trace = detail.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        AppHost.settle { rows(trace).size == 2 }
        assertTrue((rows(trace)[0] as Logistics).context!!.contains("卖家已发货"))
        assertEquals("李雷 13800001111", (rows(trace)[1] as Logistics).context)
        // A shipped order shows no pay button.
        assertEquals(null, AppHost.find(detail, "立即支付"))
        // "确认收货" opens a confirmation; "确定" accepts it, and only then does the screen finish.
        AppHost.tapLater(detail, "确认收货")
        AppHost.tapLater(detail, "确定")
        AppHost.settle { detail.isFinishing }
        // Confirming receipt moves the server's status from 2 to 3.
        assertEquals(3, AppHost.orderOf(shipped, shop.sellerToken)["status"].asInt)

        // An unpaid order is paid again: the server gives the WeChat pay request and the screen closes.
        AppHost.clickTab(orders, "待付款")
        // The same wait-then-click pattern as above, this time on the unpaid tab.
        AppHost.clickRow(AppHost.recycler(orderList(orders, 0).also { f -> AppHost.settle { ids(f) == listOf(unpaid) } }), 0)
        val unpaidDetail = AppHost.next(orders, OrderDetailActivity::class.java).get()
        AppHost.settle { AppHost.find(unpaidDetail, "待付款") != null }
        assertNotNull(AppHost.find(unpaidDetail, "取消订单"))
        // Clears the log so the checks below can only match messages written by this pay request.
        ShadowLog.clear()
        AppHost.tapLater(unpaidDetail, "立即支付")
        AppHost.settle { unpaidDetail.isFinishing }
        // The prepayId is read from the server after the request. The log must carry it as a JSON
        // field, which ties the logged response to this order.
        val prepayId = AppHost.orderOf(unpaid, shop.sellerToken)["prepayId"].asString
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("order/yxxjOrder/goToPay") })
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("\"prepayId\":\"$prepayId\"") })
        // Requesting payment again leaves the order unpaid; nothing in this test completes the
        // payment.
        assertEquals(0, AppHost.orderOf(unpaid, shop.sellerToken)["status"].asInt)
    }

    /**
     * Opens the trace from a shipped order's detail, then adds a courier event on the server and
     * pulls to refresh.
     */
    @Test
    fun theLogisticsTraceShowsTheCourierEventsAndRefreshes() {
        val shop = shop()
        val shipped = order(shop, "台灯", 2)
        val number = AppHost.orderOf(shipped, shop.sellerToken)["logisticsNo"].asString
        val mine = AppHost.loginTo(AppHost.hub(), "我的", shop.buyer)
        val orders = AppHost.leaveFor(mine, OrderListActivity::class.java) { AppHost.tapLater(mine.get(), "我的订单") }.second.get()
        AppHost.clickTab(orders, "已发货")
        AppHost.clickRow(AppHost.recycler(orderList(orders, 2).also { f -> AppHost.settle { ids(f) == listOf(shipped) } }), 0)
        val detail = AppHost.next(orders, OrderDetailActivity::class.java).get()
        AppHost.settle { AppHost.find(detail, "查看物流") != null }

        AppHost.tapLater(detail, "查看物流")
        val trace = AppHost.next(detail, LogisticsListActivity::class.java).get()
        // The trace screen receives the order's logistics number as its "key_logistics_id" extra.
        assertEquals(number, trace.intent.getStringExtra("key_logistics_id"))
        val events = trace.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        AppHost.settle { rows(events).size == 1 }
        // The first event reads "【顺丰速运】卖家已发货，快递单号 " followed by the number.
        assertEquals("【顺丰速运】卖家已发货，快递单号 $number", (rows(events)[0] as LogisticsData).context)

        // The courier records more; pulling down reads the trace again, newest first.
        AppHost.ok("order/yxxjOrder/updateLogistics", mapOf("id" to shipped, "logisticsNo" to number, "logisticsCompanyName" to "顺丰速运"),
            shop.sellerToken)
        // The refresh below runs against the trace that was just read, after a second event is
        // recorded through updateLogistics.
        val refresh = trace.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)!!
        // Waits until the first load has finished and the layout is idle (state None) before
        // starting a refresh. The test requires autoRefresh to report that it started.
        AppHost.settle { refresh.state == RefreshState.None }
        assertTrue(refresh.autoRefresh())
        // After the refresh there are two rows: the correction event sits at index 0, and the
        // original shipping event is still shown below it.
        AppHost.settle { rows(events).size == 2 }
        assertEquals("【顺丰速运】卖家更正了物流信息，快递单号 $number", (rows(events)[0] as LogisticsData).context)
        assertNotNull(AppHost.find(trace, "【顺丰速运】卖家已发货，快递单号 $number"))
    }

    /**
     * A return-and-refund is applied for on a received order with a reason, a courier, a note and
     * three camera photos. The result is then checked on the server.
     */
    @Test
    fun aReturnAndRefundIsAppliedForWithCourierAndThreePhotos() {
        val shop = shop()
        val received = order(shop, "书架", 3)
        val mine = AppHost.loginTo(AppHost.hub(), "我的", shop.buyer)
        val orders = AppHost.leaveFor(mine, OrderListActivity::class.java) { AppHost.tapLater(mine.get(), "我的订单") }.second.get()
        AppHost.clickTab(orders, "已完成")
        AppHost.clickRow(AppHost.recycler(orderList(orders, 3).also { f -> AppHost.settle { ids(f) == listOf(received) } }), 0)
        // The controller is kept so that comeBack can later return the service screen's result to
        // it.
        val detailController = AppHost.next(orders, OrderDetailActivity::class.java)
        val detail = detailController.get()
        AppHost.settle { AppHost.find(detail, "申请售后") != null }

        // The kind of after-sale: return and refund.
        val (toService, serviceController) = AppHost.leaveFor(detailController, ApplyServiceActivity::class.java) { AppHost.tapLater(detail, "申请售后") }
        // leaveFor returns the start request and the new screen's controller. The request is kept
        // for the matching comeBack at the end.
        val service = serviceController.get()
        assertNotNull(AppHost.find(service, "书架"))
        val (toRefund, refundController) = AppHost.leaveFor(serviceController, ApplyRefundActivity::class.java) { AppHost.tapLater(service, "退货退款") }
        val refund = refundController.get()
        // Choosing "退货退款" passes refund type "1" to the form.
        assertEquals("1", refund.intent.getStringExtra("key_refund_type"))
        // The refundable maximum shown, 20.00, matches the ¥20.00 amount the detail test expects
        // for an order.
        AppHost.settle { AppHost.find(refund, "最多可退款20.00") != null }

        // Reason, courier, tracking number and a note.
        AppHost.tapLater(refund.findViewById(ViewIds.tv_reason)!!)
        // Tapping the reason field opens a chooser, and the reason is picked by its text. The
        // courier is picked the same way.
        AppHost.tapLater(refund, "商品与描述不符")
        AppHost.tapLater(refund.findViewById(ViewIds.tv_company_name)!!)
        AppHost.tapLater(refund, "顺丰速运")
        // The logistics number field is an EditText even though its id starts with tv_.
        refund.findViewById<EditText>(ViewIds.tv_logisticsNo)!!.setText("SF1234567890")
        refund.findViewById<EditText>(ViewIds.et_content)!!.setText("书架背板开裂")

        // Three photos from the camera: the first asks for the camera permission; a fourth is refused.
        val photos = refund.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        // For n = 1, 2, 3 the photo list must hold exactly n rows after each capture before the
        // next one starts.
        for (n in 1..3) {
            AppHost.tapLater(refund.findViewById(ViewIds.iv_plus)!!)
            AppHost.tapLater(refund, "拍照")
            // Only the first capture asks for the camera permission. Once it is granted, the later
            // captures go straight to the camera.
            if (n == 1) allow(refund, Manifest.permission.CAMERA)
            answerCamera(refund)
            AppHost.settle { rows(photos).size == n }
        }
        // A fourth tap on the plus button is refused with a toast instead of opening the chooser.
        AppHost.tapLater(refund.findViewById(ViewIds.iv_plus)!!)
        assertEquals("最多只能上传3张图片", AppHost.lastToast())

        // Uploads are counted before submitting, so the check after it counts only this
        // submission: the earlier count plus 3.
        val uploads = AppHost.server.log().count { it.startsWith("stored upload refund_info/") }
        AppHost.tapLater(refund.findViewById(ViewIds.tv_submit)!!)
        AppHost.settle { refund.isFinishing }
        assertEquals(uploads + 3, AppHost.server.log().count { it.startsWith("stored upload refund_info/") })
        // The buyer's refund list, page 1, must hold exactly one record; single() fails on zero or
        // several.
        val applied = AppHost.ok("refunds/yxxjRefunds/getMyRefundList", mapOf("pageNum" to 1), UserManager.getUserInfo()!!.token)["result"]
            .asJsonObject["records"].asJsonArray.single().asJsonObject
        assertEquals(received, applied["orderId"].asString)
        assertEquals("商品与描述不符", applied["reason"].asString)
        assertEquals("顺丰速运", applied["logisticsCompanyName"].asString)
        assertEquals("SF1234567890", applied["logisticsNo"].asString)
        assertEquals("书架背板开裂", applied["remark"].asString)
        // refundImgs is a comma-separated string, and all three entries must point under the
        // server's refund_info static path.
        assertEquals(3, applied["refundImgs"].asString.split(",").count { it.contains("/sys/common/static/refund_info/") })
        // After applying, the order's refundStatus is "0".
        assertEquals("0", AppHost.orderOf(received, shop.sellerToken)["refundStatus"].asString)

        // The screens behind close in turn.
        AppHost.comeBack(serviceController, toRefund, refund)
        // Returning the refund form's result to the service screen finishes it; returning the
        // service screen's result then finishes the order detail.
        assertTrue(service.isFinishing)
        AppHost.comeBack(detailController, toService, service)
        assertTrue(detail.isFinishing)
    }

    /**
     * A refund created through the server appears in the open list, its detail is checked, and
     * cancelling it moves it to the finished list.
     */
    @Test
    fun myAfterSalesAreListedShownAndCancelled() {
        val shop = shop()
        val received = order(shop, "书架", 3)
        // The refund is created directly with the buyer's token, and its id comes back as the
        // "result" string.
        val refundId = AppHost.ok("refunds/yxxjRefunds/refundAdd", mapOf("orderId" to received, "reason" to "商品质量问题",
            "remark" to "层板有裂缝"), shop.buyerToken)["result"].asString
        val mine = AppHost.loginTo(AppHost.hub(), "我的", shop.buyer)
        val service = AppHost.leaveFor(mine, AfterServiceActivity::class.java) { AppHost.tapLater(mine.get(), "售后") }.second.get()

        // Type 1 is the fragment that later holds the cancelled refund and type 2 the open one.
        // The wait requires type 1 to start empty and the "处理中" tab to exist.
        val finished = refundList(service, 1)
        AppHost.settle { AppHost.recycler(finished).adapter!!.itemCount == 0 && AppHost.find(service, "处理中") != null }
        AppHost.clickTab(service, "处理中")
        val open = refundList(service, 2)
        AppHost.settle { rows(AppHost.recycler(open)).map { (it as RefundInfo).id } == listOf(refundId) }
        assertNotNull(AppHost.find(service, "待审核"))

        AppHost.clickRow(AppHost.recycler(open), 0)
        val detail = AppHost.next(service, AfterServiceDetailActivity::class.java).get()
        AppHost.settle { AppHost.find(detail, "商品质量问题") != null }
        // The detail must show the status, goods title, amount, the remark given above, both ids
        // and the cancel action.
        for (text in listOf("待审核", "书架", "¥20.00", "层板有裂缝", refundId, received, "取消申请")) assertNotNull(text, AppHost.find(detail, text))

        AppHost.tapLater(detail, "取消申请")
        AppHost.settle { detail.isFinishing }
        // Cancelling sets the order's refundStatus to "4".
        assertEquals("4", AppHost.orderOf(received, shop.sellerToken)["refundStatus"].asString)
        // Both lists are read again.
        AppHost.settle { rows(AppHost.recycler(open)).isEmpty() }
        // The cancelled refund now appears in the type 1 list with status "4", so both lists were
        // read again.
        AppHost.settle { rows(AppHost.recycler(finished)).map { (it as RefundInfo).status } == listOf("4") }
    }

    /**
     * Twelve favourites are added so that they span two pages. The last one is opened from the
     * list.
     */
    @Test
    fun myCollectionsArePagedAndOpenTheGoods() {
        val shop = shop()
        // Goods are titled 收藏1 to 收藏12 and favourited in that order, so goods[0] is 收藏1.
        val goods = (1..12).map { AppHost.addGoods(shop.sellerToken, "收藏$it") }
        goods.forEach { AppHost.ok("product_favorites/yxxjProductFavorites/productFavoritesAdd", mapOf("productId" to it), shop.buyerToken) }
        val mine = AppHost.loginTo(AppHost.hub(), "我的", shop.buyer)
        val collect = AppHost.leaveFor(mine, CollectListActivity::class.java) { AppHost.tapLater(mine.get(), "收藏") }.second.get()

        val list = collect.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        // The first page holds 10 rows, newest favourite first: 收藏12 down to 收藏3.
        AppHost.settle { rows(list).size == 10 }
        assertEquals((12 downTo 3).map { "收藏$it" }, rows(list).map { (it as CollectInfo).productTitle })
        // Loading more appends the remaining two, 收藏2 and then 收藏1, for 12 rows in all.
        collect.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)!!.autoLoadMore()
        AppHost.settle { rows(list).size == 12 }
        assertEquals(listOf("收藏2", "收藏1"), rows(list).drop(10).map { (it as CollectInfo).productTitle })

        // Row 11, the last one, is 收藏1, so the detail must receive goods[0] as "key_goods_id".
        AppHost.clickRow(list, 11)
        val detail = AppHost.next(collect, GoodsDetailActivity::class.java).get()
        assertEquals(goods[0], detail.intent.getLongExtra("key_goods_id", 0))
        AppHost.settle { AppHost.find(detail, "收藏1 收藏1 的描述") != null }
    }

    /**
     * An address is added through the form and region picker, edited, made the default, and then
     * the other address is deleted, with each step checked on the server.
     */
    @Test
    fun addressesAreAddedEditedMadeDefaultAndDeleted() {
        val shop = shop()
        val mine = AppHost.loginTo(AppHost.hub(), "我的", shop.buyer)
        val listController = AppHost.leaveFor(mine, AddressListActivity::class.java) { AppHost.tapLater(mine.get(), "地址") }.second
        val list = listController.get()
        val rowsView = list.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        // shop() already gave the buyer one default address, 李雷, so the list starts with that
        // single row.
        AppHost.settle { names(rowsView) == listOf("李雷") }

        // A new address, its region from the picker.
        val adding = AppHost.leaveFor(listController, AddressDetailActivity::class.java) { AppHost.tapLater(list, "新增地址") }
        // var because the editing step below reuses both names for the second visit to the form.
        var request = adding.first
        var detail = adding.second.get()
        assertNotNull(AppHost.find(detail, "新增地址"))
        detail.findViewById<EditText>(ViewIds.et_name)!!.setText("韩梅梅")
        detail.findViewById<EditText>(ViewIds.et_phone)!!.setText("13900002222")
        AppHost.tapLater(detail.findViewById(ViewIds.ll_province_city_district)!!)
        // Picks province, city and district in turn; the form shows them joined by single spaces.
        AppHost.pick("广东省", "深圳市", "福田区")
        assertEquals("广东省 深圳市 福田区", detail.findViewById<TextView>(ViewIds.tv_pcs)!!.text.toString())
        detail.findViewById<EditText>(ViewIds.et_detail_address)!!.setText("华强北路2号")
        // The company choice is saved on the server as remark "1".
        AppHost.tapLater(detail.findViewById(ViewIds.rb_btn_company)!!)
        AppHost.tapLater(detail, "提交")
        AppHost.settle { detail.isFinishing }
        // The form's result is delivered back to the list with the request that opened it, and the
        // list then shows both names.
        AppHost.comeBack(listController, request, detail)
        AppHost.settle { names(rowsView) == listOf("李雷", "韩梅梅") }
        val added = AppHost.addresses(AppHost.appToken()).single { it["receiverName"].asString == "韩梅梅" }
        // Expected server fields, in the order of the keys listed: the picked region, the street,
        // remark "1" from the company choice, and isDefault "0" because 李雷 is still the default.
        assertEquals(listOf("广东省", "深圳市", "福田区", "华强北路2号", "1", "0"), listOf("province", "city", "district", "detail",
            "remark", "isDefault").map { added[it].asString })
        // The picker must also fill all three region codes.
        assertTrue(listOf("provinceCode", "cityCode", "districtCode").all { added[it].asString.isNotEmpty() })

        // Edited: the form comes filled.
        AppHost.leaveFor(listController, AddressDetailActivity::class.java) { AppHost.tapLater(AppHost.row(rowsView, 1).findViewById(ViewIds.tv_edit)!!) }
            .let { request = it.first; detail = it.second.get() }
        assertNotNull(AppHost.find(detail, "编辑地址"))
        assertEquals("韩梅梅", detail.findViewById<EditText>(ViewIds.et_name)!!.text.toString())
        assertEquals("广东省 深圳市 福田区", detail.findViewById<TextView>(ViewIds.tv_pcs)!!.text.toString())
        // The saved company choice is restored as the checked radio button.
        assertTrue(detail.findViewById<RadioButton>(ViewIds.rb_btn_company)!!.isChecked)
        detail.findViewById<EditText>(ViewIds.et_detail_address)!!.setText("华强北路8号")
        AppHost.tapLater(detail, "提交")
        AppHost.settle { detail.isFinishing }
        AppHost.comeBack(listController, request, detail)
        // Matching on the saved id shows that the edit updated the same record instead of adding a
        // new one.
        assertEquals("华强北路8号", AppHost.addresses(AppHost.appToken()).single { it["id"].asLong == added["id"].asLong }["detail"].asString)
        // The list row shows province, city, district and street joined with no spaces.
        AppHost.settle { AppHost.find(list, "广东省深圳市福田区华强北路8号") != null }

        // Made the default, then the other one deleted.
        AppHost.tapLater(AppHost.row(rowsView, 1).findViewById(ViewIds.rb_def_address)!!)
        // Making 韩梅梅 the default moves that row to the top, so 李雷 becomes row 1.
        AppHost.settle { names(rowsView) == listOf("韩梅梅", "李雷") }
        assertEquals(1, AppHost.addresses(AppHost.appToken()).single { it["receiverName"].asString == "韩梅梅" }["isDefault"].asInt)
        // Row 1 is now 李雷; its delete asks for confirmation, accepted with "确定".
        AppHost.tapLater(AppHost.row(rowsView, 1).findViewById(ViewIds.tv_delete)!!)
        AppHost.tapLater(list, "确定")
        AppHost.settle { names(rowsView) == listOf("韩梅梅") }
        // Only 韩梅梅 remains on the server as well.
        assertEquals(listOf("韩梅梅"), AppHost.addresses(AppHost.appToken()).map { it["receiverName"].asString })
    }

    /**
     * Buying a favourited goods opens the order screen with the default address. Choosing another
     * from the address list replaces it.
     */
    @Test
    fun anAddressIsPickedFromTheListForAnOrder() {
        val shop = shop()
        // A second, non-default address gives the picker a row to choose other than 李雷.
        AppHost.address(shop.buyerToken, "韩梅梅", "中关村3号", default = false, phone = "13900002222",
            province = "北京市", city = "北京市", district = "海淀区")
        val goods = AppHost.addGoods(shop.sellerToken, "咖啡机")
        AppHost.ok("product_favorites/yxxjProductFavorites/productFavoritesAdd", mapOf("productId" to goods), shop.buyerToken)
        val mine = AppHost.loginTo(AppHost.hub(), "我的", shop.buyer)
        val collect = AppHost.leaveFor(mine, CollectListActivity::class.java) { AppHost.tapLater(mine.get(), "收藏") }.second.get()
        val list = collect.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        AppHost.settle { rows(list).size == 1 }
        AppHost.clickRow(list, 0)
        val detail = AppHost.next(collect, GoodsDetailActivity::class.java).get()
        AppHost.settle { AppHost.find(detail, "咖啡机 咖啡机 的描述") != null }
        AppHost.tapLater(detail.findViewById(ViewIds.tv_buy)!!)
        val order = AppHost.next(detail, CreateOrderActivity::class.java)
        // The order screen starts with the default address, 李雷.
        AppHost.settle { AppHost.find(order.get(), "李雷") != null }

        // The address list opens to pick: a tap on a row returns it.
        val (request, pickController) = AppHost.leaveFor(order, AddressListActivity::class.java) { AppHost.tapLater(order.get().findViewById(ViewIds.rl_address)!!) }
        val pick = pickController.get()
        // Opened from the order screen, the list receives "key_address_from_page" as 1; from the
        // mine page this extra is absent.
        assertEquals(1, pick.intent.getIntExtra("key_address_from_page", 0))
        val rowsView = pick.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        AppHost.settle { names(rowsView) == listOf("李雷", "韩梅梅") }
        // In this mode a row tap finishes the list with RESULT_OK instead of opening the editor.
        // Row 1 is 韩梅梅.
        AppHost.clickRow(rowsView, 1)
        assertTrue(pick.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        // Passing the list's result back to the order screen must swap the shown address: 韩梅梅 and
        // her street appear, and 李雷 is gone.
        AppHost.comeBack(order, request, pick)
        assertNotNull(AppHost.find(order.get(), "韩梅梅"))
        assertNotNull(AppHost.find(order.get(), "中关村3号"))
        assertEquals(null, AppHost.find(order.get(), "李雷"))
    }

    // ---------------------------------------------------------------- set-up through the server

    /** A seller with goods for sale and a buyer with a default address; the buyer's session is the app's, once logged in. */
    private class Shop(val seller: String, val sellerToken: String, val buyer: String, val buyerToken: String, val address: Long)

    /**
     * The buyer's only address at this point is the one just created, so index 0 is its id, which
     * orders are placed against.
     */
    private fun shop(): Shop {
        val seller = AppHost.register()
        val buyer = AppHost.register()
        val buyerToken = AppHost.token(buyer)
        AppHost.address(buyerToken, "李雷", default = true, phone = "13800001111")
        val address = AppHost.addresses(buyerToken)[0]["id"].asLong
        return Shop(seller, AppHost.token(seller), buyer, buyerToken, address)
    }

    /** The buyer's order of a new goods of the seller, taken to [state]: 0 unpaid, 1 paid, 2 shipped by mail, 3 received. */
    private fun order(shop: Shop, title: String, state: Int): String {
        // The order is placed by the buyer for a new goods of the seller, and is created as paid
        // when state is 1 or more.
        val id = AppHost.order(shop.buyerToken, AppHost.addGoods(shop.sellerToken, title), shop.address, comment = "$title 请尽快发货",
            paid = state >= 1)
        // From state 2 the seller adds logistics. The "SF" plus nanoTime number keeps each order's
        // tracking number distinct.
        if (state >= 2) AppHost.ok("order/yxxjOrder/addLogistics", mapOf("id" to id, "logisticsNo" to "SF${System.nanoTime()}",
            "logisticsCompanyName" to "顺丰速运"), shop.sellerToken)
        // From state 3 the buyer confirms receipt with status 3.
        if (state >= 3) AppHost.ok("order/yxxjOrder/confirmOrder", mapOf("id" to id, "status" to 3), shop.buyerToken)
        return id
    }

    // ---------------------------------------------------------------- driving the screens

    private fun names(recycler: RecyclerView): List<String> = rows(recycler).map { (it as AddressInfo).receiverName }

    /**
     * Finds the after-sale fragment whose "refund_process_type" argument equals type; single()
     * fails if none or several match.
     */
    private fun refundList(service: Activity, type: Int): AfterServiceFragment =
        (service as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AfterServiceFragment>()
            .single { it.requireArguments().getInt("refund_process_type") == type }

    /** The platform's permission prompt, answered "allow". */
    private fun allow(activity: Activity, permission: String) {
        // Fails with "no permission asked" if the activity requested no permission.
        val request = checkNotNull(shadowOf(activity).lastRequestedPermission) { "no permission asked" }
        assertTrue(permission in request.requestedPermissions)
        // The permissions are granted on the application first so that later permission checks see
        // them as granted. The activity's callback then gets PERMISSION_GRANTED for each requested
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        AppHost.settle()
    }

    /** The camera app's answer: a photo taken (as a thumbnail, no file provider being declared). */
    private fun answerCamera(activity: Activity) {
        // A 16×16 bitmap under the "data" extra is the thumbnail form of an ACTION_IMAGE_CAPTURE
        // result, which is used when no output file is given.
        val photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        AppHost.answer(activity, MediaStore.ACTION_IMAGE_CAPTURE, Intent().putExtra("data", photo)) { AppHost.settle() }
    }

    /**
     * Reads the adapter's data list rather than the laid-out children, so rows off screen are
     * counted too.
     */
    private fun rows(recycler: RecyclerView): List<Any> = (recycler.adapter as BaseRecyclerViewAdapter<*, *>).data

    /**
     * Same lookup as refundList, keyed by OrderListFragment.ORDER_TYPE_KEY; status -1 is the
     * all-orders tab.
     */
    private fun orderList(orders: Activity, status: Int): OrderListFragment =
        (orders as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .single { it.requireArguments().getInt(OrderListFragment.ORDER_TYPE_KEY) == status }

    /**
     * The ids of the fragment's rows, in list order, which is what the tests compare against.
     */
    private fun ids(f: OrderListFragment): List<String> = rows(AppHost.recycler(f)).map { (it as Order).id }
}
