/*
 * Shows a chosen user's details, taken from intent extras, and sends that user a friend request
 * with the typed remark through EMClient's contact manager. If the chat client is logged out, it
 * asks HomeViewModel for a chat token, or opens LoginActivity when the app user must log in first.
 * The token observer then logs in to the chat client and, on success, sends the request. A sent
 * request sets RESULT_OK and finishes the screen.
 */
package top.brarinia.jishi.ui.home.contacts

import android.content.Intent
import android.os.Bundle
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import image.ImageLoader
import user.UserManager
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.setSingleClickListener
import top.brarinia.jishi.databinding.ActivityAddToContactBinding
import top.brarinia.jishi.entry.request.HXUserParam
import top.brarinia.jishi.ui.home.HomeViewModel
import top.brarinia.jishi.ui.user.login.LoginActivity
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.widget.TipsToast
import unnamed.LogUtil

class AddToContactActivity : BaseMvvmActivity<ActivityAddToContactBinding, HomeViewModel>() {

    /**
     * Target of the friend request, filled from the "username" extra.
     */
    private var username: String? = ""

    override fun initListener() {
        viewModel.getHxTokenData().observe(this){
            // Proceeds only when the call succeeded and returned a non-empty token; otherwise it
            // shows the server message.
            if(it?.success == true && !it?.result.isNullOrEmpty()){

                val hxToken = it.result

                try {
                    // Logs in to the chat client as the current app user, using the fetched token.
                    EMClient.getInstance().loginWithToken(UserManager.getUserInfo()?.username,hxToken,object : EMCallBack {
                        override fun onSuccess() {
                            sendFriendRequest()

                        }

                        override fun onError(code: Int, error: String?) {
                            LogUtil.debug("环信登录失败${error},$code")
                            TipsToast.showMessage("环信登录失败${error},$code，请稍后再试")

                        }
                    })
                }catch (e: Exception){
                    e.printStackTrace()
                    LogUtil.debug("环信异常$e")
                    TipsToast.showMessage("环信登录异常，请稍后再试")
                }
            }else{

                TipsToast.showMessage(it?.message)

            }
        }
    }

    private fun fetchImToken(){

        // A token can only be requested for a logged-in app user.
        if(!UserManager.needLogin()){
            val tempUserInfo = HXUserParam(username = UserManager.getUserInfo()?.username)

            viewModel.getHxToken(tempUserInfo)
        }else{

            val intent = Intent(this,LoginActivity::class.java)
            resultLauncher.launch(intent)
        }
    }

    private fun sendFriendRequest(){
        val msg: String = binding.etRemark.text.toString()
        // Sends the remark as the request message.
        EMClient.getInstance().contactManager().asyncAddContact(username,msg,object :
            EMCallBack {
            override fun onSuccess() {
                TipsToast.showMessage("已发起好友申请")
                // The caller receives RESULT_OK only after the request is sent.
                setResult(RESULT_OK)
                finish()
            }

            override fun onError(code: Int, error: String?) {

                TipsToast.showMessage("添加失败，${code},${error}请稍后再试")
            }

        })
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        val icon = intent.getStringExtra("avatar")
        val showname = intent.getStringExtra("showname")
        username = intent.getStringExtra("username")

        val realname = intent.getStringExtra("realname")

        ImageLoader.loadRoundImage(binding.ivHead,icon, DensityUtils.dp2px(8))

        binding.tvRealname.text = realname
        // Prefixes the display name with the "XJ号" label.
        binding.tvShowname.text = "XJ号: $showname"

        binding.tvSubmit.setSingleClickListener{
            //执行添加申请
            if(EMClient.getInstance().isLoggedIn){
                //已登录直接发送好友申请
                sendFriendRequest()
            }else{
                //未登录，进行环信登陆
                fetchImToken()
            }
        }
    }
}
