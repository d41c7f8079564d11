/*
 * Runs the market and buying paths under Robolectric, starting from the hub: classes, a class's
 * paged two-column grid, search and the seller's shop list. It also covers the goods detail with
 * collecting, comments and reports, buying with WeChat pay, and chat. Goods, comments and
 * addresses are set up straight on the server with the posting account's token, and titles get a
 * unique numeric suffix. Results are read back with AppHost.appToken(), so they reflect what the
 * logged-in user did on screen. Screens follow one another through AppHost.next, and results go
 * back to callers by hand through returnResult.
 */
package top.brarinia.jishi

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.ViewIds
import com.hyphenate.easeui.feature.chat.UIKitChatFragment
import com.hyphenate.easeui.feature.chat.activities.UIKitChatActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import top.brarinia.jishi.ui.MainActivity
import top.brarinia.jishi.ui.market.CreateOrderActivity
import top.brarinia.jishi.ui.market.GoodsDetailActivity
import top.brarinia.jishi.ui.market.GoodsListActivity
import top.brarinia.jishi.ui.market.MarketActivity
import top.brarinia.jishi.ui.market.MarketContentActivity
import top.brarinia.jishi.ui.market.ReportActivity
import top.brarinia.jishi.ui.market.SearchActivity
import top.brarinia.jishi.ui.market.msg.GoodsMsgActivity
import top.brarinia.jishi.ui.market.msg.GoodsMsgListActivity
import top.brarinia.jishi.ui.mine.address.AddressListActivity
import top.brarinia.jishi.wxapi.WXPayEntryActivity

/**
 * The market and buying jobs, each from the app's start. Goods are put on the server
 * by a seller account through the API (set-up). The server keeps its data from test to test and
 * lists goods newest first, so each test finds the goods it has just added at the top.
 */
@RunWith(RobolectricTestRunner::class)
class MarketTest {

    @Test
    fun theMarketShowsTheServersClassesAndOpensAClassesGoods() {
        // unique appends nanoTime in microseconds modulo 1,000,000: nanoTime 123,456,789,000 gives
        // 456789, so the title becomes 台灯456789.
        val title = unique("台灯")
        // The third argument is the class; the goods added in class "3" is then found under 家具家居.
        AppHost.addGoods(AppHost.account().token, title, "3")
        val main = AppHost.hub()
        AppHost.click(main, "集市")
        val market = AppHost.next(main, MarketActivity::class.java).get()
        // Class names come from the server, so the first one appearing marks the list as loaded.
        AppHost.settle { AppHost.find(market, "数码产品") != null }
        for (name in listOf("数码产品", "家用电器", "家具家居")) assertTrue(name, AppHost.find(market, name) != null)
        // A RecyclerView binds only rows near its viewport, so the eighth row, 其他闲置, is looked for
        // after scrolling to it. The list is scrolled back so that 家具家居 can be tapped.
        market.findViewById<RecyclerView>(ViewIds.recyclerView)!!.scrollToPosition(7)
        AppHost.settle { AppHost.find(market, "其他闲置") != null }
        market.findViewById<RecyclerView>(ViewIds.recyclerView)!!.scrollToPosition(0)

        clickRow(market, "家具家居")
        val content = AppHost.next(market, MarketContentActivity::class.java).get()
        // The grid lists newest first, so the just-added goods is near the top.
        AppHost.settle { AppHost.find(content, title) != null }
    }

