/*
 * Acts as the entry screen. It sends four buttons to the market, mine, house-goods and home
 * screens, registers the app with WeChat, starts the GeTui, Huawei, Honor and Heytap push
 * channels, and opens the matching detail or conversation screen for launch and notification
 * intents. Chat profiles are built in a chain: resuming while logged in, or a login event, asks
 * the view model for the super service. Its result becomes pendingConversationId and calls
 * requestAllContacts, which stores contactList and sends one users request. The reply to that
 * request becomes ChatUIKitProfile entries that use the remarks in contactList. MyService is
 * started with the listeners and stopped in onDestroy.
 */
package top.brarinia.jishi.ui

import user.UserManager
import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.hyphenate.EMCallBack
import com.hyphenate.EMContactListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMContact
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.hyphenate.push.EMPushHelper
import com.hyphenate.push.EMPushType
import com.hyphenate.util.EMLog
import com.igexin.sdk.PushManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.res.StringIds
import top.brarinia.jishi.BuildConfig
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.StApplication
import top.brarinia.jishi.common.ext.clickDebounced
import top.brarinia.jishi.databinding.ActivityMainBinding
import top.brarinia.jishi.entry.event.ContactsEvent
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.UsersParam
import top.brarinia.jishi.service.MyService
import top.brarinia.jishi.ui.dialog.MessageDialog
import top.brarinia.jishi.ui.home.HomeActivity
import top.brarinia.jishi.ui.home.HomeViewModel
import top.brarinia.jishi.ui.home.contacts.ConversationListActivity
import top.brarinia.jishi.ui.home.shoporder.ShopOrderDetailActivity
import top.brarinia.jishi.ui.home.shoporder.service.AfterServiceShopDetailActivity
import top.brarinia.jishi.ui.house.HGDetailActivity
import top.brarinia.jishi.ui.house.HouseGoodsActivity
import top.brarinia.jishi.ui.market.MarketActivity
import top.brarinia.jishi.ui.market.msg.GoodsMsgListActivity
import top.brarinia.jishi.ui.mine.MineActivity
import top.brarinia.jishi.ui.mine.order.OrderDetailActivity
import top.brarinia.jishi.ui.mine.order.service.AfterServiceDetailActivity
import top.brarinia.jishi.ui.user.account.WithDrawListActivity
import top.brarinia.jishi.utils.AppContext
import top.brarinia.jishi.utils.AppExit
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.utils.KvStore
import unnamed.LogUtil
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.UUID

class MainActivity : BaseMvvmActivity<ActivityMainBinding, HomeViewModel>() {
    /**
     * Stays null until registerWechatApp runs from onAfterCreate; the broadcast receiver uses it
     * later to register again.
     */
    private var wxApi: IWXAPI? = null

    private val appId = "YOUR_WECHAT_APP_ID"  // 填应用AppId

    /**
     * Replaced by each non-empty contact fetch and read by the users observer to look up a remark
     * for each returned user, so it must be filled before the users reply arrives.
     */
    private var contactList = ArrayList<EMContact>()
    /**
     * Holds the user id from the latest super-service result; an empty string means there is none
     * yet, and updateConversationUsers then leaves it out.
     */
    private var pendingConversationId: String = ""

