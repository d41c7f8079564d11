/*
 * Drives the my-goods screen under Robolectric, reached from the hub's 闲置 entry. Each test
 * registers a seller and sets up goods and status changes straight through the server API. It then
 * checks what the tabs, the add and edit form and the detail screen show, and what the server
 * holds afterwards. Tabs are found by list(), which picks the HGListFragment whose
 * house_goods_type_key argument matches a status: 1 listed, 2 taken down, 3 sold, as the tests use
 * them. titles() reads that fragment's adapter data. The activity controller is paused, stopped
 * and restarted by hand, so that returning to the screen makes it load its list again.
 */
package top.brarinia.jishi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.ui.house.AddHGActivity
import top.brarinia.jishi.ui.house.HGDetailActivity
import top.brarinia.jishi.ui.house.HGListFragment
import top.brarinia.jishi.ui.house.HouseGoodsActivity
import top.brarinia.jishi.ui.house.HouseGoodsFragment
import top.brarinia.jishi.ui.house.adapter.HouseGoodsAdapter
import top.brarinia.jishi.ui.house.adapter.UploadImgAdapter
import user.UserManager

/** My goods, from the hub's "闲置" entry. */
@RunWith(RobolectricTestRunner::class)
class HouseGoodsTest {

    /**
     * Runs before every test; each test also registers its own seller, so the exact title lists
     * asserted below hold only that seller's goods.
     */
    @Before
    fun freshProcess() = AppHost.freshProcess()

    @Test
    fun myGoodsAreListedByStatusPagedAndReloadedOnReturn() {
        // All set-up goes through the API with the seller's token before any screen opens, so the
        // first load already sees it.
        val seller = AppHost.register()
        val token = AppHost.token(seller)
        // Ids come back in creation order, so listed[10] is 闲置11, the newest, which a buyer orders
        // later.
        val listed = (1..11).map { AppHost.addGoods(token, "闲置$it", delivery = "2") }
        val down = AppHost.addGoods(token, "下架的台灯")
        // productStatus 2 takes the lamp down; the test expects it only on the 已下架 tab,
        // list(house, 2).
        AppHost.ok("product_info/yxxjProductInfo/upOrDownProduct", mapOf("id" to down, "productStatus" to 2), token)

        // The controller is kept so the test can pause, stop and restart the screen itself later
        // on.
        val controller = AppHost.loginTo(AppHost.hub(), "闲置", seller)
        val house = controller.get()
        assertTrue(house is HouseGoodsActivity)

        // The listed tab: the first page of 10, newest first, then the next page on pulling up.
        val listedTab = list(house, 1)
        // Pages hold 10: of the eleven listed goods, page 1 is 闲置11 down to 闲置2, and the lamp that
        // was taken down is not among them.
        AppHost.settle { titles(listedTab).size == 10 }
        assertEquals((11 downTo 2).map { "闲置$it" }, titles(listedTab))
        // Loading more fetches page 2, which holds only 闲置1, so the list grows from 10 to 11 by
        // appending.
        listedTab.requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)!!.autoLoadMore()
        AppHost.settle { titles(listedTab).size == 11 }
        assertEquals("闲置1", titles(listedTab).last())

        // Away from the screen a buyer orders one; back on it, the list is read again.
        controller.pause().stop()
        // The screen was stopped first, so the later restart, start and resume is a real return,
        // which is what makes the list load again.
        val buyer = AppHost.token(AppHost.register())
        // Ordering 闲置11 from a second account takes it off the listed tab and onto 已售出.
        AppHost.ok("order/yxxjOrder/orderAdd", mapOf("productId" to listed[10], "orderComment" to ""), buyer)
        controller.restart().start().resume()
        // The reload replaces the list instead of appending to it: exactly ten titles, 闲置10 down
        // to 闲置1, which also shows paging started over at page 1.
        AppHost.settle { titles(listedTab) == (10 downTo 1).map { "闲置$it" } }