    @Test
    fun aClassesGoodsComeInTwoColumnsPageByPageAndTheStripSwitchesClass() {
        val seller = AppHost.account()
        val stamp = unique("")
        // The eleven cups share one stamp; cups.last() is the newest and cups.first() the oldest,
        // and the scarf goes in class "4".
        val cups = (1..11).map { "保温杯$stamp-$it".also { title -> AppHost.addGoods(seller.token, title, "2") } }
        val scarf = "围巾$stamp".also { AppHost.addGoods(seller.token, it, "4") }
        val main = AppHost.hub()
        AppHost.click(main, "集市")
        val market = AppHost.next(main, MarketActivity::class.java).get()
        clickRow(market, "家用电器")
        val content = AppHost.next(market, MarketContentActivity::class.java).get()
        val grid = content.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        AppHost.settle { AppHost.find(content, cups.last()) != null }
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // Two columns and ten goods a page: page 1 holds cups 11 down to 2, leaving cup 1 for page
        // 2.
        assertEquals(10, grid.adapter!!.itemCount)
        val selected = AppHost.find(content, "家用电器")!!
        // The selected class in the strip has the selected background drawable.
        assertEquals(top.brarinia.jishi.R.drawable.bg_type_selected_corner6, shadowOf(selected.background).createdFromResId)

        // A pull while offline fails; the next one asks for that page again.
        AppHost.online(false)
        pullUp(content)
        AppHost.settle { AppHost.lastToast() == "网络连接不可用，请检查网络" }
        AppHost.online(true)
        // The user pulls up at the end of the list: the next page (the oldest cup first) is appended.
        pullUp(content)
        // More than 10, not exactly 11, because older class "2" goods from earlier tests may
        // follow on page 2.
        AppHost.settle { grid.adapter!!.itemCount > 10 }
        // Position 10 is the first row of page 2, the oldest cup; scrolling there binds it.
        grid.scrollToPosition(10)
        AppHost.settle { AppHost.find(content, cups.first()) != null }

        // The strip in the same screen switches to 服饰鞋包, class "4", replacing the grid: the scarf
        // shows and no cup is left.
        clickRow(content, "服饰鞋包")
        AppHost.settle { AppHost.find(content, scarf) != null }
        assertNull(AppHost.find(content, cups.last()))

        // Back to the class whose last page was reached: page 1 again, and pulling up still gives page 2.
        clickRow(content, "家用电器")
        // Exactly 10 rows shows that the page 2 loaded earlier was dropped on the switch, not
        // kept.
        AppHost.settle { AppHost.find(content, cups.last()) != null && grid.adapter!!.itemCount == 10 }
        pullUp(content)
        AppHost.settle { grid.adapter!!.itemCount > 10 }
    }

    @Test
    fun searchFindsGoodsByTextAndTheShopNameListsTheSellersGoods() {
        val seller = AppHost.account()
        // The word is unique, so only the plant, in class "8", can match; the stand in class "5"
        // must not.
        val word = unique("绿萝")
        val plant = "${word}盆栽"
        val stand = unique("花架")
        AppHost.addGoods(seller.token, stand, "5")
        AppHost.addGoods(seller.token, plant, "8")
        val main = AppHost.hub()
        AppHost.click(main, "集市")
        val market = AppHost.next(main, MarketActivity::class.java).get()
        clickRow(market, "数码产品")
        val content = AppHost.next(market, MarketContentActivity::class.java).get()
        // Search is opened from the 数码产品 grid, yet it finds a class "8" goods, so it is not
        // limited to the current class.
        content.findViewById<View>(ViewIds.cl_search)!!.performClick()
        val search = AppHost.next(content, SearchActivity::class.java).get()
        search.findViewById<EditText>(ViewIds.et_search_key)!!.setText(word)
        AppHost.click(search, "搜索")
        val found = AppHost.next(search, GoodsListActivity::class.java).get()
        AppHost.settle { AppHost.find(found, plant) != null }
        assertNull(AppHost.find(found, stand))

        clickRow(found, plant)
        val detail = AppHost.next(found, GoodsDetailActivity::class.java).get()
        AppHost.settle { AppHost.find(detail, seller.name) != null }
        // Tapping the shop name opens another GoodsListActivity, this time with the seller's
        // goods.
        AppHost.click(detail, seller.name)
        val shop = AppHost.next(detail, GoodsListActivity::class.java).get()
        AppHost.settle { AppHost.find(shop, plant) != null && AppHost.find(shop, stand) != null }
        // Exactly two rows: the stand and the plant, both from this seller, although their classes
        // differ.
        assertEquals(2, shop.findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter!!.itemCount)
    }

