package top.brarinia.jishi

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import top.brarinia.jishi.ui.house.HGDetailActivity
import java.io.ByteArrayInputStream
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import top.brarinia.jishi.ui.house.AddHGActivity
import top.brarinia.jishi.ui.house.adapter.UploadImgAdapter
import user.UserManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import top.brarinia.jishi.base.BaseDialogFragment
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.ui.house.HGListFragment
import top.brarinia.jishi.ui.house.HouseGoodsActivity
import top.brarinia.jishi.ui.house.HouseGoodsFragment
import top.brarinia.jishi.ui.house.adapter.HouseGoodsAdapter
import top.brarinia.jishi.ui.user.login.LoginActivity

/** My goods (J20 to J23), from the hub's "闲置" entry. */
@RunWith(RobolectricTestRunner::class)
class HouseGoodsTest {

    @Before
    fun freshProcess() {
        ShadowLog.stream = System.out
        // Each test is a new start of the app, but the sandbox keeps static state and restarts the
        // clock: the dialogs' "same dialog again within 500 ms" guard would then refuse the first
        // dialog of a test, as if the last one of the previous test had just been shown.
        BaseDialogFragment::class.java.getDeclaredField("lastTag").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun myGoodsAreListedByStatusPagedAndReloadedOnReturn() {
        val seller = AppHost.register()
        val token = token(seller)
        val listed = (1..11).map { addGoods(token, "闲置$it", delivery = "2") }
        val down = addGoods(token, "下架的台灯")
        api("product_info/yxxjProductInfo/upOrDownProduct", mapOf("id" to down, "productStatus" to 2), token)

        val controller = loginTo(AppHost.hub(), "闲置", seller)
        val house = controller.get()
        assertTrue(house is HouseGoodsActivity)

        // The listed tab: the first page of 10, newest first, then the next page on pulling up.
        val listedTab = list(house, 1)
        settle { titles(listedTab).size == 10 }
        assertEquals((11 downTo 2).map { "闲置$it" }, titles(listedTab))
        listedTab.requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)!!.autoLoadMore()
        settle { titles(listedTab).size == 11 }
        assertEquals("闲置1", titles(listedTab).last())

        // Away from the screen a buyer orders one; back on it, the list is read again.
        controller.pause().stop()
        val buyer = token(AppHost.register())
        api("order/yxxjOrder/orderAdd", mapOf("productId" to listed[10], "orderComment" to ""), buyer)
        controller.restart().start().resume()
        settle { titles(listedTab) == (10 downTo 1).map { "闲置$it" } }

        // The other tabs: sold, and not listed.
        clickTab(house, "已售出")
        settle { titles(list(house, 3)) == listOf("闲置11") }
        clickTab(house, "已下架")
        settle { titles(list(house, 2)) == listOf("下架的台灯") }
    }

    @Test
    fun aGoodsIsAddedWithPickersTwoDecimalPriceAndEightPhotos() {
        val seller = AppHost.register()
        val controller = loginTo(AppHost.hub(), "闲置", seller)
        val house = controller.get()
        val listedTab = list(house, 1)
        settle { listedTab.requireView().findViewById<View>(ViewIds.tv_empty)!!.visibility == View.VISIBLE }

        tap(listedTab.requireView().findViewById(ViewIds.btn_add)!!)
        val addIntent = shadowOf(house).peekNextStartedActivity()
        controller.pause().stop()
        val add = AppHost.next(house, AddHGActivity::class.java).get()

        tap(add.findViewById(ViewIds.ll_hg_type)!!)
        pick("家用电器")
        tap(add.findViewById(ViewIds.ll_hg_newness)!!)
        pick("八成新")
        add.findViewById<EditText>(ViewIds.et_hg_title)!!.setText("九阳豆浆机")
        // Typed key by key: the third decimal is refused.
        val price = add.findViewById<EditText>(ViewIds.et_price)!!
        "12.345".forEach { price.text.append(it) }
        assertEquals("12.34", price.text.toString())
        add.findViewById<EditText>(ViewIds.et_hg_desc)!!.setText("用过三次，配件齐全")
        tap(add.findViewById(ViewIds.rb_btn_face)!!)

        // Eight photos from the gallery; a ninth is refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val photos = add.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        for (n in 1..8) {
            tap(add.findViewById(ViewIds.iv_plus)!!)
            tap(add, "相册")
            answerGallery(add, n)
            settle { (photos.adapter as UploadImgAdapter).data.size == n }
        }
        tap(add.findViewById(ViewIds.iv_plus)!!)
        assertEquals("最多只能上传8张图片", lastToast())
        assertEquals(null, AppHost.dialog())

