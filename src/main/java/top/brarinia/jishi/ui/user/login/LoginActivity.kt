/*
 * Runs a login screen with two modes, password login and SMS-code login, chosen by tab and stored
 * in loginType. Edits to the four input fields and the agreement checkbox feed
 * refreshLoginButtonState. attemptLogin validates the fields of the active mode and calls the view
 * model. When either login result succeeds, the user is saved through UserManager and a chat token
 * is requested; the token observer signs into the EMClient chat SDK and then openTargetActivity
 * either finishes with RESULT_OK or starts the activity named in the "target_class" extra.
 * EventBus registration in onAfterCreate is paired with unregistration in onDestroy.
 */
package top.brarinia.jishi.ui.user.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayout
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.model.ChatUIKitProfile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import user.UserManager

import top.brarinia.jishi.R
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.setOnSafeClickListener
import top.brarinia.jishi.common.ext.textChangeFlow
import top.brarinia.jishi.databinding.ActivityLoginBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.HXUserParam
import top.brarinia.jishi.entry.request.SmsParam
import top.brarinia.jishi.entry.request.SysLoginParam
import top.brarinia.jishi.ui.user.account.ForgotPasswordActivity
import top.brarinia.jishi.ui.user.register.RegisterActivity
import top.brarinia.jishi.ui.web.ThirdWebViewActivity
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.widget.TipsToast

import unnamed.LogUtil

