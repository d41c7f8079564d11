/*
 * Lets the user set a remark for a contact. Tapping submit sends the typed text as the remark for
 * the "username" intent extra through the Hyphenate contact manager. The result is shown as a
 * toast, and the screen closes only when the call succeeds.
 */
package top.brarinia.jishi.ui.home.contacts

import android.os.Bundle
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.clickNoRepeat
import top.brarinia.jishi.databinding.ActivityFriendRemarkBinding
import top.brarinia.jishi.ui.home.HomeViewModel
import top.brarinia.jishi.widget.TipsToast

class FriendRemarkActivity : BaseMvvmActivity<ActivityFriendRemarkBinding, HomeViewModel>() {

    override fun initListener() {

    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        val username: String? = intent.getStringExtra("username")
        binding.tvSubmit.clickNoRepeat {
            val msg = binding.etRemark.text.toString()
            EMClient.getInstance().contactManager().asyncSetContactRemark(username!!, msg, object : EMCallBack {
                override fun onSuccess() {
                    TipsToast.showMessage("修改成功")
                    finish()
                }

                // On failure the screen stays open so the user can retry, and the SDK's error text
                // is shown as it is.
                override fun onError(code: Int, error: String) {
                    TipsToast.showMessage(error)
                }

            })
        }
    }
}