    override fun isImmersionEnabled(): Boolean = false


    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // The market screen opens without a login check, while the other three buttons go through
        // startIntentIfLoggedIn.
        binding.tvMarket.clickDebounced {
            IntentUtils.startIntent(this, Intent(this, MarketActivity::class.java))
        }
        binding.tvMine.clickDebounced {
            val mainIntent = Intent(this, MineActivity::class.java)
            IntentUtils.startIntentIfLoggedIn(this, mainIntent)
        }
        binding.tvHg.clickDebounced {
            val mainIntent = Intent(this, HouseGoodsActivity::class.java)
            IntentUtils.startIntentIfLoggedIn(this, mainIntent)
        }
        binding.tvHome.clickDebounced {
            val mainIntent = Intent(this, HomeActivity::class.java)
            IntentUtils.startIntentIfLoggedIn(this, mainIntent)
        }
        registerWechatApp()
    }

    /**
     * Receives a flag computed once in initHonorPush, so on a push error the Honor notification
     * center is only switched on for devices that support Honor push, whatever the failing push
     * type.
     */
    class PushListener(val checkSupportHonorPush: Boolean) : com.hyphenate.push.PushListener() {
        override fun onError(pushType: EMPushType, errorCode: Long) {
            if (checkSupportHonorPush) {
                HonorPushClient.getInstance().turnOnNotificationCenter(object : HonorPushCallback<Void> {
                    override fun onSuccess(result: Void?) {
                    }

                    override fun onFailure(errorCode: Int, errorString: String?) {
                    }
                })
            }
        }
    }

    /**
     * Shows the settings prompt only when notifications are off for this app; initGeTuiPush calls
     * this only while the stored tip flag is still false.
     */
    private fun checkNotificationEnabled() {
        var flag = isNotificationsEnabled()
        LogUtil.info("push:is notification enabled: ${flag}")
        if (!flag) {
            showGoSettingDialog()
        }
    }

    //设置请求联系人回调
    class ContactChangeListener : EMContactListener {
        /**
         * Uses a sticky post so that a subscriber registering after the event still receives the
         * latest add, unlike the plain posts in the other callbacks.
         */
        override fun onContactAdded(username: String?) {
            //添加联系人
            EventBus.getDefault().postSticky(ContactsEvent(ContactsEvent.ACTION_CONTACT_ADD, username))
        }

        override fun onContactDeleted(username: String?) {
            //删除联系人
            EventBus.getDefault().post(ContactsEvent(ContactsEvent.ACTION_CONTACT_DELETE, username))


        }

        /**
         * An incoming invitation is reported with the same add action as a confirmed addition, so
         * subscribers cannot tell the two apart.
         */
        override fun onContactInvited(username: String?, reason: String?) {
            EventBus.getDefault().post(ContactsEvent(ContactsEvent.ACTION_CONTACT_ADD, username))
        }

        override fun onFriendRequestAccepted(username: String?) {
            EventBus.getDefault().post(ContactsEvent(ContactsEvent.ACTION_CONTACT_ADD, username))

        }

        /**
         * A declined request posts nothing.
         */
        override fun onFriendRequestDeclined(username: String?) {
        }
    }

    /**
     * Fetches the server contact list and always continues to updateConversationUsers, on success
     * or error, so a users request can be made even without contacts.
     */
    private fun requestAllContacts() {
        EMClient.getInstance().contactManager().asyncFetchAllContactsFromServer(object :
            EMValueCallBack<MutableList<EMContact>> {
            override fun onSuccess(result: MutableList<EMContact>?) {
                val userIds = ArrayList<String>()
                // An empty or null result leaves contactList as it was, so remarks from an earlier
                // fetch stay available.
                if (!result.isNullOrEmpty()) {
                    val contacts = ArrayList<EMContact>()
                    for (contact in result) {
                        // 处理单个联系人对象
                        contacts.add(contact)
                        // Contacts with a null or empty username are still kept in contactList but
                        // are not requested as users.
                        contact.username?.let { username ->
                            if (username.isNotEmpty()) {
                                userIds.add(username)
                            }
                        }
                    }
                    contactList = contacts
                }
                updateConversationUsers(userIds)
            }

            override fun onError(error: Int, errorMsg: String) {
                updateConversationUsers(ArrayList())
            }
        })
    }

    /**
     * Sets up Huawei push only when FCM is unavailable and a user is logged in, which is why
     * onMessageEvent calls it again after login.
     */
    private fun initHuaweiPush(activity: Activity) {
        if (EMClient.getInstance().isFCMAvailable) {
            // fcm present, do not need huawei push
            return
        }

        // 判断用户是否登录，用户登录后才可以初始化华为推送
        if (!UserManager.isLoggedIn())
            return

        try {
            // Reads the EMUI version system property by reflection; a non-empty value is taken as
            // a sign that the device runs EMUI.
            val systemPropertiesClass =
                Class.forName("android.os.SystemProperties") // 利用反射检测手机在安卓系统中是否真的有EMUI语境
            val method = systemPropertiesClass.getDeclaredMethod("get", String::class.java)
            val version = method.invoke(systemPropertiesClass, "ro.build.version.emui") as String
            if (!TextUtils.isEmpty(version)) {
                EMLog.d("HWHMSPush", "huawei hms push is available!")

                // Fetches the token on a separate thread so the token request stays off the main
                // thread.
                HuaweiPushThread(activity).start()
            } else {
                EMLog.d("HWHMSPush", "huawei hms push is unavailable!")
            }
        } catch (e: java.lang.Exception) {
            // if something wrong, HMS push will be unavailable.
            EMLog.d("HWHMSPush", "no huawei hms push sdk or mobile is not a huawei phone")
        }
    }

    /**
     * Joins sorted conversation ids, the pending super-service id and contact usernames, drops
     * duplicates, and requests all of them at once. For example, conversations [a, b], pending s
     * and contacts [b, c] give [a, b, s, b, c], which becomes [a, b, s, c].
     */
    private fun updateConversationUsers(userIds: ArrayList<String>?) {
        val conversations = EMClient.getInstance().chatManager().allConversationsBySort
        val conversationIds = conversations.map { it.conversationId() }
        val mergedIds = ArrayList<String>(conversationIds)
        if (pendingConversationId.isNotEmpty()) {
            mergedIds.add(pendingConversationId)
        }
        if (!userIds.isNullOrEmpty()) {
            mergedIds.addAll(userIds)
        }
        val usernames = mergedIds.distinct()
        // Without a login no request is sent, and the profiles stay as they were.
        if (UserManager.isLoggedIn()) {
            viewModel.getUsers(UsersParam(ArrayList<String>(usernames)))
        }
    }

    fun showGoSettingDialog() {
        // Sets the flag before the dialog is shown, so initGeTuiPush will not offer it again
        // whether the user confirms or ignores it.
        KvStore.putBoolean("key_push_dialog_tip_flag", true)

        MessageDialog.Builder(this@MainActivity)
            .setTitle(StringIds.dialog_tips_title)
            .setMessage(StringIds.push_open_switch_tips)
            .setConfirmText("去开启").setCancelText("忽略")
            .setOnConfirmListener { dialog ->
                dialog?.dismiss()
                val intent = Intent()
                // Android O and later read the package from the EXTRA_APP_PACKAGE key, while older
                // versions read app_package and app_uid, so both extra sets are tied to the SDK
                // level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                }

                // Starts the settings screen in its own task rather than this activity's back
                // stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            .setOnCancelListener { dialog -> dialog?.dismiss() }
            .show()
    }

    /**
     * Looks only at the intent that started the activity; a non-empty sender id in extra f opens
     * the conversation list.
     */
    private fun openConversationFromIntent() {
        intent?.let { data ->
            val fromId = data.getStringExtra("f")
            if (!fromId.isNullOrEmpty()) {
                LogUtil.debug("@@@@Huanxinxiaomi:from" + fromId)
                val conversationIntent = Intent(this, ConversationListActivity::class.java)
                IntentUtils.startIntentIfLoggedIn(this, conversationIntent)
            }
        }
    }

    /**
     * Logs the offline push extras f, t, m, g and e, then opens the conversation list when a
     * sender id is present; only f affects navigation.
     */
    private fun handleOfflineMessage(intent: Intent?) {
        if (intent == null) {
            return
        }
        LogUtil.debug("@@@huanxin" + intent)
        val bundle = intent.extras
        LogUtil.debug("@@@@huanxinoffline：Bundle bundle: ${bundle != null}," + bundle)
        if (bundle != null) {
            Log.d("huanxinpuhs", "from" + bundle.getString("f"))
            Log.d("huanxinpuhs", "to" + bundle.getString("t"))
            Log.d("huanxinpuhs", "message id" + bundle.getString("m"))
            Log.d("huanxinpuhs", "group id" + bundle.getString("g"))
            Log.d("huanxinpuhs", "extra" + bundle.getString("e"))
            val fromId = bundle.getString("f")
            if (!fromId.isNullOrEmpty()) {
                val conversationIntent = Intent(this, ConversationListActivity::class.java)
                IntentUtils.startIntentIfLoggedIn(this, conversationIntent)
            }
        }

    }

    private fun handleNotificationIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        // Removes the notification with id 1 every time a non-null intent arrives, even when the
        // intent does not lead anywhere.
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(1)
        // The type defaults to 0 when missing, so only an intent that explicitly carries type 1
        // and a non-empty user id opens the conversation list.
        val type = intent.getIntExtra("key_hx_notification_type", 0)
        val userId = intent.getStringExtra("hx_user_id_key")

        if (!userId.isNullOrEmpty() && type == 1) {
            val conversationIntent = Intent(this, ConversationListActivity::class.java)
            IntentUtils.startIntentIfLoggedIn(this, conversationIntent)
        }
    }

    private fun handlePushIntent(intent: Intent?) {
        if (intent != null) {
            val pushNotificationType = intent.getStringExtra("pushNotificationType")
            // Feedback is reported for every non-null intent, including intents without a push
            // type.
            reportPushFeedback(intent)

            if (pushNotificationType != null) {
                openPushTarget(pushNotificationType, intent)
            }
        }
    }

    // 按推送类型打开对应页面
    private fun openPushTarget(pushNotificationType: String, intent: Intent) {
        // The same id extra means an order id, a refund id, a goods id or a house product id
        // depending on the type; types 1 to 6 do nothing when it is missing, while type 7 needs no
        // id.
        val idStr = intent.getStringExtra("id")
        when (pushNotificationType) {
            "1" -> {
                if (!idStr.isNullOrEmpty()) {
                    val orderIntent = Intent(this, ShopOrderDetailActivity::class.java)
                    orderIntent.putExtra("key_order_id", idStr)
                    IntentUtils.startIntentIfLoggedIn(this, orderIntent)
                }
            }

            "2" -> {
                if (!idStr.isNullOrEmpty()) {
                    val orderIntent = Intent(this, OrderDetailActivity::class.java)
                    orderIntent.putExtra("key_order_id", idStr)
                    IntentUtils.startIntentIfLoggedIn(this, orderIntent)
                }
            }

            "3" -> {
                if (!idStr.isNullOrEmpty()) {
                    val serviceIntent = Intent(this, AfterServiceShopDetailActivity::class.java)
                    serviceIntent.putExtra("key_refund_id", idStr)
                    IntentUtils.startIntentIfLoggedIn(this, serviceIntent)
                }
            }

            "4" -> {
                if (!idStr.isNullOrEmpty()) {
                    val serviceIntent = Intent(this, AfterServiceDetailActivity::class.java)
                    serviceIntent.putExtra("key_refund_id", idStr)
                    IntentUtils.startIntentIfLoggedIn(this, serviceIntent)
                }
            }

            "5" -> {
                // For id "42" the extra key_goods_id is 42L; for a non-numeric id, toLong throws
                // and the exception is caught, so the list still opens without the extra.
                if (!idStr.isNullOrEmpty()) {
                    val goodsIntent = Intent(this, GoodsMsgListActivity::class.java)
                    try {
                        goodsIntent.putExtra("key_goods_id", idStr.toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    IntentUtils.startIntentIfLoggedIn(this, goodsIntent)
                }
            }

            "6" -> {
                // Follows the same parsing rule as type 5, so a bad id still opens
                // HGDetailActivity without house_product_id_key.
                if (!idStr.isNullOrEmpty()) {
                    val houseIntent = Intent(this, HGDetailActivity::class.java)
                    try {
                        houseIntent.putExtra("house_product_id_key", idStr.toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    IntentUtils.startIntentIfLoggedIn(this, houseIntent)
                }
            }

            "7" -> {
                val withdrawIntent = Intent(this, WithDrawListActivity::class.java)
                IntentUtils.startIntentIfLoggedIn(this, withdrawIntent)
            }
        }
    }

    /**
     * preInit runs before initialize, and the notification check follows, so the prompt can appear
     * during push setup.
     */
    private fun initGeTuiPush() {
        // 推送初始化
        PushManager.getInstance().preInit(this);
        PushManager.getInstance().initialize(this);
        // 通知栏状态
        var isFlag = KvStore.getBoolean("key_push_dialog_tip_flag", false)
        if (!isFlag) {
            checkNotificationEnabled()
        }
        if (AppContext.debug) {
            PushManager.getInstance().setDebugLogger(this) { s -> LogUtil.debug("GeTui日志:" + s) }
        }
    }


    private fun isNotificationsEnabled(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * Builds a feedback sign from the task id, the GeTui client id and a random UUID with its
     * dashes removed, hashes it with MD5 and turns it into a positive base-16 string with
     * BigInteger. It returns the SDK result only when gtaction is present and numeric; a missing
     * gtaction or any exception, such as a non-numeric value failing toInt, gives false.
     */
    fun reportPushFeedback(intent: Intent): Boolean {
        try {
            // 反馈数据从 intent 中获取
            val taskId = intent.getStringExtra("gttask")
            val messageId = intent.getStringExtra("gtaction")
            val clientId = PushManager.getInstance().getClientid(this)
            val uuid = Regex("-").replace(UUID.randomUUID().toString(), "")
            val sign = taskId + clientId + uuid
            val digest = MessageDigest.getInstance("MD5")
            val md5Bytes = digest.digest(sign.toByteArray(StandardCharsets.UTF_8))
            val md5Temp = BigInteger(1, md5Bytes).toString(16)
            if (messageId != null) {
                return PushManager.getInstance().sendFeedbackMessage(this, taskId, md5Temp, messageId.toInt())
            }
        } catch (ignore: Exception) {
        }
        return false
    }

    // 注册微信到WeChat
    private fun registerWechatApp() {
        // Registers once at startup, and the receiver below registers again whenever WeChat sends
        // its refresh broadcast.
        wxApi = WXAPIFactory.createWXAPI(this@MainActivity, appId, true)
        wxApi?.registerApp(appId)

        //将该app注册到微信
        this.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent
                ) { // 将该app注册到微信
                    wxApi?.registerApp(appId)
                }
            }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_NOT_EXPORTED
        )
    }

    private fun initHonorPush() {
        // The support check is stored and passed to PushListener, so error handling follows the
        // result at setup time; a second check below controls the token request.
        val checkFlag = HonorPushClient.getInstance().checkSupportHonorPush(this)

        if (checkFlag) {
            HonorPushClient.getInstance().init(this, false)
        }
        EMPushHelper.getInstance().setPushListener(PushListener(checkFlag))

        if (HonorPushClient.getInstance().checkSupportHonorPush(this)) {
            HonorPushClient.getInstance().getPushToken(HonorTokenCallback())
        }
    }


    /**
     * Registers with EventBus before handling the launch intent, so login events can reach
     * onMessageEvent from this point until onDestroy.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        openConversationFromIntent()
        handlePushIntent(intent)
        handleOfflineMessage(intent)
        handleNotificationIntent(intent)
    }

    override fun initListener() {
        initGeTuiPush()
        initHuaweiPush(this)
        initHonorPush();
        HeytapPushManager.init(this, true)
        // Each super-service reply, even one with an empty result, leads to a new contact fetch;
        // only a non-empty id replaces pendingConversationId.
        viewModel.getSuperServiceData().observe(this, LiveDataObserver { it ->
            val userId = it?.result
            if (!userId.isNullOrEmpty()) {
                pendingConversationId = userId
            }
            requestAllContacts()
        })
        viewModel.getUsersData().observe(this, LiveDataObserver { data ->
            data?.result?.let { users ->
                for (user in users) {
                    val contact = contactList.firstOrNull { it.username == user.username }
                    // Users without a matching contact, or with an empty remark, get an empty
                    // remark string.
                    val remark = if (contact?.remark?.isNotEmpty() == true) contact.remark.toString() else ""
                    // Putting the same username again overwrites the earlier profile with the
                    // latest name, avatar and remark.
                    StApplication.userProfiles.put(
                        user.username!!,
                        ChatUIKitProfile(user.username!!, user.realname, user.avatar, remark)
                    )
                }
            }
        })
        EMClient.getInstance().contactManager().setContactListener(ContactChangeListener())
        val intent = Intent(this, MyService::class.java)
        startService(intent)

    }

    override fun onBackPressed() {
        // Back is handed to AppExit instead of the default finish behaviour.
        AppExit.exit(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        val intent = Intent(this, MyService::class.java)
        // Stops the service started in initListener, so it runs only while this activity exists.
        stopService(intent)

    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent) {

        // Other message codes are ignored; after login the profile chain restarts, and the push
        // setups that need a logged-in user run again.
        if (messageEvent.code == MessageEventKt.LOGIN_SUCCESS) {
            if (UserManager.isLoggedIn()) {
                viewModel.getSuperService()
                initHuaweiPush(this)
                initHonorPush();
                HeytapPushManager.init(this, true)

            }
        }
    }

    /**
     * Only push and notification intents are handled here; the offline-message and conversation
     * checks run just once from initData.
     */
    override fun onNewIntent(intent: Intent?) {
        super<BaseMvvmActivity>.onNewIntent(intent)
        handlePushIntent(intent)
        handleNotificationIntent(intent)
    }

    override fun onResume() {
        super<BaseMvvmActivity>.onResume()
        if (UserManager.isLoggedIn()) {
            // Refreshes the super service on each resume, which in turn refreshes contacts and
            // chat profiles.
            viewModel.getSuperService()
        }
    }

    class HuaweiPushThread(private val activity: Activity) : Thread() {
        override fun run() {
            // Reads the app id from the AGConnect configuration and adds the HCM prefix, so app id
            // 12345 becomes HCM12345, used with scope HCM.
            val appId = AGConnectOptionsBuilder().build(activity).getString("client/app_id")
            val pushKitAppId = "HCM${appId}"
            try {
                val token = HmsInstanceId.getInstance(activity).getToken(pushKitAppId, "HCM")
                if (!TextUtils.isEmpty(token)) {
                    EMClient.getInstance().sendHMSPushTokenToServer(token)
                }
            } catch (e: ApiException) {
                // Only ApiException is caught, and a failed token request is just logged, so the
                // token is not sent to the server.
                EMLog.e("HWHMSPush", "get token failed, $e")
            }
        }
    }

    /**
     * Calls the wrapped lambda only for non-null values, so LiveData null emissions never reach
     * the observers in initListener.
     */
    class LiveDataObserver<T>(var observe: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            if (t != null) {
                observe.invoke(t)
            }
        }

    }

    class HonorTokenCallback : HonorPushCallback<String> {
        private val TAG = "TestHonor"

        /**
         * Every Log call in this callback is skipped in non-debug builds, while the EMLog token
         * line always runs.
         */
        val D = BuildConfig.DEBUG
        override fun onSuccess(s: String?) {
            EMLog.d("testHonorPush", "Honor onTokenSuccess: $s")

            if (D) Log.i(TAG, "get token success")
            // An empty or null token is not sent to the chat server.
            if (!TextUtils.isEmpty(s)) {
                EMClient.getInstance().sendHonorPushToken(s, object : EMCallBack {
                    override fun onSuccess() {
                        if (D) Log.e(TAG, "sendHonorPushToken success")
                    }

                    override fun onError(code: Int, error: String) {
                        if (D) Log.e(TAG, "sendHonorPushToken fail:code:$code,error:$error")
                    }

                    override fun onProgress(progress: Int, status: String?) {}
                })
            }
        }

        override fun onFailure(errCode: Int, errString: String) {
            if (D) Log.e(TAG, "onTokenFailure: $errCode $errString")
        }
    }

}