        val uploads = AppHost.server.log().count { it.startsWith("stored upload product_info/") }
        tap(add.findViewById(ViewIds.tv_submit)!!)
        settle { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        val mine = AppHost.api("product_info/yxxjProductInfo/getMyProductList", mapOf("pageNum" to 1),
            UserManager.getUserInfo()!!.token)["result"].asJsonObject["records"].asJsonArray.single().asJsonObject
        assertEquals("九阳豆浆机", mine["productTitle"].asString)
        assertEquals("12.34", mine["productPrice"].asString)
        assertEquals("2", mine["classId"].asString)
        assertEquals("8", mine["productFineness"].asString)
        assertEquals("2", mine["productDelivery"].asString)
        assertEquals("用过三次，配件齐全", mine["productDesc"].asString)
        val imgs = mine["productImgs"].asString.split(",")
        assertEquals(8, imgs.size)
        assertTrue(imgs.all { it.startsWith(AppHost.server.baseUrl() + "sys/common/static/product_info/") })
        assertEquals(uploads + 8, AppHost.server.log().count { it.startsWith("stored upload product_info/") })

        // Back on my goods, the new goods is listed.
        shadowOf(house).receiveResult(addIntent, Activity.RESULT_OK, null)
        controller.restart().start().resume()
        settle { titles(listedTab) == listOf("九阳豆浆机") }
    }

    @Test
    fun aGoodsTakenDownIsEditedInTheFormFilledFromTheServer() {
        val seller = AppHost.register()
        val token = token(seller)
        val id = addGoods(token, "旧书桌", price = "80.50")
        api("product_info/yxxjProductInfo/upOrDownProduct", mapOf("id" to id, "productStatus" to 2), token)
        val controller = loginTo(AppHost.hub(), "闲置", seller)
        val house = controller.get()
        clickTab(house, "已下架")
        val downTab = list(house, 2)
        settle { titles(downTab) == listOf("旧书桌") }

        val (_, detail) = leaveFor(controller, HGDetailActivity::class.java) { clickRow(downTab, "旧书桌") }
        settle { AppHost.find(detail, "编辑") != null }
        tap(detail, "编辑")
        assertTrue(detail.isFinishing)
        val edit = AppHost.next(detail, AddHGActivity::class.java).get()

        // The form holds the goods as the server has it.
        settle { edit.findViewById<EditText>(ViewIds.et_hg_title)!!.text.toString() == "旧书桌" }
        assertEquals("数码产品", edit.findViewById<TextView>(ViewIds.tv_hg_type)!!.text.toString())
        assertEquals("九成新", edit.findViewById<TextView>(ViewIds.tv_hg_newness)!!.text.toString())
        assertEquals("80.50", edit.findViewById<EditText>(ViewIds.et_price)!!.text.toString())
        assertEquals("旧书桌 的描述", edit.findViewById<EditText>(ViewIds.et_hg_desc)!!.text.toString())
        assertTrue(edit.findViewById<RadioButton>(ViewIds.rb_btn_mail)!!.isChecked)
        val photos = (edit.findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter as UploadImgAdapter).data
        assertEquals(1, photos.size)

        // A new title, price and newness, saved under the same id with the photo already stored.
        val uploads = AppHost.server.log().count { it.startsWith("stored upload") }
        edit.findViewById<EditText>(ViewIds.et_hg_title)!!.setText("实木书桌")
        edit.findViewById<EditText>(ViewIds.et_price)!!.setText("75")
        tap(edit.findViewById(ViewIds.ll_hg_newness)!!)
        pick("七成新")
        tap(edit.findViewById(ViewIds.tv_submit)!!)
        settle { edit.isFinishing }

        val goods = AppHost.api("product_info/yxxjProductInfo/productDetail", mapOf("id" to id),
            UserManager.getUserInfo()!!.token)["result"].asJsonObject
        assertEquals("实木书桌", goods["productTitle"].asString)
        assertEquals("75.00", goods["productPrice"].asString)
        assertEquals("7", goods["productFineness"].asString)
        assertEquals(photos.single().path, goods["productImgs"].asString)
        assertEquals(uploads, AppHost.server.log().count { it.startsWith("stored upload") })
        assertEquals(1, AppHost.api("product_info/yxxjProductInfo/getMyProductList", mapOf("pageNum" to 1),
            UserManager.getUserInfo()!!.token)["result"].asJsonObject["total"].asInt)
    }

