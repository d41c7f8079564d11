/*
 * Shows the user's header first from the locally stored user and then from the view model's server
 * copy. onResume asks the view model for that copy again and re-reads the chat unread badge each
 * time the screen returns. Each entry to a user screen goes through open() and
 * IntentUtils.startIntentIfLoggedIn. The two agreement pages use openWeb with plain startIntent.
 * Logout clears the app user, starts the chat client's logout without waiting for it, and returns
 * to MainActivity.
 */
package top.brarinia.jishi.ui.mine

import android.content.Intent
import android.view.View
import app.res.DrawableIds
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import image.ImageLoader
import top.brarinia.jishi.R
import top.brarinia.jishi.base.BaseMvvmFragment
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.FragmentMineBinding
import top.brarinia.jishi.entry.result.UserInfo
import top.brarinia.jishi.ui.MainActivity
import top.brarinia.jishi.ui.home.contacts.ConversationListActivity
import top.brarinia.jishi.ui.mine.address.AddressListActivity
import top.brarinia.jishi.ui.mine.collect.CollectListActivity
import top.brarinia.jishi.ui.mine.order.OrderListActivity
import top.brarinia.jishi.ui.mine.order.service.AfterServiceActivity
import top.brarinia.jishi.ui.user.account.ForgotPasswordActivity
import top.brarinia.jishi.ui.user.account.ModifyAccountActivity
import top.brarinia.jishi.ui.user.account.WithDrawActivity
import top.brarinia.jishi.ui.web.ThirdWebViewActivity
import top.brarinia.jishi.utils.AppInfoUtils
import top.brarinia.jishi.utils.IntentUtils
import user.UserManager

// 我的 fragment: the user's header, the entries to the user's screens, the app version and logout.
class MineFragment : BaseMvvmFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * showUser runs before the observer is attached, so the header is never blank while the
     * request is pending.
     */
    override fun initData() {
        // The stored user shows at once; the server's copy replaces it when it arrives (onResume).
        showUser(UserManager.getUserInfo())
        viewModel.userInfoData.observe(viewLifecycleOwner) {
            // A failed request posts null, which keeps what is shown.
            it?.let { info -> showUser(info) }
        }
        // When the fragment has no context, the version text is left as it is.
        context?.let { binding?.tvAppVersion?.text = AppInfoUtils.getVersionName(it) }
    }

    override fun initListener() {
        // Every entry below passes through open(), so each one shares the same null-context check
        // and the same logged-in start call.
        binding?.llOrder?.onSingleClick { open(OrderListActivity::class.java) }
        binding?.llService?.onSingleClick { open(AfterServiceActivity::class.java) }
        binding?.llCollect?.onSingleClick { open(CollectListActivity::class.java) }
        // Without key_address_from_page the list opens in manage mode.
        binding?.llAddress?.onSingleClick { open(AddressListActivity::class.java) }
        binding?.llAccount?.onSingleClick { open(WithDrawActivity::class.java) }
        binding?.rlModifyAccountInfo?.onSingleClick { open(ModifyAccountActivity::class.java) }
        binding?.rlModifyPassword?.onSingleClick { open(ForgotPasswordActivity::class.java) }
        // The agreements open as LoginActivity opens them.
        binding?.rlServiceProtocol?.onSingleClick {
            openWeb("https://console.service.example/systemfile/privacy.html", R.string.service_protocol)
        }
        binding?.rlUserProcotol?.onSingleClick {
            openWeb("https://console.service.example/systemfile/user.html", R.string.user_protocol)
        }
        // The message icon with the unread badge opens the conversation list.
        (binding?.tvUnreadMsgNum?.parent as? View)?.onSingleClick { open(ConversationListActivity::class.java) }
        binding?.btnLogout?.onSingleClick { logout() }
    }

    override fun onResume() {
        super.onResume()
        // Back from the profile screen (or any other) the header and the badge are read again.
        if (UserManager.isLogin()) {
            // The reply does not come back here. It arrives through userInfoData, which initData
            // observes. When no one is logged in, no request is made and the header keeps what it
            // shows.
            viewModel.getUserInfo()
        }
        showUnreadCount()
    }

    private fun open(clazz: Class<*>) {
        // A detached fragment has no context, so the tap does nothing.
        val ctx = context ?: return
        IntentUtils.startIntentIfLoggedIn(ctx, Intent(ctx, clazz))
    }

    private fun openWeb(url: String, title: Int) {
        val ctx = context ?: return
        val intent = Intent(ctx, ThirdWebViewActivity::class.java).apply {
            putExtra(ThirdWebViewActivity.KEY_URL, url)
            // The title is resolved to text here, because the web activity reads it as a string
            // extra.
            putExtra(ThirdWebViewActivity.KEY_TITLE, getString(title))
        }
        IntentUtils.startIntent(ctx, intent)
    }

    private fun showUser(info: UserInfo?) {
        // The name falls back from realname to showname to username, skipping empty strings. For
        // example, realname "" with showname "Li" gives "Li". A null info gives "".
        val name = info?.realname?.takeIf { it.isNotEmpty() }
            ?: info?.showname?.takeIf { it.isNotEmpty() }
            ?: info?.username.orEmpty()
        // For example, phone "" with telephone "010" shows "010".
        val phone = info?.phone?.takeIf { it.isNotEmpty() } ?: info?.telephone.orEmpty()
        binding?.tvUserName?.text = name
        binding?.tvUserPhone?.text = phone
        // Unlike the name, this field shows showname as it is, even when it is empty.
        binding?.tvBananaAccount?.text = info?.showname.orEmpty()
        binding?.tvRegisterTime?.text = info?.createTime.orEmpty()
        binding?.ivHead?.let { ImageLoader.loadImage(it, info?.avatar, DrawableIds.ic_def_head) }
    }

    private fun showUnreadCount() {
        // The count is 0 when the chat client is not logged in, so the badge hides after logout.
        val count = if (EMClient.getInstance().isLoggedIn) {
            EMClient.getInstance().chatManager().unreadMessageCount
        } else 0
        binding?.tvUnreadMsgNum?.apply {
            if (count > 0) {
                // For example, 7 shows "7", 150 shows "99+", and 0 takes the else branch and hides
                // the view.
                text = if (count > 99) "99+" else count.toString()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun logout() {
        UserManager.logout()
        // Both callbacks are empty and the code below does not wait for them, so navigation goes
        // ahead whether the chat logout succeeds or fails.
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {
            }

            override fun onError(code: Int, error: String?) {
            }
        })
        // When the fragment is already detached, the user is still logged out but no screen change
        // happens.
        val act = activity ?: return
        val intent = Intent(act, MainActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it finished and receives the intent itself rather than a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        IntentUtils.startIntent(act, intent)
        act.finish()
    }
}