    @Test
    fun theDetailShowsTheGoodsCommentsAndRecommendationsAndHidesBuyingFromItsSeller() {
        val seller = AppHost.account()
        val title = unique("相机")
        // Class "1", so openGoods, which goes through 数码产品, reaches it; the price, fineness 8 and
        // three images are checked below.
        val id = AppHost.addGoods(seller.token, title, "1", price = "368.00", fineness = "8", images = 3)
        val other = unique("镜头")
        AppHost.addGoods(seller.token, other, "1")
        val commenter = AppHost.account()
        // Left by another account before the detail opens, so it is there on the first load.
        comment(commenter, id, "还能便宜吗")

        val main = AppHost.hub()
        val detail = openGoods(main, title)
        // The price is shown with ¥ and two decimals; its appearing marks the detail as loaded.
        AppHost.settle { detail.text(ViewIds.tv_price) == "¥368.00" }
        // The name line is the title, a space, then the description, which here reads as the title
        // plus 的描述.
        assertEquals("$title $title 的描述", detail.text(ViewIds.tv_goods_name))
        assertEquals("邮寄", detail.text(ViewIds.tv_pay_type))
        assertEquals(seller.name, detail.text(ViewIds.tv_shop_name))
        // Fineness 8 selects the ic_newness_8 drawable.
        assertEquals(DrawableIds.ic_newness_8, shadowOf(detail.findViewById<ImageView>(ViewIds.iv_newness)!!.drawable).createdFromResId)
        val images = AppHost.goods(id)["productImgs"].asString.split(",")
        // The banner holds the server's images in the server's order.
        assertEquals(images, (detail as GoodsDetailActivity).banners())
        AppHost.settle { AppHost.find(detail, "还能便宜吗") != null && AppHost.find(detail, other) != null }
        assertTrue(AppHost.find(detail, commenter.name) != null)
        // The bottom bar is shown here, where the hub was opened without logging in.
        assertEquals(View.VISIBLE, detail.findViewById<View>(ViewIds.rl_bot)!!.visibility)

        // The seller looks at their own goods: no buying, chatting or collecting there.
        AppHost.login(main, "我的", seller.phone)
        // Logged in as the seller, the same goods must hide that bar.
        val own = openGoods(main, title)
        AppHost.settle { own.text(ViewIds.tv_price) == "¥368.00" }
        assertEquals(View.GONE, own.findViewById<View>(ViewIds.rl_bot)!!.visibility)
    }

    @Test
    fun collectingAndUncollectingAGoodsChangesTheButtonAndTheServer() {
        val title = unique("耳机")
        val id = AppHost.addGoods(AppHost.account().token, title, "1")
        val buyer = AppHost.account()
        val main = AppHost.hub()
        AppHost.login(main, "我的", buyer.phone)
        val detail = openGoods(main, title)
        // The price being set marks the detail as loaded, and 收藏 shows that this buyer has not
        // collected the goods yet.
        AppHost.settle { detail.text(ViewIds.tv_price) != null && detail.text(ViewIds.tv_collect) == "收藏" }

        AppHost.click(detail, "收藏")
        AppHost.settle { detail.text(ViewIds.tv_collect) == "已收藏" }
        // Asked with the app's token, so this is the logged-in buyer's favourite.
        assertTrue(isFavourite(id))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a moment later: the button ignores double taps
        AppHost.click(detail, "已收藏")
        AppHost.settle { detail.text(ViewIds.tv_collect) == "收藏" }
        assertFalse(isFavourite(id))
    }

