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
import top.brarinia.jishi.base.BaseDialogFragment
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
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.RadioButton
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import top.brarinia.jishi.entry.result.AddressInfo
import top.brarinia.jishi.entry.result.CollectInfo
import top.brarinia.jishi.entry.result.Order
import top.brarinia.jishi.entry.result.RefundInfo
import top.brarinia.jishi.ui.market.CreateOrderActivity
import top.brarinia.jishi.ui.market.GoodsDetailActivity
import top.brarinia.jishi.ui.mine.address.AddressDetailActivity
import top.brarinia.jishi.ui.mine.order.ApplyRefundActivity
import top.brarinia.jishi.ui.mine.order.ApplyServiceActivity
import top.brarinia.jishi.ui.mine.order.service.AfterServiceDetailActivity
import top.brarinia.jishi.ui.mine.order.service.AfterServiceFragment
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
    fun freshProcess() {
        ShadowLog.stream = System.out
        // Each test is a new start of the app, but the sandbox keeps static state and restarts the
        // clock: the dialogs' "same dialog again within 500 ms" guard would then refuse the first
        // dialog of a test, as if the last one of the previous test had just been shown.
        BaseDialogFragment::class.java.getDeclaredField("lastTag").apply { isAccessible = true }.set(null, null)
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
        val orders = leaveFor(mine, OrderListActivity::class.java) { tap(mine.get(), "我的订单") }.second.get()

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
        val orders = leaveFor(mine, OrderListActivity::class.java) { tap(mine.get(), "我的订单") }.second.get()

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
        val orders = leaveFor(mine, OrderListActivity::class.java) { tap(mine.get(), "我的订单") }.second.get()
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

    @Test
    fun aReturnAndRefundIsAppliedForWithCourierAndThreePhotos() {
        val shop = shop()
        val received = order(shop, "书架", 3)
        val mine = loginTo(AppHost.hub(), "我的", shop.buyer)
        val orders = leaveFor(mine, OrderListActivity::class.java) { tap(mine.get(), "我的订单") }.second.get()
        clickTab(orders, "已完成")
        clickRow(recycler(orderList(orders, 3).also { f -> settle { ids(f) == listOf(received) } }), 0)
        val detailController = AppHost.next(orders, OrderDetailActivity::class.java)
        val detail = detailController.get()
        settle { AppHost.find(detail, "申请售后") != null }

        // The kind of after-sale: return and refund.
        val (toService, serviceController) = leaveFor(detailController, ApplyServiceActivity::class.java) { tap(detail, "申请售后") }
        val service = serviceController.get()
        assertNotNull(AppHost.find(service, "书架"))
        val (toRefund, refundController) = leaveFor(serviceController, ApplyRefundActivity::class.java) { tap(service, "退货退款") }
        val refund = refundController.get()
        assertEquals("1", refund.intent.getStringExtra("key_refund_type"))
        settle { AppHost.find(refund, "最多可退款20.00") != null }

        // Reason, courier, tracking number and a note.
        tap(refund.findViewById(ViewIds.tv_reason)!!)
        tap(refund, "商品与描述不符")
        tap(refund.findViewById(ViewIds.tv_company_name)!!)
        tap(refund, "顺丰速运")
        refund.findViewById<EditText>(ViewIds.tv_logisticsNo)!!.setText("SF1234567890")
        refund.findViewById<EditText>(ViewIds.et_content)!!.setText("书架背板开裂")

        // Three photos from the camera: the first asks for the camera permission; a fourth is refused.
        val photos = refund.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        for (n in 1..3) {
            tap(refund.findViewById(ViewIds.iv_plus)!!)
            tap(refund, "拍照")
            if (n == 1) allow(refund, Manifest.permission.CAMERA)
            answerCamera(refund)
            settle { rows(photos).size == n }
        }
        tap(refund.findViewById(ViewIds.iv_plus)!!)
        assertEquals("最多只能上传3张图片", lastToast())

        val uploads = AppHost.server.log().count { it.startsWith("stored upload refund_info/") }
        tap(refund.findViewById(ViewIds.tv_submit)!!)
        settle { refund.isFinishing }
        assertEquals(uploads + 3, AppHost.server.log().count { it.startsWith("stored upload refund_info/") })
        val applied = api("refunds/yxxjRefunds/getMyRefundList", mapOf("pageNum" to 1), UserManager.getUserInfo()!!.token)["result"]
            .asJsonObject["records"].asJsonArray.single().asJsonObject
        assertEquals(received, applied["orderId"].asString)
        assertEquals("商品与描述不符", applied["reason"].asString)
        assertEquals("顺丰速运", applied["logisticsCompanyName"].asString)
        assertEquals("SF1234567890", applied["logisticsNo"].asString)
        assertEquals("书架背板开裂", applied["remark"].asString)
        assertEquals(3, applied["refundImgs"].asString.split(",").count { it.contains("/sys/common/static/refund_info/") })
        assertEquals("0", orderOnServer(shop, received)["refundStatus"].asString)

        // The screens behind close in turn.
        comeBack(serviceController, toRefund, refund)
        assertTrue(service.isFinishing)
        comeBack(detailController, toService, service)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun myAfterSalesAreListedShownAndCancelled() {
        val shop = shop()
        val received = order(shop, "书架", 3)
        val refundId = api("refunds/yxxjRefunds/refundAdd", mapOf("orderId" to received, "reason" to "商品质量问题",
            "remark" to "层板有裂缝"), shop.buyerToken)["result"].asString
        val mine = loginTo(AppHost.hub(), "我的", shop.buyer)
        val service = leaveFor(mine, AfterServiceActivity::class.java) { tap(mine.get(), "售后") }.second.get()

        val finished = refundList(service, 1)
        settle { recycler(finished).adapter!!.itemCount == 0 && AppHost.find(service, "处理中") != null }
        clickTab(service, "处理中")
        val open = refundList(service, 2)
        settle { rows(recycler(open)).map { (it as RefundInfo).id } == listOf(refundId) }
        assertNotNull(AppHost.find(service, "待审核"))

        clickRow(recycler(open), 0)
        val detail = AppHost.next(service, AfterServiceDetailActivity::class.java).get()
        settle { AppHost.find(detail, "商品质量问题") != null }
        for (text in listOf("待审核", "书架", "¥20.00", "层板有裂缝", refundId, received, "取消申请")) assertNotNull(text, AppHost.find(detail, text))

        tap(detail, "取消申请")
        settle { detail.isFinishing }
        assertEquals("4", orderOnServer(shop, received)["refundStatus"].asString)
        // Both lists are read again.
        settle { rows(recycler(open)).isEmpty() }
        settle { rows(recycler(finished)).map { (it as RefundInfo).status } == listOf("4") }
    }

    @Test
    fun myCollectionsArePagedAndOpenTheGoods() {
        val shop = shop()
        val goods = (1..12).map { addGoods(shop.sellerToken, "收藏$it") }
        goods.forEach { api("product_favorites/yxxjProductFavorites/productFavoritesAdd", mapOf("productId" to it), shop.buyerToken) }
        val mine = loginTo(AppHost.hub(), "我的", shop.buyer)
        val collect = leaveFor(mine, CollectListActivity::class.java) { tap(mine.get(), "收藏") }.second.get()

        val list = collect.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        settle { rows(list).size == 10 }
        assertEquals((12 downTo 3).map { "收藏$it" }, rows(list).map { (it as CollectInfo).productTitle })
        collect.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)!!.autoLoadMore()
        settle { rows(list).size == 12 }
        assertEquals(listOf("收藏2", "收藏1"), rows(list).drop(10).map { (it as CollectInfo).productTitle })

        clickRow(list, 11)
        val detail = AppHost.next(collect, GoodsDetailActivity::class.java).get()
        assertEquals(goods[0], detail.intent.getLongExtra("key_goods_id", 0))
        settle { AppHost.find(detail, "收藏1 收藏1 的描述") != null }
    }

    @Test
    fun addressesAreAddedEditedMadeDefaultAndDeleted() {
        val shop = shop()
        val mine = loginTo(AppHost.hub(), "我的", shop.buyer)
        val listController = leaveFor(mine, AddressListActivity::class.java) { tap(mine.get(), "地址") }.second
        val list = listController.get()
        val rowsView = list.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        settle { names(rowsView) == listOf("李雷") }

        // A new address, its region from the picker.
        val adding = leaveFor(listController, AddressDetailActivity::class.java) { tap(list, "新增地址") }
        var request = adding.first
        var detail = adding.second.get()
        assertNotNull(AppHost.find(detail, "新增地址"))
        detail.findViewById<EditText>(ViewIds.et_name)!!.setText("韩梅梅")
        detail.findViewById<EditText>(ViewIds.et_phone)!!.setText("13900002222")
        tap(detail.findViewById(ViewIds.ll_province_city_district)!!)
        pick("广东省", "深圳市", "福田区")
        assertEquals("广东省 深圳市 福田区", detail.findViewById<TextView>(ViewIds.tv_pcs)!!.text.toString())
        detail.findViewById<EditText>(ViewIds.et_detail_address)!!.setText("华强北路2号")
        tap(detail.findViewById(ViewIds.rb_btn_company)!!)
        tap(detail, "提交")
        settle { detail.isFinishing }
        comeBack(listController, request, detail)
        settle { names(rowsView) == listOf("李雷", "韩梅梅") }
        val added = addresses().single { it["receiverName"].asString == "韩梅梅" }
        assertEquals(listOf("广东省", "深圳市", "福田区", "华强北路2号", "1", "0"), listOf("province", "city", "district", "detail",
            "remark", "isDefault").map { added[it].asString })
        assertTrue(listOf("provinceCode", "cityCode", "districtCode").all { added[it].asString.isNotEmpty() })

        // Edited: the form comes filled.
        leaveFor(listController, AddressDetailActivity::class.java) { tap(row(rowsView, 1).findViewById(ViewIds.tv_edit)!!) }
            .let { request = it.first; detail = it.second.get() }
        assertNotNull(AppHost.find(detail, "编辑地址"))
        assertEquals("韩梅梅", detail.findViewById<EditText>(ViewIds.et_name)!!.text.toString())
        assertEquals("广东省 深圳市 福田区", detail.findViewById<TextView>(ViewIds.tv_pcs)!!.text.toString())
        assertTrue(detail.findViewById<RadioButton>(ViewIds.rb_btn_company)!!.isChecked)
        detail.findViewById<EditText>(ViewIds.et_detail_address)!!.setText("华强北路8号")
        tap(detail, "提交")
        settle { detail.isFinishing }
        comeBack(listController, request, detail)
        assertEquals("华强北路8号", addresses().single { it["id"].asLong == added["id"].asLong }["detail"].asString)
        settle { AppHost.find(list, "广东省深圳市福田区华强北路8号") != null }

        // Made the default, then the other one deleted.
        tap(row(rowsView, 1).findViewById(ViewIds.rb_def_address)!!)
        settle { names(rowsView) == listOf("韩梅梅", "李雷") }
        assertEquals(1, addresses().single { it["receiverName"].asString == "韩梅梅" }["isDefault"].asInt)
        tap(row(rowsView, 1).findViewById(ViewIds.tv_delete)!!)
        tap(list, "确定")
        settle { names(rowsView) == listOf("韩梅梅") }
        assertEquals(listOf("韩梅梅"), addresses().map { it["receiverName"].asString })
    }

    @Test
    fun anAddressIsPickedFromTheListForAnOrder() {
        val shop = shop()
        api("receiver_address/yxxjReceiverAddress/addReceiverAddress", mapOf("receiverName" to "韩梅梅", "phone" to "13900002222",
            "province" to "北京市", "city" to "北京市", "district" to "海淀区", "detail" to "中关村3号", "isDefault" to 0), shop.buyerToken)
        val goods = addGoods(shop.sellerToken, "咖啡机")
        api("product_favorites/yxxjProductFavorites/productFavoritesAdd", mapOf("productId" to goods), shop.buyerToken)
        val mine = loginTo(AppHost.hub(), "我的", shop.buyer)
        val collect = leaveFor(mine, CollectListActivity::class.java) { tap(mine.get(), "收藏") }.second.get()
        val list = collect.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        settle { rows(list).size == 1 }
        clickRow(list, 0)
        val detail = AppHost.next(collect, GoodsDetailActivity::class.java).get()
        settle { AppHost.find(detail, "咖啡机 咖啡机 的描述") != null }
        tap(detail.findViewById(ViewIds.tv_buy)!!)
        val order = AppHost.next(detail, CreateOrderActivity::class.java)
        settle { AppHost.find(order.get(), "李雷") != null }

        // The address list opens to pick: a tap on a row returns it.
        val (request, pickController) = leaveFor(order, AddressListActivity::class.java) { tap(order.get().findViewById(ViewIds.rl_address)!!) }
        val pick = pickController.get()
        assertEquals(1, pick.intent.getIntExtra("key_address_from_page", 0))
        val rowsView = pick.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        settle { names(rowsView) == listOf("李雷", "韩梅梅") }
        clickRow(rowsView, 1)
        assertTrue(pick.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        comeBack(order, request, pick)
        assertNotNull(AppHost.find(order.get(), "韩梅梅"))
        assertNotNull(AppHost.find(order.get(), "中关村3号"))
        assertEquals(null, AppHost.find(order.get(), "李雷"))
    }

    // ---------------------------------------------------------------- set-up through the server

    /** A seller with goods for sale and a buyer with a default address; the buyer's session is the app's, once logged in. */
    private class Shop(val seller: String, val sellerToken: String, val buyer: String, val buyerToken: String, val address: Long)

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
    private fun settle(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Does [action] on the screen of [controller], which starts [type]; the screen goes to the background. */
    private fun <T : Activity> leaveFor(controller: ActivityController<out Activity>, type: Class<T>, action: () -> Unit): Pair<Intent, ActivityController<T>> {
        action()
        val request = checkNotNull(shadowOf(controller.get()).peekNextStartedActivity()) { "nothing started" }
        controller.pause().stop()
        return request to AppHost.next(controller.get(), type)
    }

    /** [finished] has closed: its result goes back to the screen of [controller], which comes to the front. */
    private fun comeBack(controller: ActivityController<out Activity>, request: Intent, finished: Activity) {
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


    private fun addresses(): List<JsonObject> = api("receiver_address/yxxjReceiverAddress/getReceiverAddressList",
        mapOf("pageNum" to 1), UserManager.getUserInfo()!!.token)["result"].asJsonObject["records"].asJsonArray.map { it.asJsonObject }

    private fun names(recycler: RecyclerView): List<String> = rows(recycler).map { (it as AddressInfo).receiverName }

    /** The row view at [position], laid out. */
    private fun row(recycler: RecyclerView, position: Int): View {
        recycler.scrollToPosition(position)
        settle { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun refundList(service: Activity, type: Int): AfterServiceFragment =
        (service as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AfterServiceFragment>()
            .single { it.requireArguments().getInt("refund_process_type") == type }

    /** The platform's permission prompt, answered "allow". */
    private fun allow(activity: Activity, permission: String) {
        val request = checkNotNull(shadowOf(activity).lastRequestedPermission) { "no permission asked" }
        assertTrue(permission in request.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        settle { true }
    }

    /** The camera app's answer: a photo taken (as a thumbnail, no file provider being declared). */
    private fun answerCamera(activity: Activity) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        settle { true }
    }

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
