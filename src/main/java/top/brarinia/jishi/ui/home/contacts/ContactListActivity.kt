/*
 * Shows the signed-in user's friends. Each resume refreshes the new-request badge from the
 * notification conversation and fetches the contact list from the Hyphenate server. The usernames
 * of those contacts are sent to viewModel.getUsers, and when usersLiveData answers, each profile
 * is merged with its contact remark, cached in StApplication.userProfiles and shown in the
 * adapter. A row click opens a single chat, an avatar click opens the friend's home page, and the
 * title button hands the shown usernames to AddFriendActivity.
 */
package top.brarinia.jishi.ui.home.contacts

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMContact
import com.hyphenate.easeui.feature.chat.activities.UIKitChatActivity
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.feature.invitation.ChatUIKitNewRequestsActivity
import com.hyphenate.easeui.feature.invitation.helper.ChatUIKitNotificationMsgManager
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.StApplication
import top.brarinia.jishi.base.adapter.NormalItemDecoration
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.ActivityContactListBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.request.HXFriendPageParam
import top.brarinia.jishi.entry.request.UsersParam
import top.brarinia.jishi.entry.result.UserInfo
import top.brarinia.jishi.ui.home.FriendHomeActivity
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.IntentUtils
import unnamed.LogUtil
import user.UserManager