    @Test
    fun aMessageLeftOnAGoodsShowsInItsDetailAndInThePagedMessageList() {
        val title = unique("书桌")
        val id = AppHost.addGoods(AppHost.account().token, title, "1")
        val commenter = AppHost.account()
        // Ten older comments plus the one written below make 11, one more than a page.
        repeat(10) { comment(commenter, id, "早先的留言$it") }
        val buyer = AppHost.account()
        val main = AppHost.hub()
        AppHost.login(main, "我的", buyer.phone)
        val detail = openGoods(main, title)

        AppHost.click(detail, "去留言")
        // 去留言 opens the message form, and submitting finishes it.
        val write = AppHost.next(detail, GoodsMsgActivity::class.java).get()
        write.findViewById<EditText>(ViewIds.et_content)!!.setText("周末可以自提吗")
        AppHost.click(write, "提交")
        AppHost.settle { write.isFinishing }
        // The form's result goes back to the detail, which then shows the new message.
        returnResult(detail, write)
        AppHost.settle { AppHost.find(detail, "周末可以自提吗") != null }
        // The server lists comments newest first.
        assertEquals("周末可以自提吗", comments(id).first())

        AppHost.click(detail, "查看更多")
        val all = AppHost.next(detail, GoodsMsgListActivity::class.java).get()
        val list = all.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        // Page 1 holds ten, the new message among them.
        AppHost.settle { AppHost.find(all, "周末可以自提吗") != null && list.adapter!!.itemCount == 10 }
        pullUp(all)
        // Pulling up adds the eleventh, the oldest one, 早先的留言0, which is found after scrolling to
        // position 10.
        AppHost.settle { list.adapter!!.itemCount == 11 }
        list.scrollToPosition(10)
        AppHost.settle { AppHost.find(all, "早先的留言0") != null }
    }

    @Test
    fun aReportIsSentToTheServer() {
        val title = unique("自行车")
        val id = AppHost.addGoods(AppHost.account().token, title, "1")
        val main = AppHost.hub()
        val detail = openGoods(main, title)
        AppHost.click(detail, "举报")
        val report = AppHost.next(detail, ReportActivity::class.java).get()
        report.findViewById<EditText>(ViewIds.et_content)!!.setText("图片与实物不符")
        AppHost.click(report, "提交")
        // The server logs each report with the goods id and its text; the wait ends when that line
        // appears.
        AppHost.settle { AppHost.server.log().any { it.contains("goods $id reported: 图片与实物不符") } }
        // The toast's text is read from the texts in its view.
        AppHost.settle { ShadowToast.getLatestToast()?.view?.let { AppHost.texts(it) } == listOf("举报成功，我们会尽快处理") }
    }

    @Test
    fun buyingMakesAnUnpaidOrderAsksWeChatToPayAndThePayResultScreenQueriesTheOrder() {
        val seller = AppHost.account()
        val title = unique("电饭煲")
        val id = AppHost.addGoods(seller.token, title, "1", price = "88.00")
        val buyer = AppHost.account()
        // 张三's address is the default, so it fills the order form first; 李四's is then picked by
        // hand.
        AppHost.address(buyer.token, "张三", "幸福路1号", default = true)
        AppHost.address(buyer.token, "李四", "光明街2号", default = false)
        // Installed before the detail opens, so the app finds WeChat on the device when paying.
        installWeChat()
        val main = AppHost.hub()
        AppHost.login(main, "我的", buyer.phone)
        val detail = openGoods(main, title)
        AppHost.settle { detail.text(ViewIds.tv_price) == "¥88.00" }
        AppHost.click(detail, "立即购买")
        val order = AppHost.next(detail, CreateOrderActivity::class.java).get()
        // The default address shows as soon as the form has loaded.
        AppHost.settle { order.text(ViewIds.tv_address) == "幸福路1号" }

        // Another address is picked from the address list.
        order.findViewById<View>(ViewIds.rl_address)!!.performClick()
        val addresses = AppHost.next(order, AddressListActivity::class.java).get()
        clickRow(addresses, "李四")
        // The address list finishes after the tap; handing its result to the form shows 李四's
        // address at once.
        returnResult(order, addresses)
        assertEquals("光明街2号", order.text(ViewIds.tv_address))
        order.findViewById<EditText>(ViewIds.et_remark)!!.setText("请用纸箱包装")
        // Paying places an unpaid order on the server and closes the form.
        order.findViewById<View>(ViewIds.tv_now_pay)!!.performClick()
        AppHost.settle { order.isFinishing }

        // Found by product id among the buyer's orders; the receiver, remark and 88.00 are what
        // the form sent.
        val placed = myOrders().single { it["productId"].asString == id.toString() }
        assertEquals("李四", placed["receiverName"].asString)
        assertEquals("请用纸箱包装", placed["orderComment"].asString)
        assertEquals("88.00", placed["totalAmount"].asString)
        // The pay request went to WeChat, carrying the order's prepay id and the order id.
        val toWeChat = shadowOf(order).nextStartedActivity
        // The next activity started from the form is the hand-off to WeChat's package.
        assertEquals("com.tencent.mm", toWeChat.component?.packageName)
        // Rebuilding a PayReq from the intent extras recovers the fields the app sent.
        val request = PayReq().apply { fromBundle(toWeChat.extras) }
        assertEquals(placed["prepayId"].asString, request.prepayId)
        assertEquals(placed["id"].asString, request.extData)

        // WeChat answers (the user left the payment) with the pay response, echoing extData.
        answerFromWeChat(PayResp().apply {
            // A cancel answer, with prepayId and extData echoed back from the request.
            errCode = BaseResp.ErrCode.ERR_USER_CANCEL
            prepayId = request.prepayId
            extData = request.extData
        })
        // The SDK message starts WXPayEntryActivity, which shows 取消支付 for ERR_USER_CANCEL.
        val result = AppHost.next(order, WXPayEntryActivity::class.java).get()
        assertEquals("取消支付", result.text(ViewIds.tv_pay_result))
        // Tapping the result asks the server about the order; since nothing was paid it shows 未支付,
        // and the order's status stays 0.
        result.findViewById<View>(ViewIds.tv_pay_result)!!.performClick()
        AppHost.settle { result.text(ViewIds.tv_pay_result) == "未支付" }
        assertEquals(0, myOrders().single { it["id"] == placed["id"] }["status"].asInt)
    }

