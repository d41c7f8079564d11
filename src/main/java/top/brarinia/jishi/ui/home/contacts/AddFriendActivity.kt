/*
 * Looks up a user by the text typed into the search field and, when the lookup finds someone,
 * opens AddToContactActivity for that user. Pressing the keyboard's search action calls
 * HomeViewModel.getUserInfo. The observer registered in initListener then handles three cases: a
 * user was found, the lookup succeeded with no user, or it failed. Before opening the add screen,
 * it rejects the signed-in user's own name and any name in the comma-joined friend list passed in
 * by the launching intent. Whatever result onResult2 receives, this screen reports RESULT_OK and
 * closes.
 */
package top.brarinia.jishi.ui.home.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import user.UserManager
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.StApplication
import top.brarinia.jishi.base.adapter.NormalItemDecoration
import top.brarinia.jishi.databinding.ActivityAddFriendBinding
import top.brarinia.jishi.entry.result.HXUserInfo
import top.brarinia.jishi.entry.result.UserInfo
import top.brarinia.jishi.ui.home.HomeViewModel
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.widget.TipsToast

class AddFriendActivity: BaseMvvmActivity<ActivityAddFriendBinding,HomeViewModel>(), OnLoadMoreListener,
    OnRefreshListener{

    /**
     * Page counter; only onRefresh changes it, resetting it to 1.
     */
    private var page : Int = 1
    private lateinit var mAdapter: AddFriendAdapter
    /**
     * Comma-joined usernames of existing friends, read from the "key_friendUsernames" extra in
     * onAfterCreate; it stays empty when the extra is absent.
     */
    private var friendUsernames : String = ""

    override fun initListener() {
        viewModel.getUserInfoData().observe(this,{
            // Found case: the response is non-null, its success flag is true and it carries a
            // user.
            if(it?.result != null && it.success && it.result != null){
                //执行添加好友逻辑
                val item = it.result
                val info = HXUserInfo(null,null,null,null,item.username,null
                ,item.avatar,item.realname,item.showname)

                // Stores a ChatUIKitProfile for the found user in the app-wide userProfiles map,
                // keyed by username; the !! throws if the username is null.
                StApplication.userProfiles[it.result.username!!] = ChatUIKitProfile(item.username!!,item.realname,item.avatar)
                val list = ArrayList<HXUserInfo>()
                list.add(info)

                checkAndOpenAddContact(it.result)
            }else if(it?.result == null && it?.success == true){
                //查无此人
                TipsToast.showMessage("无该用户")
            }else{
                // Reached when the response is null or success is false, so the list is cleared.
                mAdapter.replaceData(null)
            }

            // The expression is true when the data is null or empty: null data gives null !=
            // false, which is true, and the empty hint is shown.
            if(mAdapter?.data?.isNullOrEmpty() != false){
                binding?.tvEmpty?.visibility = View.VISIBLE
            }else{
                binding?.tvEmpty?.visibility = View.GONE
            }
        })

        binding.etUsername.requestFocus()

        // Keyboard actions on the username field go to onSearchAction.
        binding.etUsername.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener onSearchAction(v, actionId, event)
        }
    }

    /**
     * The launched screen's result code is not checked; any result closes this screen with
     * RESULT_OK.
     */
    override fun onResult2(result: ActivityResult) {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Runs two guards in order, the user's own name and then existing friends; each guard stops
     * with a toast before anything is launched.
     */
    private fun checkAndOpenAddContact(address: UserInfo) {
        if(UserManager.getUserInfo()?.username == address.username){
            TipsToast.showMessage("不能添加自己为好友")
            return
        }
        // The friends string is comma-joined, so it is split to match whole usernames only.
        if(friendUsernames.split(",").contains(address.username)){
            TipsToast.showMessage("已是好友，不要再发起申请了")
            return
        }

        // These extra keys must match the ones AddToContactActivity reads in onAfterCreate.
        val toAddContactIntent = Intent(this,AddToContactActivity::class.java)

        toAddContactIntent.putExtra("avatar",address.avatar)
        toAddContactIntent.putExtra("showname",address.showname)
        toAddContactIntent.putExtra("username",address.username)
        toAddContactIntent.putExtra("realname",address.realname)

        // The screen is launched through the base class's resultLauncher rather than
        // startActivity.
        resultLauncher.launch(toAddContactIntent)
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        binding.etUsername.requestFocus()
        // This creates mAdapter, which the user-info observer reads, so it must run before any
        // search result arrives.
        initRecyclerView()

        friendUsernames = intent.getStringExtra("key_friendUsernames")?:""

        // Mirrors every edit of the username field into tvInputUser.
        binding.etUsername.addTextChangedListener{
            binding.tvInputUser.text = it.toString()
        }
    }

    private fun initRecyclerView(){

        val mSmartRefreshLayout: SmartRefreshLayout = binding.smartRefreshLayout
        // Load-more and refresh are both disabled, so although listeners are registered, the
        // layout's pull gestures will not trigger them.
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setEnableRefresh(false)
        mSmartRefreshLayout.setOnLoadMoreListener(this)
        mSmartRefreshLayout.setOnRefreshListener(this)
        mAdapter = AddFriendAdapter()
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        val decoration = NormalItemDecoration()
        // Pads items by 8 dp and 10 dp, converted to pixels for the current screen density.
        decoration.setMargin(DensityUtils.dp2px(8),DensityUtils.dp2px(10),DensityUtils.dp2px(8),
            DensityUtils.dp2px(10))
        // Also applies the margins at the list's outer edges.
        decoration.setIncludeEdge(true)
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = mAdapter

        // Applies the same self and already-friend checks as checkAndOpenAddContact to the tapped
        // row's user.
        mAdapter.setAddClickListener { _, position ->
            val info = mAdapter.getItem(position)
            if (UserManager.getUserInfo()?.username == info?.username){
                TipsToast.showMessage("不能添加自己为好友")
            }else if(friendUsernames.split(",").contains(info?.username!!)){
                TipsToast.showMessage("已是好友，不要再发起申请了")
            }

        }


    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
    }

    /**
     * Closes the soft keyboard for the window that holds the given view; the 0 passes no extra
     * hide flags.
     */
    fun hideKeyboard(view: View){
        val hideSoftInputFromWindow:InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        hideSoftInputFromWindow.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }

    /**
     * Only IME_ACTION_SEARCH triggers a lookup. For example, "  abc " is trimmed to "abc" and
     * queried, while blank input shows a prompt instead.
     */
    fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            //执行搜索
            hideKeyboard(v)
            val trim = v.text.trim().toString()

            if(event?.action != null){

            }
            if(trim.isNotEmpty()){
                //添加好友获取用户信息
                viewModel.getUserInfo(trim)
            }else{
                TipsToast.showMessage("请输入XJ号")
            }

        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }


}