class ContactListActivity : BaseMvvmActivity<ActivityContactListBinding, HXViewModel>(),
    OnLoadMoreListener,
    OnRefreshListener {

    private lateinit var mAdapter: ContactAdapter
    private var pageIndex = 0
    private val pageSize = 1
    /**
     * Holds the contacts from the latest server fetch, so the usersLiveData observer can look up
     * each user's remark by username.
     */
    private var contacts = arrayListOf<EMContact>()

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.smartRefreshLayout.run {
            // Both gestures are turned off, so onLoadMore and onRefresh are not triggered from the
            // layout while this stays as it is.
            setEnableLoadMore(false)
            setEnableRefresh(false)
            setOnLoadMoreListener(this@ContactListActivity)
            setOnRefreshListener(this@ContactListActivity)
        }
        mAdapter = ContactAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val item = NormalItemDecoration()
        item.setOffsets(DensityUtils.dp2px(8), DensityUtils.dp2px(10), DensityUtils.dp2px(8), DensityUtils.dp2px(10))
        item.setIncludeEdge(true)
        binding.recyclerView.addItemDecoration(item)
        binding.recyclerView.adapter = mAdapter
        // The username is force-unwrapped, so a row whose item or username is null fails on click.
        mAdapter.setOnItemClickListener { view, position ->
            val data = mAdapter.getItem(position)
            //跳转到聊天页面
            UIKitChatActivity.actionStart(this@ContactListActivity, data?.username!!, ChatUIKitType.SINGLE_CHAT)
        }
        // Avatar clicks open the friend's home page by username, and only go through when
        // IntentUtils finds the user logged in.
        mAdapter.onItemClickListener2 = { view, position ->
            val item = mAdapter.getItem(position)
            val intent = Intent(this, FriendHomeActivity::class.java)
            intent.putExtra("key_user_name", item?.username)
            IntentUtils.startIntentIfLoggedIn(this, intent)
        }
    }

    /**
     * Requests one page of friends for the current user, using pageIndex as the page number.
     */
    private fun loadFriendPage() {
        val userInfo = UserManager.getUserInfo()
        val param = HXFriendPageParam(
            pageIndex, username = userInfo?.username
        )
        viewModel.getList(param)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves forward a page before loading; onRefresh sets the index back to 0.
        pageIndex++
        loadFriendPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        loadFriendPage()
    }

    override fun initListener() {
        binding.titleBar.tvRight?.onSingleClick {
            // Joins every shown username with a trailing comma: rows "a" and "b" give "a,b,". An
            // empty list gives an empty string.
            var hsUsernames = ""
            val data = mAdapter.data
            if (data.isNotEmpty()) {
                data.forEach {
                    hsUsernames += "${it?.username},"
                }
            }
            val intent = Intent(this, AddFriendActivity::class.java)
            intent.putExtra("key_friendUsernames", hsUsernames)
            IntentUtils.startIntent(this, intent)
        }

        viewModel.friendLiveData.observe(this) { pageResponse ->

        }

        // Only a successful, non-empty result changes the list; a failed or empty response leaves
        // the adapter and the empty view as they are.
        viewModel.usersLiveData.observe(this) { response ->
            if (response?.success == true) {
                if (!response.result.isNullOrEmpty()) {
                    response.result?.forEach { userInfo ->
                        var remark = ""
                        // The remark comes from the contact with the same username. If none
                        // matches or its remark is empty, hxRemarks stays unset and the cached
                        // profile gets an empty remark.
                        if (contacts.isNotEmpty()) {
                            val find = contacts.find { it.username == userInfo.username }
                            if (!find?.remark.isNullOrEmpty()) {
                                remark = find?.remark!!
                                userInfo.hxRemarks = remark
                            }
                        }

                        // The profile is cached under the username with name, avatar and remark,
                        // replacing any earlier entry for that user.
                        StApplication.userProfiles[userInfo.username!!] =
                            ChatUIKitProfile(
                                userInfo.username!!,
                                userInfo.realname,
                                userInfo.avatar,
                                remark
                            )
                    }
                    // Replaces the whole list, so rows from an earlier fetch do not remain.
                    mAdapter.replaceData(response.result)
                    binding.tvEmpty.visibility = View.GONE
                }
            }
        }

        binding.rlRequestAdd.onSingleClick {
            val intent = Intent(this, ChatUIKitNewRequestsActivity::class.java)
            IntentUtils.startIntent(this, intent)
        }
    }

    /**
     * Called from onResume, so the list is rebuilt each time the screen comes back to the front.
     */
    override fun initData() {
        EMClient.getInstance().contactManager().asyncFetchAllContactsFromServer(object :
            EMValueCallBack<List<EMContact>> {
            override fun onSuccess(aContactList: List<EMContact>?) {
                // Clears the previous fetch first, so a contact that no longer exists cannot give
                // a stale remark.
                contacts = arrayListOf()
                if (!aContactList.isNullOrEmpty()) {
                    val tempContacts = arrayListOf<EMContact>()
                    val emAttributeList = arrayListOf<String>()
                    for (easeObject in aContactList) {
                        tempContacts.add(easeObject)
                        if (!easeObject?.username.isNullOrEmpty())
                            emAttributeList.add(easeObject.username)
                    }
                    // Contacts are stored before getUsers is called, so the usersLiveData observer
                    // finds the remarks when the result comes back.
                    contacts = tempContacts
                    if (emAttributeList.isNotEmpty())
                        viewModel.getUsers(UsersParam(emAttributeList))
                    else {
                        // View changes from this callback go through runOnUiThread, because the
                        // callback may not run on the main thread.
                        runOnUiThread { binding.tvEmpty.visibility = View.VISIBLE }
                    }
                } else {
                    runOnUiThread {
                        // With no contacts on the server the list is cleared, and because
                        // replaceData gets null the empty view then shows.
                        mAdapter.replaceData(null)
                        val data = mAdapter.data
                        if (!data.isNullOrEmpty()) {
                            binding.tvEmpty.visibility = View.GONE
                        } else {
                            binding.tvEmpty.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onError(error: Int, errorMsg: String) {
                LogUtil.debug("环信好友列表;${error},${errorMsg}")
                // A failed fetch keeps the rows already shown and shows the empty view only when
                // the adapter holds no data.
                runOnUiThread {
                    val data = mAdapter.data
                    if (!data.isNullOrEmpty()) {
                        binding.tvEmpty.visibility = View.GONE
                    } else {
                        binding.tvEmpty.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent) {
        messageEvent.code
    }

    override fun onResume() {
        super.onResume()
        // The unread count of the notification conversation is the number of pending friend
        // requests shown on the badge; at zero the badge is hidden.
        val conversation = ChatUIKitNotificationMsgManager.getInstance().getConversation()
        val unreadMsgCount = conversation.unreadMsgCount
        if (unreadMsgCount > 0) {
            binding.tvNewRequestNum.visibility = View.VISIBLE
            binding.tvNewRequestNum.text = unreadMsgCount.toString()
        } else {
            binding.tvNewRequestNum.visibility = View.GONE
        }
        initData()
    }
}