    @Test
    fun theChatOpensWithTheSellerAndWithACommenter() {
        val seller = AppHost.account()
        val title = unique("吉他")
        val id = AppHost.addGoods(seller.token, title, "1")
        val commenter = AppHost.account()
        comment(commenter, id, "琴弦是新换的吗")
        val buyer = AppHost.account()
        val main = AppHost.hub()
        AppHost.login(main, "我的", buyer.phone)
        val detail = openGoods(main, title)
        // Both the price and the comment being shown mark the detail and its comments as loaded.
        AppHost.settle { detail.text(ViewIds.tv_price) != null && AppHost.find(detail, "琴弦是新换的吗") != null }

        AppHost.click(detail, "聊一聊")
        val withSeller = AppHost.next(detail, UIKitChatActivity::class.java).get()
        // The chat is keyed by the seller's username and titled with the seller's name.
        assertEquals(seller.username, withSeller.intent.getStringExtra(UIKitChatActivity.KEY_CONVERSATION_ID))
        assertEquals(seller.name, (withSeller.window.decorView.findViewWithTag<TextView>(UIKitChatFragment.TAG_TITLE)).text.toString())

        // Tapping the avatar on a comment row opens a chat with that comment's author.
        AppHost.rowOf(detail, "琴弦是新换的吗", wait = true).findViewById<View>(ViewIds.iv_head)!!.performClick()
        AppHost.settle()
        val withCommenter = AppHost.next(detail, UIKitChatActivity::class.java).get()
        assertEquals(commenter.username, withCommenter.intent.getStringExtra(UIKitChatActivity.KEY_CONVERSATION_ID))
        assertEquals(commenter.name, (withCommenter.window.decorView.findViewWithTag<TextView>(UIKitChatFragment.TAG_TITLE)).text.toString())
    }

    // ---------------------------------------------------------------- set-up on the server

    private fun comment(author: AppHost.Account, goodsId: Long, text: String) {
        // Added through the API with the author's token, before any screen shows the goods.
        AppHost.ok("product_comments/yxxjProductComments/productCommentsAdd", mapOf("productId" to goodsId, "content" to text), author.token)
    }

    // ---------------------------------------------------------------- the server's state, with the app's own token

    private fun isFavourite(id: Long) =
        AppHost.ok("product_info/yxxjProductInfo/getProductIsFavorites", mapOf("id" to id), AppHost.appToken())["result"].asBoolean

    /**
     * Fetched without a token; the message test relies on the newest comment coming first.
     */
    private fun comments(id: Long) = AppHost.ok("product_comments/yxxjProductComments/getProductCommentsList",
        mapOf("productId" to id))["result"].asJsonObject["records"].asJsonArray.map { it.asJsonObject["content"].asString }