    @Test
    fun ownGoodsDetailTakesDownLaunchesAndDeletes() {
        val seller = AppHost.register()
        val token = token(seller)
        val lamp = addGoods(token, "落地灯")
        val chair = addGoods(token, "折叠椅", delivery = "2")
        api("product_info/yxxjProductInfo/upOrDownProduct", mapOf("id" to chair, "productStatus" to 2), token)
        val controller = loginTo(AppHost.hub(), "闲置", seller)
        val house = controller.get()
        val listedTab = list(house, 1)
        settle { titles(listedTab) == listOf("落地灯") }

        // Listed: the detail shows the goods and offers to take it down.
        var (request, detail) = leaveFor(controller, HGDetailActivity::class.java) { clickRow(listedTab, "落地灯") }
        settle { AppHost.find(detail, "¥20.00") != null }
        for (text in listOf("落地灯", "落地灯 的描述", "数码产品", "邮寄", "已上架", "下架")) assertTrue(text, AppHost.find(detail, text) != null)
        for (text in listOf("上架", "删除", "编辑")) assertEquals(text, null, AppHost.find(detail, text))
        tap(detail, "下架")
        settle { detail.isFinishing }
        assertEquals(2, goods(lamp)["productStatus"].asInt)
        comeBack(controller, request, detail)
        settle { titles(listedTab).isEmpty() }

        // Not listed: launch it again.
        clickTab(house, "已下架")
        val downTab = list(house, 2)
        settle { titles(downTab) == listOf("折叠椅", "落地灯") }
        leaveFor(controller, HGDetailActivity::class.java) { clickRow(downTab, "落地灯") }.let { request = it.first; detail = it.second }
        settle { AppHost.find(detail, "已下架") != null }
        for (text in listOf("上架", "删除", "编辑")) assertTrue(text, AppHost.find(detail, text) != null)
        tap(detail, "上架")
        settle { detail.isFinishing }
        assertEquals(1, goods(lamp)["productStatus"].asInt)
        comeBack(controller, request, detail)
        settle { titles(downTab) == listOf("折叠椅") }

        // And delete the other one.
        leaveFor(controller, HGDetailActivity::class.java) { clickRow(downTab, "折叠椅") }.let { request = it.first; detail = it.second }
        settle { AppHost.find(detail, "当面交易") != null }
        tap(detail, "删除")
        settle { detail.isFinishing }
        assertEquals(false, AppHost.api("product_info/yxxjProductInfo/productDetail", mapOf("id" to chair))["success"].asBoolean)
        comeBack(controller, request, detail)
        settle { titles(downTab).isEmpty() }
    }

    // ---------------------------------------------------------------- helpers

    companion object {
        const val PASSWORD = "secret123"
        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
    }

    private fun api(path: String, body: Map<String, Any?>, token: String): JsonObject =
        AppHost.api(path, body, token).also { check(it["success"].asBoolean) { "$path: $it" } }

    /** Set-up only: a session of another device (it ends the app's own session of the same account). */
    private fun token(phone: String): String =
        AppHost.api("sys/mLogin", mapOf("account" to phone, "password" to PASSWORD))["result"].asJsonObject["token"].asString

    private fun addGoods(token: String, title: String, price: String = "20.00", delivery: String = "1"): Long {
        val img = AppHost.server.baseUrl() + AppHost.server.storeFile("product_info", "$title.png".hashCode().toString() + ".png", PNG)
        val answer = api("product_info/yxxjProductInfo/productAdd", mapOf("classId" to "1", "productTitle" to title,
            "productDesc" to "$title 的描述", "productFineness" to "9", "productDelivery" to delivery, "productPrice" to price,
            "productImg" to img, "productImgs" to img), token)
        return answer["result"].asString.toLong()
    }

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


    /** Taps a view (or the nearest ancestor that takes taps), after the taps' debounce time. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var v = view
        while (!v.hasOnClickListeners() && !v.isClickable) v = v.parent as View
        v.performClick()
        settle { true }
    }

    private fun tap(activity: Activity, text: String) =
        tap(checkNotNull(AppHost.find(activity, text)) { "no \"$text\" on ${activity.javaClass.simpleName}" })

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

    /** The system picker's answer to the gallery request: a picture of the device's gallery. */
    private fun answerGallery(activity: Activity, n: Int) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A${System.nanoTime()}$n")
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(PNG))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle { true }
    }

    /** The text of the last toast (TipsToast shows its own view). */
    private fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.let { AppHost.texts(it).firstOrNull() }


    private fun goods(id: Long): JsonObject =
        AppHost.api("product_info/yxxjProductInfo/productDetail", mapOf("id" to id))["result"].asJsonObject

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

    /** Taps the row of a goods in a list page. */
    private fun clickRow(f: HGListFragment, title: String) {
        val position = titles(f).indexOf(title)
        check(position >= 0) { "no $title in ${titles(f)}" }
        val recycler = recycler(f)
        recycler.scrollToPosition(position)
        settle { recycler.findViewHolderForAdapterPosition(position) != null }
        tap(recycler.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** A tab's title is a label inside the tab's view, which takes the tap. */
    private fun clickTab(activity: Activity, title: String) {
        (checkNotNull(AppHost.find(activity, title)) { "no tab $title" }.parent as View).performClick()
        settle { true }
    }

    /** The list page of a status on the my-goods screen. */
    private fun list(house: Activity, status: Int): HGListFragment {
        val tabs = (house as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HouseGoodsFragment>().single()
        return tabs.childFragmentManager.fragments.filterIsInstance<HGListFragment>()
            .single { it.requireArguments().getInt("house_goods_type_key") == status }
    }

    private fun recycler(f: Fragment): RecyclerView = f.requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!

    private fun titles(f: Fragment): List<String> =
        ((recycler(f).adapter as HouseGoodsAdapter).data as List<Product>).map { it.productTitle.orEmpty() }
}
