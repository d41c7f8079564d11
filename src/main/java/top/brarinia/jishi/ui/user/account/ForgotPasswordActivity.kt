/*
 * Runs a password-reset screen. The user loads an image captcha, fetched under a key made from the
 * current time. An SMS code is requested only after the view model confirms the typed captcha
 * against that key, and that confirmation also starts a 60-second countdown on the resend text.
 * Submitting checks every field locally, then sends the captcha, key, phone, SMS code and new
 * password together. A successful reply logs the user out and opens the login screen. The timer is
 * created in initListener, and sendSmsCode and onDestroy both rely on that having run first.
 */
package top.brarinia.jishi.ui.user.account

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.res.DrawableIds
import app.res.StringIds
import user.UserManager
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.ActivityForgotPasswordBinding
import top.brarinia.jishi.entry.request.SmsParam
import top.brarinia.jishi.entry.request.SysLoginParam
import top.brarinia.jishi.ui.user.login.LoginActivity
import image.ImageLoader
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.widget.TipsToast

/**
 * 忘记密码页面
 */
class ForgotPasswordActivity :
    BaseMvvmActivity<ActivityForgotPasswordBinding, ForgotPasswordViewModel>() {

    /**
     * Both flags start false to match the masked fields, and each toggle flips its flag before
     * choosing the icon and transformation.
     */
    private var newPasswordVisible = false
    private var confirmPasswordVisible = false
    /**
     * Assigned in initListener. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Empty until the first image load and replaced on every reload, so the check and the
     * submission always pair the typed code with the newest image.
     */
    private var captchaKey: String = ""

    override fun onAfterCreate(savedInstanceState: Bundle?) {}

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    /** 加载图片验证码 */
    private fun loadImageCode() {
        // The millisecond time serves as the key for this image and is later sent back as
        // checkKey.
        captchaKey = System.currentTimeMillis().toString()
        viewModel.getImgCode(captchaKey).observe(this) {
            ImageLoader.load(it, binding.ivImgCode)
        }
    }

    /** 发送短信验证码 */
    private fun sendSmsCode(phone: String) {
        // The countdown starts straight after the request, without waiting for a reply.
        viewModel.getMsmCode(SmsParam(phone, 2))
        countDownTimer.start()
    }

    /** 切换确认密码可见性 */
    private fun toggleConfirmPasswordVisibility() {
        confirmPasswordVisible = !confirmPasswordVisible
        if (confirmPasswordVisible) {
            binding.ivConfirmPasswordToggle.setImageResource(DrawableIds.ic_psw_visible)
            binding.etConfirmPassword.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        } else {
            binding.ivConfirmPasswordToggle.setImageResource(DrawableIds.ic_psw_invisible)
            binding.etConfirmPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        // Moves the cursor back after the last character once the transformation has been
        // replaced.
        binding.etConfirmPassword.setSelection(binding.etConfirmPassword.length())
    }

    /** 切换新密码可见性 */
    private fun toggleNewPasswordVisibility() {
        newPasswordVisible = !newPasswordVisible
        if (newPasswordVisible) {
            binding.ivPasswordToggle.setImageResource(DrawableIds.ic_psw_visible)
            binding.etNewPassword.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        } else {
            binding.ivPasswordToggle.setImageResource(DrawableIds.ic_psw_invisible)
            binding.etNewPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        binding.etNewPassword.setSelection(binding.etNewPassword.length())
    }

    /** 验证图形码并发送短信验证码 */
    private fun verifyImageCodeAndSendSms() {
        // The input is trimmed before the empty check, so a field holding only spaces counts as
        // empty.
        val phone = binding.etPhone.text?.trim()?.toString()
        val captcha = binding.etImgCode.text?.trim()?.toString()
        if (phone.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_phone)
            return
        }
        if (captcha.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_img_code)
            return
        }
        // Only the captcha and key go out here. The phone is read again when the result arrives,
        // so edits made in between are used.
        viewModel.checkCaptcha(
            SysLoginParam(
                captcha = captcha,
                checkKey = captchaKey,
            )
        )
    }

    /** 提交密码修改 */
    private fun submitPasswordReset() {
        // The checks run in field order and stop at the first failure, so only one toast shows.
        val phone = binding.etPhone.text?.trim()?.toString()
        val imgCode = binding.etImgCode.text?.trim()?.toString()
        val code = binding.etCode.text?.trim()?.toString()
        val newPassword = binding.etNewPassword.text?.trim()?.toString()
        val repeatPassword = binding.etConfirmPassword.text?.trim()?.toString()
        if (phone.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_phone)
            return
        }
        if (imgCode.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_img_code)
            return
        }
        if (code.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_code)
            return
        }
        if (newPassword.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_input_new_password)
            return
        }
        // The length is measured after trimming. For example, " abc123 " counts as 6 and passes.
        // The repeat field is trimmed too, so the two are compared without their outer spaces.
        if (newPassword.length < 6 || newPassword.length > 12) {
            TipsToast.showMessage("密码请控制在6-12位")
            return
        }
        if (repeatPassword.isNullOrEmpty()) {
            TipsToast.showStringRes(StringIds.please_repeat_input_new_password)
            return
        }
        if (newPassword != repeatPassword) {
            TipsToast.showStringRes(StringIds.password_not_equal)
            return
        }
        // id and username are filled only for a logged-in user and are otherwise empty strings.
        val sysLoginParam = SysLoginParam(
            captcha = imgCode,
            checkKey = captchaKey,
            password = newPassword,
            phone = phone,
            smsCode = code,
            id = if (UserManager.isLoggedIn()) UserManager.userInfo?.id.toString() else "",
            username = if (UserManager.isLoggedIn()) UserManager.userInfo?.username.toString() else "",
        )
        // Dismissed by the passwordChangeResult observer, which also fires with null on error, so
        // the loading view closes either way.
        showLoading()
        viewModel.changePassword(sysLoginParam)
    }

    override fun initData() {
        // Observed once here, so one check sends one SMS; only an explicit true sends it, false or
        // null leaves the button and timer untouched.
        viewModel.captchaResult.observe(this) {
            if (it == true)
                sendSmsCode(binding.etPhone.text?.trim().toString())
        }
        viewModel.passwordChangeResult.observe(this) {
            dismissLoading()
            // A null or unsuccessful result only dismisses the loading view, and the screen stays
            // open.
            it?.takeIf { it.success }?.let { result ->
                TipsToast.showMessage(result.message)
                val intent = Intent(this, LoginActivity::class.java)
                // The username is read before logout is called, so the login screen can be
                // prefilled with it.
                if (!UserManager.userInfo?.username.isNullOrEmpty()) {
                    intent.putExtra("key_user_name", UserManager.userInfo?.username)
                }
                IntentUtils.startIntent(this@ForgotPasswordActivity, intent)
                UserManager.logout()
                finish()
            }
        }
    }

    override fun initListener() {
        binding.btnBack.onSingleClick {
            finish()
        }
        binding.ivPasswordToggle.onSingleClick {
            toggleNewPasswordVisibility()
        }
        binding.ivConfirmPasswordToggle.onSingleClick {
            toggleConfirmPasswordVisibility()
        }
        binding.tvImgCode.onSingleClick {
            // The first tap swaps the text prompt for the image. Later taps on the image fetch a
            // new one under a new key.
            it.visibility = View.GONE
            binding.ivImgCode.visibility = View.VISIBLE
            loadImageCode()
        }
        binding.ivImgCode.onSingleClick {
            loadImageCode()
        }
        // Counts 60 s, ticking once per second. The label shows whole seconds left, e.g. 45800 ms
        // becomes 45s. The text stays disabled until onFinish re-enables it.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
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
        binding.tvCode.onSingleClick {
            verifyImageCodeAndSendSms()
        }
        binding.btnSubmit.onSingleClick {
            submitPasswordReset()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to the binding after the screen is
        // destroyed.
        countDownTimer.cancel()
    }
}