    /**
     * pageSize 100, so one call holds all of the buyer's orders that the tests look up.
     */
    private fun myOrders() = AppHost.ok("order/yxxjOrder/getMyOrderList", mapOf("pageNum" to 1, "pageSize" to 100), AppHost.appToken())["result"]
        .asJsonObject["records"].asJsonArray.map { it.asJsonObject }

    // ---------------------------------------------------------------- driving the screens

    private fun unique(name: String) = name + (System.nanoTime() / 1000 % 1_000_000)

    /**
     * Null when the view is missing or its text is empty, so waiting for text != null waits for
     * content to arrive.
     */
    private fun Activity.text(id: Int): String? = findViewById<TextView>(id)?.text?.toString()?.takeIf { it.isNotEmpty() }

    /**
     * The image paths held by the banner's adapter, in order.
     */
    private fun GoodsDetailActivity.banners(): List<String?> =
        findViewById<top.brarinia.jishi.widget.banner.HomeBannerView>(ViewIds.bannerView)!!.mAdapter.data.map { it.imagePath }

    /** Taps the list row that shows [text], once shown, as a finger on that row would. */
    private fun clickRow(activity: Activity, text: String) {
        // Waits for the row to show, taps it and lets the work the tap started run.
        AppHost.rowOf(activity, text, wait = true).performClick()
        AppHost.settle()
    }

    /** From the hub: the market, the first class (数码产品), and the goods [title] in its grid. */
    private fun openGoods(main: MainActivity, title: String): Activity {
        // Always through 数码产品, the first class, so only goods of class "1" can be reached this
        // way.
        AppHost.click(main, "集市")
        val market = AppHost.next(main, MarketActivity::class.java).get()
        clickRow(market, "数码产品")
        val content = AppHost.next(market, MarketContentActivity::class.java).get()
        clickRow(content, title)
        return AppHost.next(content, GoodsDetailActivity::class.java).get()
    }

    /** Once the list has been at rest for a second, the user pulls it up at its end, which asks for the next page. */
    private fun pullUp(activity: Activity) {
        val layout = activity.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)!!
        // Counts consecutive checks with the layout idle; any other state resets the count to 0,
        // and ten in a row end the wait.
        var restingFor = 0
        AppHost.settle { restingFor = if (layout.state == RefreshState.None) restingFor + 1 else 0; restingFor >= 10 }
        // autoLoadMore must report that it started loading the next page.
        assertTrue(layout.autoLoadMore())
    }

    /** Hands [called]'s result back to [caller], as the platform does when [called] finishes. */
    private fun returnResult(caller: Activity, called: Activity) {
        // Only a finished screen has a result to hand back.
        assertTrue(called.isFinishing)
        // The caller receives the result for the called screen's own intent, with that screen's
        // result code and data.
        shadowOf(caller).receiveResult(called.intent, shadowOf(called).resultCode, shadowOf(called).resultIntent)
        AppHost.settle()
    }

    /**
     * The device has WeChat: a package com.tencent.mm signed with the certificate the WeChat SDK
     * checks for, naming its pay entry in its metadata as WeChat does. It pays nothing (billing is
     * not served); the test answers in its place through [answerFromWeChat].
     */
    private fun installWeChat() {
        // The constant is private and static in the SDK, so it is read by reflection with
        // get(null).
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        // PackageInfo.signatures is deprecated on newer API levels, yet it is the field set here.
        @Suppress("DEPRECATION")
        val info = PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.StandInPayEntry") }
            }
        }
        // Registered with Robolectric's package manager, so lookups for com.tencent.mm find this
        // package with this signature.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    /** WeChat's answer to the app's pay entry, sent through the SDK's own message channel. */
    private fun answerFromWeChat(resp: PayResp) {
        val app = RuntimeEnvironment.getApplication()
        // Addressed to this app's own WXPayEntryActivity, which is where the SDK delivers WeChat's
        // answers.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp"
            // The PayResp writes its fields, echoed extData included, into the bundle, and the
            // token key travels alongside them.
            bundle = Bundle().also { resp.toBundle(it) }.apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
    }
}