class LoginActivity : BaseMvvmActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Starts false to match the PasswordTransformationMethod that onAfterCreate applies;
     * togglePasswordVisible flips it.
     */
    private var passwordVisible = false
    // 0 = password login, 1 = SMS code login
    private var loginType = 0
    /**
     * Assigned in initListener, but the smsCodeResponse observer in initData and onDestroy both
     * use it, so it must exist before either runs.
     */
    private lateinit var countDownTimer: CountDownTimer

    override fun isImmersionEnabled(): Boolean = false

    /**
     * Swaps the eye icon and switches between masked and plain text.
     */
    private fun togglePasswordVisible() {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            binding.ivPasswordToggle.setImageResource(R.drawable.ic_psw_visible)
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.ivPasswordToggle.setImageResource(R.drawable.ic_psw_invisible)
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back after the last character once the text is shown with the new
        // transformation.
        binding.etPassword.setSelection(binding.etPassword.length())
    }

    /**
     * Sends only a trimmed, non-blank phone number. The countdown does not start here; it starts
     * only when smsCodeResponse reports success.
     */
    private fun sendSmsCode() {
        val phone = binding.etPhone.text?.trim()?.toString()
        if (!phone.isNullOrEmpty()) {
            viewModel.getMsmCode(SmsParam(phone))
        } else {
            TipsToast.showStringRes(R.string.please_input_phone)
        }
    }

    /**
     * With no "target_class" extra, the activity finishes with RESULT_OK so a caller that started
     * it for a result learns that login completed. Otherwise the name is resolved by reflection
     * even when "original_intent" is supplied, so an unknown class name shows a toast and leaves
     * this screen open.
     */
    private fun openTargetActivity() {
        val targetClassName = intent.getStringExtra("target_class")
        if (targetClassName == null) {
            setResult(RESULT_OK, Intent())
            finish()
            return
        }

        val originalIntent = intent.getParcelableExtra<Intent>("original_intent")
        try {
            val targetClass = Class.forName(targetClassName)
            val targetIntent = originalIntent ?: Intent(this, targetClass)
            // Every extra this activity received is copied onto the target, including
            // "original_intent". Only "target_class" is then stripped, so the launched screen does
            // not redirect again.
            intent.extras?.let { extras -> targetIntent.putExtras(extras) }
            targetIntent.removeExtra("target_class")
            startActivity(targetIntent)
            finish()
        } catch (e: ClassNotFoundException) {
            TipsToast.showMessage("目标页面不存在")
        }
    }

    private fun setupAgreementText() {
        val originalText = getString(R.string.login_agreement)
        try {
            // Without LinkMovementMethod the checkbox text would not pass taps on to the
            // ClickableSpans.
            binding.cbAgreement.movementMethod = LinkMovementMethod.getInstance()
            val spannableString = SpannableStringBuilder(originalText)
            val privacyText = getString(R.string.login_privacy_agreement)
            val userText = getString(R.string.login_user_agreement)

            val privacyClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (widget as TextView).setHighlightColor(getColor(R.color.transparent))
                    val intent = Intent(this@LoginActivity, ThirdWebViewActivity::class.java).apply {
                        putExtra("web_url_key", "https://console.service.example/systemfile/privacy.html")
                        putExtra("web_title_key", getString(R.string.privacy_agreement_tile))
                    }
                    IntentUtils.startIntent(this@LoginActivity, intent)
                }

                // Colors the phrase and removes the default link underline and shadow.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(R.color.color_fab84f)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }

            spannableString.setSpan(privacyClickableSpan, spannableString.indexOf(privacyText), spannableString.indexOf(privacyText) + privacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val userClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (widget as TextView).setHighlightColor(getColor(R.color.transparent))
                    val intent = Intent(this@LoginActivity, ThirdWebViewActivity::class.java).apply {
                        putExtra("web_url_key", "https://console.service.example/systemfile/user.html")
                        putExtra("web_title_key", getString(R.string.user_agreement_tile))
                    }
                    IntentUtils.startIntent(this@LoginActivity, intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(R.color.color_fab84f)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }

            spannableString.setSpan(userClickableSpan, spannableString.indexOf(userText), spannableString.indexOf(userText) + userText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.cbAgreement.setText(spannableString, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            LogUtil.logThrowable(e)
            binding.cbAgreement.text = originalText
        }
    }

    /**
     * Reads the user that a login observer has just saved. The token reply comes back through the
     * getHxTokenResult observer set up in initListener.
     */
    private fun fetchHxUserInfo() {
        val info = UserManager.currentUser()
        val param = HXUserParam(info?.username)
        viewModel.getHxToken(param)
    }

    /**
     * Builds the UI-kit profile from the current user, logs into ChatUIKitClient with no-op
     * callbacks, then pushes the nickname and avatar to the chat SDK's own-info record. Any
     * exception, including the one from a null username, is printed and swallowed.
     */
    private fun loginChatUiKit() {
        try {
            val easeProfile = ChatUIKitProfile(
                UserManager.currentUser()?.username!!,
                UserManager.currentUser()?.realname,
                UserManager.currentUser()?.avatar
            )

            ChatUIKitClient.login(easeProfile, "", {}, { _, _ -> })

            val userInfo = EMUserInfo().apply {
                userId = EMClient.getInstance().currentUser
                nickname = easeProfile.name
                avatarUrl = easeProfile.avatar
            }

            EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, object : EMValueCallBack<String> {
                override fun onSuccess(value: String?) {}
                override fun onError(code: Int, errorMsg: String) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Text changes are debounced by 300 ms, so typing "abc" quickly triggers a single refresh 300
     * ms after the last keystroke. flowOn affects only the upstream part of the flow. onEach runs
     * in lifecycleScope, which is where the views are read, and collection ends when that scope is
     * cancelled.
     */
    private fun setEditTextChange(text: EditText) {
        text
            .textChangeFlow()
            .debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach { refreshLoginButtonState() }
            .launchIn(lifecycleScope)
    }

    private fun updateLoginForm() {
        if (loginType == 0) {
            binding.llPasswordLogin.visibility = View.VISIBLE
            binding.llCodeLogin.visibility = View.GONE
        } else {
            binding.llPasswordLogin.visibility = View.GONE
            binding.llCodeLogin.visibility = View.VISIBLE
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast. In password mode with
     * both fields empty, the password prompt appears rather than the account prompt. The agreement
     * is checked last, whatever the mode.
     */
    private fun attemptLogin() {
        val password = binding.etPassword.text?.trim()?.toString()
        val account = binding.etAccount.text?.trim()?.toString()
        val phone = binding.etPhone.text?.trim()?.toString()
        val code = binding.etCode.text?.trim()?.toString()

        if (password.isNullOrEmpty() && loginType == 0) {
            TipsToast.showStringRes(R.string.please_input_password)
            return
        }
        if (account.isNullOrEmpty() && loginType == 0) {
            TipsToast.showStringRes(R.string.please_input_account)
            return
        }
        if (phone.isNullOrEmpty() && loginType == 1) {
            TipsToast.showStringRes(R.string.please_input_phone)
            return
        }
        if (code.isNullOrEmpty() && loginType == 1) {
            TipsToast.showStringRes(R.string.please_input_code)
            return
        }
        if (!binding.cbAgreement.isChecked) {
            TipsToast.showStringRes(R.string.tips_read_user_agreement)
            return
        }

        showLoading()
        // Ends any existing chat session before a new account signs in; the argument is passed
        // straight to the SDK's logout.
        EMClient.getInstance().logout(true)
        if (loginType == 0) {
            // The non-null assertions hold because mode 0 has already returned above on a null or
            // empty account or password.
            viewModel.requestLogin(account!!, password!!)
        } else {
            viewModel.pLogin(SysLoginParam(phone = phone, smsCode = code))
        }
    }

    /**
     * Only sets isSelected, which changes how the button looks; taps still reach attemptLogin,
     * which repeats the validation.
     */
    private fun refreshLoginButtonState() {
        // Password login checks the account and password fields; SMS login checks phone and code.
        val accountOk = if (loginType == 0) binding.etAccount.text.toString().isNotEmpty() else binding.etPhone.text.toString().isNotEmpty()
        val passwordOk = if (loginType == 0) binding.etPassword.text.toString().isNotEmpty() else binding.etCode.text.toString().isNotEmpty()
        val agreementChecked = binding.cbAgreement.isChecked
        binding.tvLogin.isSelected = accountOk && passwordOk && agreementChecked
    }

    /**
     * Both login observers copy the token into userInfo before saving, so the stored user carries
     * it when fetchHxUserInfo and later code read it.
     */
    override fun initData() {
        UserManager.currentUser()

        viewModel.loginResult.observe(this) {
            dismissLoading()
            // A null password-login result only hides the loading indicator; no message is shown.
            if (it != null) {
                it.userInfo.token = it.token
                UserManager.saveUserInfo(it.userInfo)
                fetchHxUserInfo()
            }
        }

        viewModel.pLoginResponse.observe(this) {
            dismissLoading()
            if (it != null && it.success && it.result != null) {
                it.result.userInfo.token = it.result.token
                UserManager.saveUserInfo(it.result.userInfo)
                fetchHxUserInfo()
            } else {
                TipsToast.showMessage(it?.message)
            }
        }

        // A failed SMS request leaves the resend view enabled.
        viewModel.smsCodeResponse.observe(this) {
            if (it != null && it.success) {
                countDownTimer.start()
            }
        }
    }

    override fun initListener() {
        binding.ivBack.setOnSafeClickListener { finish() }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The mode is chosen by comparing the tab's text to the password-login string, so
                // any other tab selects SMS mode.
                val isPasswordLogin = tab?.text == getString(R.string.password_login)
                loginType = if (isPasswordLogin) 0 else 1
                updateLoginForm()
                refreshLoginButtonState()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Runs for 60 s with one tick per second. The label shows whole seconds by integer
        // division, so 59500 ms remaining is shown as 59.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCode.isEnabled = false
                binding.tvCode.text = String.format("重新发送(%ds)", millisUntilFinished / 1000)
            }
            override fun onFinish() {
                binding.tvCode.isEnabled = true
                binding.tvCode.text = getString(R.string.get_code)
            }
        }

        binding.tvCode.setOnSafeClickListener { sendSmsCode() }
        binding.ivPasswordToggle.setOnSafeClickListener { togglePasswordVisible() }
        setEditTextChange(binding.etAccount)
        setEditTextChange(binding.etPassword)
        setEditTextChange(binding.etPhone)
        setEditTextChange(binding.etCode)
        // Checkbox changes refresh the button state at once, without the debounce used for text
        // fields.
        binding.cbAgreement.setOnCheckedChangeListener { _, _ -> refreshLoginButtonState() }
        binding.tvLogin.setOnSafeClickListener { attemptLogin() }

        binding.btnGoRegister.setOnSafeClickListener {
            val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
            IntentUtils.startIntent(this@LoginActivity, intent)
        }

        binding.btnForgetPassword.setOnSafeClickListener {
            val intent = Intent(this@LoginActivity, ForgotPasswordActivity::class.java)
            IntentUtils.startIntent(this@LoginActivity, intent)
        }

        // The token returned by the server is passed to loginWithToken as the credential.
        // loginWithToken reports through its callback, so the finally block calls
        // openTargetActivity right after the call returns, without waiting for the chat login to
        // finish.
        viewModel.getHxTokenResult().observe(this) {
            if (it != null && it.success && !it.result.isNullOrEmpty()) {
                val password = it.result
                try {
                    EMClient.getInstance().loginWithToken(UserManager.currentUser()?.username, password, object : EMCallBack {
                        // On chat login success, LOGIN_SUCCESS is posted for other subscribers,
                        // the UI kit session is opened, and conversations and groups are loaded
                        // into the SDK.
                        override fun onSuccess() {
                            LogUtil.debug("环信登录成功")
                            EventBus.getDefault().post(MessageEvent(MessageEventKt.LOGIN_SUCCESS, ""))
                            loginChatUiKit()
                            EMClient.getInstance().chatManager().loadAllConversations()
                            EMClient.getInstance().groupManager().loadAllGroups()
                        }
                        override fun onError(code: Int, error: String?) {
                            LogUtil.debug("环信登录失败$error,$code")
                        }
                    })
                } catch (e: Exception) {
                    LogUtil.debug("环信异常${e.printStackTrace()}")
                } finally {
                    openTargetActivity()
                }
            } else {
                // A missing or failed token reply still leaves the screen, without any chat login.
                openTargetActivity()
            }
        }
    }

    /**
     * Cancelling the timer stops ticks from touching the views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * After registration succeeds elsewhere, a non-empty msg is treated as the new account name
     * and placed in the account field.
     */
    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.code == MessageEventKt.REGISTER_SUCCESS) {
            if (!messageEvent.msg.isNullOrEmpty()) {
                binding.etAccount.setText(messageEvent.msg)
            }
        }
    }

    /**
     * Applies the same "key_user_name" prefill as onAfterCreate when an existing instance receives
     * a new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val name = intent.getStringExtra("key_user_name")
            if (!name.isNullOrEmpty()) {
                binding.etAccount.setText(name)
            }
        }
    }

    /**
     * Registers with EventBus before anything else so REGISTER_SUCCESS events reach
     * onMessageEvent. It also masks the password field so that it matches passwordVisible being
     * false.
     */
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        setupAgreementText()
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        val intent = intent
        if (intent != null) {
            val name = intent.getStringExtra("key_user_name")
            if (!name.isNullOrEmpty()) {
                binding.etAccount.setText(name)
            }
        }
    }
}
