/*
 * Drives the home page, friends and chat screens through the hub, each test starting from a fresh
 * launch. Accounts, home-page text and images are set up on the stub server through AppHost, while
 * friendships, requests, remarks and messages are seeded straight into ChatLocalStore. Each test
 * logs in through a hub entry and walks screen to screen with AppHost.next. Assertions are checked
 * against the screens' views, the intents they start, and the server or chat store read back after
 * the app acts.
 */
package top.brarinia.jishi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import app.res.ViewIds
import com.google.gson.JsonObject
import com.hyphenate.chat.ChatLocalStore
import com.hyphenate.easeui.feature.chat.activities.UIKitChatActivity
import com.hyphenate.easeui.feature.invitation.ChatUIKitNewRequestsActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import top.brarinia.jishi.AppHost.v
import top.brarinia.jishi.ui.home.FriendHomeActivity
import top.brarinia.jishi.ui.home.HomeActivity
import top.brarinia.jishi.ui.home.PreviewActivity
import top.brarinia.jishi.ui.home.contacts.AddFriendActivity
import top.brarinia.jishi.ui.home.contacts.AddToContactActivity
import top.brarinia.jishi.ui.home.contacts.ContactListActivity
import top.brarinia.jishi.ui.home.contacts.ConversationListActivity
import top.brarinia.jishi.ui.home.contacts.FriendRemarkActivity
import top.brarinia.jishi.ui.home.shoporder.ShopOrderListActivity
import top.brarinia.jishi.ui.market.MarketActivity
import top.brarinia.jishi.ui.mine.MineActivity
import top.brarinia.jishi.ui.mine.collect.CollectListActivity
import top.brarinia.jishi.ui.mine.order.OrderListActivity

