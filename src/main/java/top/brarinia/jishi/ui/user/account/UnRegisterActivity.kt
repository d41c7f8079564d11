/*
 * Drives account deletion: the user loads an image code, requests an SMS code for the stored phone
 * number, then submits. On a successful result the stored user is cleared and the screen finishes
 * with RESULT_OK. The view model is typed as RegisterViewModel but cast to LoginViewModel for the
 * image and SMS calls. The countdown timer is created in initListener, so that must run before
 * sendSmsCode or onDestroy use it.
 */
package top.brarinia.jishi.ui.user.account

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import user.UserManager
import app.res.StringIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.clickWithDelay
import top.brarinia.jishi.databinding.ActivityUnregisterBinding
import top.brarinia.jishi.entry.request.SmsParam
import top.brarinia.jishi.ui.user.login.LoginViewModel
import top.brarinia.jishi.ui.user.register.RegisterViewModel
import image.ImageLoader
import top.brarinia.jishi.widget.TipsToast

class UnRegisterActivity : BaseMvvmActivity<ActivityUnregisterBinding, RegisterViewModel>()  {

    private var imageCodeKey: String = ""

    private lateinit var countDownTimer: CountDownTimer

    private fun loadImageCode() {
        // A new timestamp key on every load, so each tap on the image fetches a fresh image tied
        // to that key.
        imageCodeKey = System.currentTimeMillis().toString()
        val data = (viewModel as LoginViewModel).getImgCode(imageCodeKey)
        // Each call observes a newly returned LiveData with this activity as owner.
        data.observe(this) {
            ImageLoader.loadImage(it, binding.ivImgCode)
        }
    }

    private fun sendSmsCode() {
        val imgCode = binding.etImgCode.text?.trim()?.toString()
        // The typed code is only checked for presence here; an empty field stops before any
        // request or countdown.
        if (imgCode.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_img_code)
            return
        }
        (viewModel as LoginViewModel).getMsmCode(
            SmsParam(
                mobile = UserManager.getUserInfo()?.phone!!,
                1
            )
        )
        // The countdown starts as soon as the request is issued, without waiting for its result.
        countDownTimer.start()
    }

    private fun unregister() {
        showLoading()
        viewModel.unRegister()
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        binding.tvAccount.text = UserManager.getUserInfo()?.showname
    }

    override fun initListener() {
        binding.tvImgCode.clickWithDelay {
            binding.tvImgCode.visibility = View.GONE
            binding.ivImgCode.visibility = View.VISIBLE
            loadImageCode()
        }
        binding.ivImgCode.clickWithDelay {
            loadImageCode()
        }
        // Sixty seconds in one-second ticks; while running, the send button stays disabled.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCode.isEnabled = false
                binding.tvCode.text = String.format(
                    "重新发送(%ds)",
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                binding.tvCode.isEnabled = true
                binding.tvCode.text = getString(StringIds.get_code)
            }
        }
        binding.tvCode.clickWithDelay {
            sendSmsCode()
        }
        binding.tvSubmit.clickWithDelay {
            unregister()
        }
        viewModel.getUnRegisterResult().observe(this) {
            dismissLoading()
            // Only a successful result clears the user and closes; otherwise loading is dismissed
            // and the screen stays open.
            if (it?.success == true) {
                TipsToast.showMessage(it.message)
                UserManager.clear()
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from touching the binding after the activity is gone.
        countDownTimer.cancel()
    }

}