        // The other tabs: sold, and not listed.
        AppHost.clickTab(house, "已售出")
        // Status 3 is the sold tab, and the ordered goods is its only entry.
        AppHost.settle { titles(list(house, 3)) == listOf("闲置11") }
        AppHost.clickTab(house, "已下架")
        AppHost.settle { titles(list(house, 2)) == listOf("下架的台灯") }
    }

    @Test
    fun aGoodsIsAddedWithPickersTwoDecimalPriceAndEightPhotos() {
        val seller = AppHost.register()
        val controller = AppHost.loginTo(AppHost.hub(), "闲置", seller)
        val house = controller.get()
        val listedTab = list(house, 1)
        // A new seller has no goods, so the empty view showing marks the first load as done before
        // add is tapped.
        AppHost.settle { listedTab.requireView().findViewById<View>(ViewIds.tv_empty)!!.visibility == View.VISIBLE }

        AppHost.tapLater(listedTab.requireView().findViewById(ViewIds.btn_add)!!)
        // Peeking leaves the intent in the queue and keeps a reference to it here; it is handed
        // back with RESULT_OK at the end.
        val addIntent = shadowOf(house).peekNextStartedActivity()
        // Stopped as it would be under the form, so resuming it later makes it reload.
        controller.pause().stop()
        val add = AppHost.next(house, AddHGActivity::class.java).get()

        AppHost.tapLater(add.findViewById(ViewIds.ll_hg_type)!!)
        // The picked 家用电器 and 八成新 come back from the server below as classId "2" and
        // productFineness "8".
        AppHost.pick("家用电器")
        AppHost.tapLater(add.findViewById(ViewIds.ll_hg_newness)!!)
        AppHost.pick("八成新")
        add.findViewById<EditText>(ViewIds.et_hg_title)!!.setText("九阳豆浆机")
        // Typed key by key: the third decimal is refused.
        val price = add.findViewById<EditText>(ViewIds.et_price)!!
        "12.345".forEach { price.text.append(it) }
        // Each appended key passes the field's input rule on its own: after 1, 2, ., 3 and 4, the
        // 5 would be a third decimal and is dropped.
        assertEquals("12.34", price.text.toString())
        add.findViewById<EditText>(ViewIds.et_hg_desc)!!.setText("用过三次，配件齐全")
        // Face-to-face delivery, which the test expects the server to store as productDelivery
        // "2".
        AppHost.tapLater(add.findViewById(ViewIds.rb_btn_face)!!)

        // Eight photos from the gallery; a ninth is refused.
        AppHost.allowGallery()
        val photos = add.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        // Each round taps the plus, chooses 相册, answers with one PNG and waits until the adapter
        // holds n photos, so the next round starts from a known count.
        for (n in 1..8) {
            AppHost.tapLater(add.findViewById(ViewIds.iv_plus)!!)
            AppHost.tapLater(add, "相册")
            answerGallery(add, n)
            AppHost.settle { (photos.adapter as UploadImgAdapter).data.size == n }
        }
        // With eight photos, the ninth tap only shows the limit toast and opens no chooser dialog.
        AppHost.tapLater(add.findViewById(ViewIds.iv_plus)!!)
        assertEquals("最多只能上传8张图片", AppHost.lastToast())
        assertEquals(null, AppHost.dialog())

        // Counted before submitting, so the check after the save needs exactly eight new uploads,
        // whatever the log already held.
        val uploads = AppHost.server.log().count { it.startsWith("stored upload product_info/") }
        AppHost.tapLater(add.findViewById(ViewIds.tv_submit)!!)
        // The form finishes itself with RESULT_OK once the save has gone through.
        AppHost.settle { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        // Read back with the logged-in user's token; single() also proves that the seller now has
        // exactly one goods.
        val mine = AppHost.api("product_info/yxxjProductInfo/getMyProductList", mapOf("pageNum" to 1),
            UserManager.getUserInfo()!!.token)["result"].asJsonObject["records"].asJsonArray.single().asJsonObject
        assertEquals("九阳豆浆机", mine["productTitle"].asString)
        assertEquals("12.34", mine["productPrice"].asString)
        assertEquals("2", mine["classId"].asString)
        assertEquals("8", mine["productFineness"].asString)
        assertEquals("2", mine["productDelivery"].asString)
        assertEquals("用过三次，配件齐全", mine["productDesc"].asString)
        // productImgs is one comma-joined string; each part must be a server URL under static
        // product_info/, not a local URI.
        val imgs = mine["productImgs"].asString.split(",")
        assertEquals(8, imgs.size)
        assertTrue(imgs.all { it.startsWith(AppHost.server.baseUrl() + "sys/common/static/product_info/") })
        assertEquals(uploads + 8, AppHost.server.log().count { it.startsWith("stored upload product_info/") })

        // Back on my goods, the new goods is listed.
        shadowOf(house).receiveResult(addIntent, Activity.RESULT_OK, null)
        // The saved intent has just been answered with RESULT_OK, and the restart makes the listed
        // tab load again and show the new goods.
        controller.restart().start().resume()
        AppHost.settle { titles(listedTab) == listOf("九阳豆浆机") }
    }

    @Test
    fun aGoodsTakenDownIsEditedInTheFormFilledFromTheServer() {
        val seller = AppHost.register()
        val token = AppHost.token(seller)
        // Added at 80.50 and then taken down, since the detail offers 编辑 only for goods that are
        // not listed, as the last test checks.
        val id = AppHost.addGoods(token, "旧书桌", price = "80.50")
        AppHost.ok("product_info/yxxjProductInfo/upOrDownProduct", mapOf("id" to id, "productStatus" to 2), token)
        val controller = AppHost.loginTo(AppHost.hub(), "闲置", seller)
        val house = controller.get()
        AppHost.clickTab(house, "已下架")
        val downTab = list(house, 2)
        AppHost.settle { titles(downTab) == listOf("旧书桌") }

        // The second part of leaveFor's pair is the controller of the detail screen that tapping
        // the row opened.
        val detail = AppHost.leaveFor(controller, HGDetailActivity::class.java) { clickRow(downTab, "旧书桌") }.second.get()
        AppHost.settle { AppHost.find(detail, "编辑") != null }
        AppHost.tapLater(detail, "编辑")
        // The detail closes itself as soon as 编辑 is tapped.
        assertTrue(detail.isFinishing)
        val edit = AppHost.next(detail, AddHGActivity::class.java).get()

        // The form holds the goods as the server has it.
        AppHost.settle { edit.findViewById<EditText>(ViewIds.et_hg_title)!!.text.toString() == "旧书桌" }
        // The form fills from the server after it opens; once the title has arrived, the other
        // fields are read at once, and the test expects 数码产品, 九成新 and mail delivery for this
        // goods.
        assertEquals("数码产品", edit.findViewById<TextView>(ViewIds.tv_hg_type)!!.text.toString())
        assertEquals("九成新", edit.findViewById<TextView>(ViewIds.tv_hg_newness)!!.text.toString())
        // The price keeps the server's two decimals: 80.50, not 80.5.
        assertEquals("80.50", edit.findViewById<EditText>(ViewIds.et_price)!!.text.toString())
        assertEquals("旧书桌 的描述", edit.findViewById<EditText>(ViewIds.et_hg_desc)!!.text.toString())
        assertTrue(edit.findViewById<RadioButton>(ViewIds.rb_btn_mail)!!.isChecked)
        val photos = (edit.findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter as UploadImgAdapter).data
        // One photo comes back already stored; its path is compared with the server's after
        // saving.
        assertEquals(1, photos.size)

        // A new title, price and newness, saved under the same id with the photo already stored.
        val uploads = AppHost.server.log().count { it.startsWith("stored upload") }
        edit.findViewById<EditText>(ViewIds.et_hg_title)!!.setText("实木书桌")
        // Typed as 75; the server gives it back as 75.00.
        edit.findViewById<EditText>(ViewIds.et_price)!!.setText("75")
        AppHost.tapLater(edit.findViewById(ViewIds.ll_hg_newness)!!)
        AppHost.pick("七成新")
        AppHost.tapLater(edit.findViewById(ViewIds.tv_submit)!!)
        AppHost.settle { edit.isFinishing }

        val goods = AppHost.api("product_info/yxxjProductInfo/productDetail", mapOf("id" to id),
            UserManager.getUserInfo()!!.token)["result"].asJsonObject
        assertEquals("实木书桌", goods["productTitle"].asString)
        assertEquals("75.00", goods["productPrice"].asString)
        assertEquals("7", goods["productFineness"].asString)
        // The image list is the existing photo's path alone, so the edit reuses what is already
        // stored.
        assertEquals(photos.single().path, goods["productImgs"].asString)
        // The count covers every stored upload, not only product_info/, and it is unchanged, so
        // the save uploaded nothing.
        assertEquals(uploads, AppHost.server.log().count { it.startsWith("stored upload") })
        // total stays 1: the form updated the goods under its id instead of adding a second one.
        assertEquals(1, AppHost.api("product_info/yxxjProductInfo/getMyProductList", mapOf("pageNum" to 1),
            UserManager.getUserInfo()!!.token)["result"].asJsonObject["total"].asInt)
    }

    @Test
    fun ownGoodsDetailTakesDownLaunchesAndDeletes() {
        val seller = AppHost.register()
        val token = AppHost.token(seller)
        // The lamp stays listed with default delivery; the chair uses delivery "2" and is taken
        // down at once.
        val lamp = AppHost.addGoods(token, "落地灯")
        val chair = AppHost.addGoods(token, "折叠椅", delivery = "2")
        AppHost.ok("product_info/yxxjProductInfo/upOrDownProduct", mapOf("id" to chair, "productStatus" to 2), token)
        val controller = AppHost.loginTo(AppHost.hub(), "闲置", seller)
        val house = controller.get()
        val listedTab = list(house, 1)
        AppHost.settle { titles(listedTab) == listOf("落地灯") }

        // Listed: the detail shows the goods and offers to take it down.
        var (request, detail) = AppHost.leaveFor(controller, HGDetailActivity::class.java) { clickRow(listedTab, "落地灯") }.let { it.first to it.second.get() }
        // request and detail are vars so the later sections can reassign them; a goods added
        // without a price is expected to show ¥20.00, which marks the detail as loaded.
        AppHost.settle { AppHost.find(detail, "¥20.00") != null }
        // A listed goods offers only 下架; 上架, 删除 and 编辑 must all be absent.
        for (text in listOf("落地灯", "落地灯 的描述", "数码产品", "邮寄", "已上架", "下架")) assertTrue(text, AppHost.find(detail, text) != null)
        for (text in listOf("上架", "删除", "编辑")) assertEquals(text, null, AppHost.find(detail, text))
        AppHost.tapLater(detail, "下架")
        AppHost.settle { detail.isFinishing }
        // The server holds status 2 after 下架.
        assertEquals(2, AppHost.goods(lamp)["productStatus"].asInt)
        // comeBack hands the detail's result to the my-goods screen for this request, and the
        // listed tab then empties.
        AppHost.comeBack(controller, request, detail)
        AppHost.settle { titles(listedTab).isEmpty() }

        // Not listed: launch it again.
        AppHost.clickTab(house, "已下架")
        val downTab = list(house, 2)
        // Newest created first: 折叠椅 before 落地灯, although the lamp was the later one taken down.
        AppHost.settle { titles(downTab) == listOf("折叠椅", "落地灯") }
        AppHost.leaveFor(controller, HGDetailActivity::class.java) { clickRow(downTab, "落地灯") }.let { request = it.first; detail = it.second.get() }
        AppHost.settle { AppHost.find(detail, "已下架") != null }
        // A goods that is taken down offers 上架, 删除 and 编辑.
        for (text in listOf("上架", "删除", "编辑")) assertTrue(text, AppHost.find(detail, text) != null)
        AppHost.tapLater(detail, "上架")
        AppHost.settle { detail.isFinishing }
        // Status 1 again after 上架, and the lamp leaves the 已下架 tab.
        assertEquals(1, AppHost.goods(lamp)["productStatus"].asInt)
        AppHost.comeBack(controller, request, detail)
        AppHost.settle { titles(downTab) == listOf("折叠椅") }

        // And delete the other one.
        AppHost.leaveFor(controller, HGDetailActivity::class.java) { clickRow(downTab, "折叠椅") }.let { request = it.first; detail = it.second.get() }
        // 当面交易 is what delivery "2" shows, so this confirms the chair's detail is loaded.
        AppHost.settle { AppHost.find(detail, "当面交易") != null }
        AppHost.tapLater(detail, "删除")
        AppHost.settle { detail.isFinishing }
        // Asked without a token, the detail for the deleted id reports success false.
        assertEquals(false, AppHost.api("product_info/yxxjProductInfo/productDetail", mapOf("id" to chair))["success"].asBoolean)
        AppHost.comeBack(controller, request, detail)
        AppHost.settle { titles(downTab).isEmpty() }
    }

    // ---------------------------------------------------------------- helpers

    /** The system picker's answer to the gallery request: a picture of the device's gallery. */
    private fun answerGallery(activity: Activity, n: Int) {
        // nanoTime plus n makes each URI new, so each photo gets its own registered stream.
        val uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A${System.nanoTime()}$n")
        // Robolectric's content resolver serves the PNG bytes for that URI.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(AppHost.PNG))
        // Answers the pending ACTION_GET_CONTENT request with the URI as its data, and settles
        // inside the callback.
        AppHost.answer(activity, Intent.ACTION_GET_CONTENT, Intent().setData(uri)) { AppHost.settle() }
    }

    /** Taps the row of a goods in a list page. */
    private fun clickRow(f: HGListFragment, title: String) {
        // The position comes from adapter data; check fails and lists the current titles when the
        // goods is missing.
        val position = titles(f).indexOf(title)
        check(position >= 0) { "no $title in ${titles(f)}" }
        AppHost.clickRow(AppHost.recycler(f), position)
    }

    /** The list page of a status on the my-goods screen. */
    private fun list(house: Activity, status: Int): HGListFragment {
        // Exactly one HouseGoodsFragment holds the tabs; single fails if no list page, or more
        // than one, carries the requested status.
        val tabs = (house as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HouseGoodsFragment>().single()
        return tabs.childFragmentManager.fragments.filterIsInstance<HGListFragment>()
            .single { it.requireArguments().getInt("house_goods_type_key") == status }
    }

    /**
     * Reads the adapter's data, so rows not yet drawn count too; a null title reads as empty.
     */
    private fun titles(f: Fragment): List<String> =
        ((AppHost.recycler(f).adapter as HouseGoodsAdapter).data as List<Product>).map { it.productTitle.orEmpty() }
}