/** The home page, friends and chat jobs, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Reads the account's home record from the server; callers pass AppHost.appToken(), because
     * the app's own login replaced the set-up token.
     */
    private fun homeOf(token: String): JsonObject =
        AppHost.api("user_home/yxxjUserHome/userHome", emptyMap<String, Any>(), token)["result"].asJsonObject

    /** Makes two accounts each other's chat contacts, as an accepted request does. */
    private fun befriend(a: AppHost.Account, b: AppHost.Account) {
        // Both steps are needed: the request alone only leaves a pending request (as the badge
        // test below shows); accepting it makes the two usernames contacts.
        ChatLocalStore.getInstance().sendFriendRequest(a.username, b.username, "")
        ChatLocalStore.getInstance().acceptFriendRequest(a.username, b.username)
    }

    /**
     * The tests expect the server to name each account "用户" plus its phone from index 7 on; for a
     * newPhone number of 11 digits such as 13912345678, that is "用户5678".
     */
    private fun realname(a: AppHost.Account) = "用户" + a.phone.substring(7)

    /** From the hub: login by the home entry, then its "好友" shortcut; the contact list once its rows are shown. */
    private fun contacts(main: Activity, me: AppHost.Account, shown: String?): ActivityController<ContactListActivity> {
        // The home entry needs login, so the hub opens LoginActivity first and then the home page.
        val home = AppHost.login(main, "主页", me.phone)
        AppHost.click(home, "好友")
        val contacts = AppHost.next(home, ContactListActivity::class.java)
        // Frames are run inside each round so list rows get laid out; without them the rows may
        // exist but never become findable by text.
        if (shown != null) AppHost.waitFor { AppHost.frames(); AppHost.find(contacts.get(), shown) != null }
        return contacts
    }

    /** The activity started for a result with [action] (the permission prompts are started for results too). */
    private fun startedForResult(activity: Activity, action: String): ShadowActivity.IntentForResult =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == action }

    /** Answers the system's permission prompt with "allow"; returns the permissions it asked for. */
    private fun allowPermissions(activity: Activity): Array<String> {
        // The platform's permission dialog is itself started for a result, so it is found by its
        // action like any other activity.
        val prompt = startedForResult(activity, PackageManager.ACTION_REQUEST_PERMISSIONS)
        val names = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Granting on the application before delivering the result means any later permission
        // check by the app also sees them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        // The results array is as long as the names array, with every entry granted, as the
        // platform's answer would be.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        AppHost.waitFor { true }
        return names
    }

    /**
     * The temp file stands in for a gallery picture: 40 by 30 pixels, with one colour for columns
     * 0 to 19 and another for 20 to 39.
     */
    private fun pngFile(): File = File.createTempFile("gallery", ".png").also {
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 40) for (y in 0 until 30) image.setRGB(x, y, if (x < 20) 0xCC3333 else 0x3333CC)
        ImageIO.write(image, "png", it)
    }

    @Test
    fun ownHomePageShowsTheTextSavesEditsAndImagesAndLeadsToTheShortcuts() {
        val me = AppHost.account()
        AppHost.api("user_home/yxxjUserHome/userHomeAdd", mapOf("content" to "旧的介绍"), me.token)
        val other = AppHost.account()
        val main = AppHost.hub()
        // Sent before login, so the home page finds one unseen request when it opens and shows "1"
        // on the badge.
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
        // The server is polled rather than the screen, since saving is confirmed only by userHome
        // returning the new text.
        AppHost.waitFor { homeOf(AppHost.appToken())["content"].asString == "新的介绍" }

        // the left image from the gallery, cropped, uploaded and saved as img1
        home.v<View>(ViewIds.iv_left).performClick()
        AppHost.frames()
        AppHost.tap(home, "相册")
        assertTrue(allowPermissions(home).contains(Manifest.permission.READ_MEDIA_IMAGES))
        val picker = startedForResult(home, Intent.ACTION_GET_CONTENT)
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pngFile())))
        val confirm = home.v<View>(ViewIds.btn_left_img)
        // The confirm button becomes visible only after cropping has finished for the picked
        // picture.
        AppHost.waitFor { confirm.visibility == View.VISIBLE }
        // the middle slot opened and closed without a pick leaves the picked image to the left slot
        home.v<View>(ViewIds.iv_mid).performClick()
        AppHost.frames()
        AppHost.dialog()!!.dismiss()
        confirm.performClick()
        // Polled until the upload and the save have both finished; img1 starts empty for a new
        // account.
        AppHost.waitFor { homeOf(AppHost.appToken())["img1"].asString.isNotEmpty() }
        val img1 = homeOf(AppHost.appToken())["img1"].asString
        assertTrue(img1, img1.contains("sys/common/static/user_home/"))

        // the right image from the camera (no file provider: the photo comes back in the "data" extra), saved as img3
        home.v<View>(ViewIds.iv_right).performClick()
        AppHost.frames()
        AppHost.tap(home, "拍照")
        // The camera asks for its own permission, separate from the gallery's.
        assertTrue(allowPermissions(home).contains(Manifest.permission.CAMERA))
        val capture = startedForResult(home, MediaStore.ACTION_IMAGE_CAPTURE)
        val photo = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // With no file provider, the captured photo arrives as a bitmap in the "data" extra of the
        // result.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        val confirmRight = home.v<View>(ViewIds.btn_right_img)
        AppHost.waitFor { confirmRight.visibility == View.VISIBLE }
        confirmRight.performClick()
        AppHost.waitFor { homeOf(AppHost.appToken())["img3"].asString.isNotEmpty() }
        // Saving the right image must leave the left one as it was.
        assertEquals(img1, homeOf(AppHost.appToken())["img1"].asString)

        // the shortcut entries
        for ((entry, screen) in listOf("发货" to ShopOrderListActivity::class.java, "收藏" to CollectListActivity::class.java,
                "我的订单" to OrderListActivity::class.java, "集市" to MarketActivity::class.java, "好友" to ContactListActivity::class.java)) {
            AppHost.click(home, entry)
            // The entry's label is the failure message; the started intent is consumed, so the
            // next entry's check sees only its own start.
            assertEquals(entry, screen.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun aFriendsHomePageShowsTheirTextAndImageInThePreview() {
        val me = AppHost.account()
        val friend = AppHost.account()
        // The friend's picture is stored under user_home on the stub server, and its full URL is
        // saved as img1.
        val img = AppHost.server.baseUrl() + AppHost.server.storeFile("user_home", "friend.png", pngFile().readBytes())
        AppHost.api("user_home/yxxjUserHome/userHomeAdd", mapOf("content" to "朋友的介绍", "img1" to img), friend.token)
        val main = AppHost.hub()
        befriend(me, friend)
        val contacts = contacts(main, me, realname(friend)).get()

        AppHost.rowOf(contacts, realname(friend)).findViewById<View>(ViewIds.iv_head)!!.performClick()
        val friendHome = AppHost.next(contacts, FriendHomeActivity::class.java).get()
        AppHost.waitFor { friendHome.v<TextView>(ViewIds.et_content).text.toString() == "朋友的介绍" }

        friendHome.v<View>(ViewIds.iv_mid).performClick()
        // The middle slot has no image, so a toast is expected; lastToast runs the clock 600 ms
        // first so the toast is shown.
        assertEquals("好友未设置图片", AppHost.lastToast(600))
        friendHome.v<View>(ViewIds.iv_left).performClick()
        val preview = AppHost.next(friendHome, PreviewActivity::class.java).get()
        // The preview receives the image's URL through the intent, unchanged from what the server
        // holds.
        assertEquals(img, preview.intent.getStringExtra("key_img_path"))
        val photo = preview.v<ImageView>(ViewIds.iv_photo_view)
        // The drawable appears only after loading, so frames are run each round until it does.
        AppHost.waitFor { AppHost.frames(); photo.drawable != null }
    }

    @Test
    fun contactsShowTheChatContactsWithTheirProfilesAndARowOpensTheChat() {
        val me = AppHost.account()
        val friend = AppHost.account()
        val main = AppHost.hub()
        befriend(me, friend)
        // Set before the contacts open, so the first load already shows the remark in place of the
        // name.
        ChatLocalStore.getInstance().setRemark(me.username, friend.username, "老同学")
        val contacts = contacts(main, me, "老同学").get()

        val row = AppHost.rowOf(contacts, "老同学")
        // The row shows the remark, the nickname with its "昵称:" prefix, and the username with its
        // "XJ号:" prefix.
        assertEquals("昵称:" + realname(friend), row.findViewById<TextView>(ViewIds.tv_name)!!.text.toString())
        assertEquals("XJ号:" + friend.username, row.findViewById<TextView>(ViewIds.tv_showname)!!.text.toString())
        // With one contact, the empty-list label stays hidden.
        assertEquals(View.GONE, contacts.v<View>(ViewIds.tv_empty).visibility)
        row.performClick()
        val chat = AppHost.next(contacts, UIKitChatActivity::class.java).get()
        assertEquals(friend.username, chat.intent.getStringExtra(UIKitChatActivity.KEY_CONVERSATION_ID))
    }

    @Test
    fun addingAFriendFindsTheNumberAndSendsTheRequest() {
        val me = AppHost.account()
        val friend = AppHost.account()
        val contacts = contacts(AppHost.hub(), me, null).get()

        AppHost.click(contacts, "添加好友")
        val addFriend = AppHost.next(contacts, AddFriendActivity::class.java).get()
        val number = addFriend.v<EditText>(ViewIds.et_username)
        number.setText(friend.username)
        // Searching is triggered by the keyboard's search action, not by a button.
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.waitFor { shadowOf(addFriend).peekNextStartedActivity() != null }
        // Peeking leaves the intent queued for next() below, while keeping it so its result can be
        // delivered to AddFriendActivity later.
        val request = shadowOf(addFriend).peekNextStartedActivity()
        val addToContact = AppHost.next(addFriend, AddToContactActivity::class.java).get()
        assertEquals(realname(friend), addToContact.v<TextView>(ViewIds.tv_realname).text.toString())
        addToContact.v<EditText>(ViewIds.et_remark).setText("我是你同事")
        AppHost.click(addToContact, "发送")

        // The request must be the only one sent to the friend, carrying the typed text as its
        // reason.
        val sent = ChatLocalStore.getInstance().getRequestsTo(friend.username).single()
        assertEquals(me.username, sent.from)
        assertEquals("我是你同事", sent.reason)
        assertTrue(addToContact.isFinishing)
        // Finishing AddToContactActivity sends an OK result back; AddFriendActivity is expected to
        // close on receiving it.
        shadowOf(addFriend).receiveResult(request, Activity.RESULT_OK, null)
        assertTrue(addFriend.isFinishing)
    }

    @Test
    fun aRemarkSetOnTheFriendsPageShowsInTheContacts() {
        val me = AppHost.account()
        val friend = AppHost.account()
        val main = AppHost.hub()
        befriend(me, friend)
        val contactsController = contacts(main, me, realname(friend))
        val contacts = contactsController.get()

        /** From the row shown as [shown]: the friend's page, its "好友" entry, [text] confirmed as the remark; then back to the contacts. */
        fun setRemark(shown: String, text: String) {
            AppHost.rowOf(contacts, shown).findViewById<View>(ViewIds.iv_head)!!.performClick()
            val friendHome = AppHost.next(contacts, FriendHomeActivity::class.java).get()
            AppHost.click(friendHome, "好友")
            val remark = AppHost.next(friendHome, FriendRemarkActivity::class.java).get()
            remark.v<EditText>(ViewIds.et_remark).setText(text)
            AppHost.click(remark, "确定")
            assertEquals(text, ChatLocalStore.getInstance().getRemark(me.username, friend.username))
            assertTrue(remark.isFinishing)
            // Pausing and resuming runs the contact list's resume path, as coming back from the
            // friend's pages would.
            contactsController.pause().resume()
        }

        setRemark(realname(friend), "阿强")
        AppHost.waitFor { AppHost.frames(); AppHost.find(contacts, "阿强") != null }

        // An empty remark clears it, so the row falls back to the friend's name.
        setRemark("阿强", "")
        AppHost.waitFor { AppHost.frames(); AppHost.find(contacts, "阿强") == null }
        // With no remark, the name field stays empty rather than repeating the name.
        assertEquals("", AppHost.rowOf(contacts, realname(friend)).findViewById<TextView>(ViewIds.tv_name)!!.text.toString())
    }

    @Test
    fun aNewFriendRequestIsAcceptedAndTheirMessageIsInTheConversationList() {
        val me = AppHost.account()
        val friend = AppHost.account()
        val main = AppHost.hub()
        ChatLocalStore.getInstance().sendFriendRequest(friend.username, me.username, "我是小明")
        val contactsController = contacts(main, me, null)
        val contacts = contactsController.get()
        // The badge counts the one pending request, before it has been seen.
        assertEquals("1", contacts.v<TextView>(ViewIds.tv_new_request_num).text.toString())
        // A pending request does not make a contact, so the list is still empty.
        AppHost.waitFor { AppHost.frames(); contacts.v<View>(ViewIds.tv_empty).visibility == View.VISIBLE }

        AppHost.tap(contacts, "新的好友")
        val requests = AppHost.next(contacts, ChatUIKitNewRequestsActivity::class.java).get()
        AppHost.frames()
        AppHost.find(requests, "我是小明")!!
        AppHost.tap(requests, "同意")
        // Accepting makes each account the other's contact, in both directions.
        assertTrue(ChatLocalStore.getInstance().isContact(me.username, friend.username))
        assertTrue(ChatLocalStore.getInstance().isContact(friend.username, me.username))
        AppHost.find(requests, "已同意")!!
        // The contact list reloads when it resumes, and now finds the new friend.
        contactsController.pause().resume()
        AppHost.waitFor { AppHost.frames(); AppHost.find(contacts, realname(friend)) != null }
        assertEquals(View.GONE, contacts.v<View>(ViewIds.tv_empty).visibility)

        ChatLocalStore.getInstance().sendTextMessage(friend.username, me.username, "在吗")
        // The hub is still running, so its "我的" entry opens the mine screen alongside the others.
        AppHost.click(main, "我的")
        val mine = AppHost.next(main, MineActivity::class.java).get()
        val unread = mine.v<TextView>(ViewIds.tv_unread_msg_num)
        assertEquals("1", unread.text.toString())
        (unread.parent as View).performClick()
        val conversations = AppHost.next(mine, ConversationListActivity::class.java).get()
        AppHost.waitFor { AppHost.frames(); AppHost.find(conversations, "在吗") != null }
        var row: View = AppHost.find(conversations, "在吗")!!
        // The conversation list is a ListView, not a RecyclerView, so AppHost.rowOf cannot be used
        // and the row is found by climbing parents.
        while (row.parent !is ListView) row = row.parent as View
        val list = row.parent as ListView
        // performItemClick calls the list's item listener with the row's position, as a tap on
        // that row does.
        list.performItemClick(row, list.getPositionForView(row), 0)
        val chat = AppHost.next(conversations, UIKitChatActivity::class.java).get()
        assertEquals(friend.username, chat.intent.getStringExtra(UIKitChatActivity.KEY_CONVERSATION_ID))
    }
}
