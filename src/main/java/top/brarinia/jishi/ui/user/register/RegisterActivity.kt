/*
 * Drives the registration screen: initListener wires the back, password-visibility, captcha, SMS
 * and register buttons, and subscribes to the view model's register result. Tapping the captcha
 * text reveals the image and loads a captcha keyed by the current time, stored in captchaKey.
 * submitRegister later sends that same key alongside the typed captcha text. Sending an SMS starts
 * a 60-second countdown that disables the code button until it finishes or the activity is
 * destroyed. A successful register posts the username over EventBus and closes the screen.
 */
package top.brarinia.jishi.ui.user.register

import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.res.DrawableIds
import app.res.StringIds
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.debounceClick
import top.brarinia.jishi.databinding.ActivityRegisterBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.SmsParam
import top.brarinia.jishi.entry.request.SysLoginParam
import image.ImageLoader
import top.brarinia.jishi.widget.TipsToast

class RegisterActivity : BaseMvvmActivity<ActivityRegisterBinding, RegisterViewModel>() {
    /**
     * Created in initListener and cancelled in onDestroy.
     */
    private lateinit var countDownTimer: CountDownTimer
    private var passwordVisible = false
    private var confirmPasswordVisible = false

    /**
     * Key of the captcha image currently shown. It is replaced on each fetch and sent as checkKey
     * on register.
     */
    var captchaKey = ""


    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
    }
    override fun initListener() {
        binding.btnBack.debounceClick {
            finish()
        }
        binding.ivPasswordToggle.debounceClick {
            togglePassword()
        }
        binding.ivConfirmPasswordToggle.debounceClick {
            toggleConfirmPassword()
        }
        // The text placeholder stays hidden after the first tap, so later refreshes go through the
        // image itself.
        binding.tvImgCode.debounceClick {
            it.visibility = View.GONE
            binding.ivImgCode.visibility = View.VISIBLE
            fetchImageCode()
        }
        binding.ivImgCode.debounceClick {
            fetchImageCode()
        }

        // 初始化倒计时
        countDownTimer = object: CountDownTimer(60 * 1000, 1000) {
            // The button is disabled on every tick rather than in sendSms, so it stays off for the
            // whole run, including the first tick, which fires as soon as start() is called.
            override fun onTick(millisUntilFinished: Long) {
                // 每秒执行一次倒数更新
                binding.tvCode.isEnabled = false
                // Integer division drops the fraction, e.g. 59,400 ms left gives 59 and the label
                // reads 重新发送(59s).
                val seconds = millisUntilFinished / 1000
                binding.tvCode.text = String.format("重新发送(%ds)", seconds)
            }

            // Re-enables the button so another code can be requested once the full 60 seconds have
            // passed.
            override fun onFinish() {
                // 倒数结束后重置按钮
                binding.tvCode.isEnabled = true
                binding.tvCode.text = getString(StringIds.get_code)
            }
        }

        binding.tvCode.debounceClick {
            sendSms()
        }

        binding.btnRegister.debounceClick {
            submitRegister()
        }

        // Null responses are ignored. Any other response shows its message, and only a success
        // with a result posts REGISTER_SUCCESS carrying the username and closes the screen.
        viewModel.getRegisterResult().observe(this) {
            it?.let {
                TipsToast.showMessage(it.message)
                if (it.success && it.result != null) {
                    EventBus.getDefault().post(MessageEvent(MessageEventKt.REGISTER_SUCCESS, it.result.userInfo.username!!))
                    finish()
                }
            }
        }


    }

    private fun fetchImageCode() {
        // A millisecond timestamp is used as the key, so every refresh asks for a new captcha and
        // the latest key is the one submitted.
        captchaKey = System.currentTimeMillis().toString()
        // Observes the LiveData returned for this key with this activity as owner, and loads each
        // emitted value into the image view.
        viewModel.getImgCode(captchaKey).observe(this) {
            ImageLoader.load(it, binding.ivImgCode)
        }
    }

    /**
     * Requires a non-empty phone and captcha text before requesting the code, then starts the
     * countdown right after issuing the request.
     */
    private fun sendSms() {
        // Trimming before conversion means whitespace-only input becomes empty and is rejected
        // below.
        val phone = binding.etPhone.text?.trim()?.toString()
        val imgCode = binding.etImgCode.text?.trim()?.toString()
        if(phone.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_phone)
            return
        }
        if(imgCode.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_img_code)
            return
        }
        viewModel.getMsmCode(SmsParam(phone, 1))
        countDownTimer.start()
    }

    /**
     * Checks fields in screen order and stops at the first failure with a toast, so only one
     * problem is reported per tap.
     */
    private fun submitRegister() {
        val phone = binding.etPhone.text?.trim()?.toString()
        val imgCode = binding.etImgCode.text?.trim()?.toString()
        val code = binding.etCode.text?.trim()?.toString()
        val password = binding.etNewPassword.text?.trim()?.toString()
        val confPassword = binding.etConfirmPassword.text?.trim()?.toString()
        if(phone.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_phone)
            return
        }
        if(imgCode.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_img_code)
            return
        }
        if(code.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_code)
            return
        }
        if(password.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_password)
            return
        }
        // Length is measured after trimming, e.g. " abcde " counts as 5 characters and is
        // rejected.
        if(password.length < 6 || password.length > 12) {
            TipsToast.showMessage("密码请控制在6-12位")
            return
        }
        if(confPassword.isNullOrEmpty()) {
            TipsToast.showMessage("请再次输入密码")
            return
        }
        // Both values are trimmed, so passwords that differ only by surrounding spaces count as
        // equal.
        if(password != confPassword) {
            TipsToast.showStringRes(StringIds.password_not_equal)
            return
        }
        // captchaKey pairs the typed captcha with the image it was read from. The confirmation
        // password is not sent.
        viewModel.register(
            SysLoginParam(
                captcha = imgCode,
                checkKey = captchaKey,
                password = password,
                phone = phone,
                smsCode = code
            )
        )
    }

    /**
     * Flips the flag, then swaps both the icon and the transformation so they stay in step with
     * passwordVisible.
     */
    private fun togglePassword() {
        passwordVisible = !passwordVisible

        if (passwordVisible) {
            binding.ivPasswordToggle.setImageResource(DrawableIds.ic_psw_visible)
            binding.etNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.ivPasswordToggle.setImageResource(DrawableIds.ic_psw_invisible)
            binding.etNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        // 确保光标位置保持在文本末尾
        binding.etNewPassword.setSelection(binding.etNewPassword.length())
    }

    /**
     * Same as togglePassword, but for the confirmation field with its own flag.
     */
    private fun toggleConfirmPassword() {
        confirmPasswordVisible = !confirmPasswordVisible

        if (confirmPasswordVisible) {
            binding.ivConfirmPasswordToggle.setImageResource(DrawableIds.ic_psw_visible)
            binding.etConfirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.ivConfirmPasswordToggle.setImageResource(DrawableIds.ic_psw_invisible)
            binding.etConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        // 确保光标位置保持在文本末尾
        binding.etConfirmPassword.setSelection(binding.etConfirmPassword.length())
    }

    /**
     * Cancelling stops pending ticks from updating the views of a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel() // 销毁时取消倒计时
    }
}
