/*
 * Gates app entry on a stored privacy-consent flag, then forwards to MainActivity. On first launch
 * it shows a non-cancelable consent dialog: declining finishes the activity, and agreeing saves
 * the flag so later launches skip the dialog. Before forwarding, it looks for a chat username in
 * the launch intent. It checks a plain "f" extra first, then Mi Push messages whose content holds
 * an "f" field, and passes any non-empty result on as the "f" extra.
 */
package top.brarinia.jishi.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.util.EMLog
import com.xiaomi.mipush.sdk.MiPushMessage

import app.res.ColorIds
import app.res.LayoutIds
import app.res.StringIds

import top.brarinia.jishi.base.BaseActivity
import top.brarinia.jishi.ui.dialog.PrivatePolicyDialog
import top.brarinia.jishi.utils.KvStore

import unnamed.LogUtil

class SplashActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_splash
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {

        // The flag defaults to false, so a fresh install always reaches the consent dialog.
        if (KvStore.instance.getBoolean("privacy_policy_flag", false)) {
            openMainActivity()
        } else {
            showPrivacyDialog()
        }
    }


    override fun isImmersionEnabled(): Boolean {
        ImmersionBar.with(this).init()
        return false
    }

    fun showPrivacyDialog() {
        PrivatePolicyDialog.Builder(this).setTitle(getString(StringIds.dialog_privacy_tips_title))
            .setMessage(getString(StringIds.privacy_policy_content)).setCancelable(false)
            .setCanceledOnTouchOutside(false).setConfirmText(getString(StringIds.agree))
            .setConfirmTextColor(resources.getColor(ColorIds.color_0165b8))
            .setCancelText(getString(StringIds.disagree))
            .setOnCancelListener { dialog ->
                dialog?.dismiss()
                finish()
            }.setOnConfirmListener { dialog ->
                KvStore.instance.putBoolean("privacy_policy_flag", true)
                dialog?.dismiss()
                openMainActivity()
            }.build().show()
    }




    private fun openMainActivity() {

        // Each later source that finds a value overwrites this one, so the last match wins. An
        // empty or null value at the end means no "f" extra is sent.
        var chatUsername: String? = ""
        if (intent != null) {
            // 获取 Intent 中的数据
            val bundle = intent.extras
            LogUtil.instance.debug("@@@@huanxinoffline：Bundle bundle: ${bundle != null},${bundle}")
            EMLog.e("huanxinpuhs:bundle", bundle.toString())
            if (bundle != null) {
                Log.d("huanxinpuhs", "from" + bundle.getString("f"))
                // getString yields null when "f" is absent, which later suppresses the extra.
                chatUsername=bundle.getString("f")
                EMLog.e("huanxinpuhs:f", chatUsername)
                Log.d("huanxinpuhs", "to" + bundle.getString("t"))
                Log.d("huanxinpuhs", "message id" + bundle.getString("m"))
                Log.d("huanxinpuhs", "group id" + bundle.getString("g"))
                Log.d("huanxinpuhs", "extra" + bundle.getString("e"))


            }
        } else {
            Log.i("huanxinpuhs", "intent is null")
        }

        // A failed cast or JSON parse is caught and printed. The username from the bundle is kept,
        // and the main screen still opens.
        try {
            //        解析小米推送的消息
            var miPushMessage:MiPushMessage? = intent.getSerializableExtra("key_message") as MiPushMessage?
            val extras=intent.extras
            var miPushMessage1:MiPushMessage? = extras?.get("key_message") as MiPushMessage?

            if (miPushMessage != null) {
                LogUtil.instance.debug("@@@@huanxin xiaomi receiver splash:"+ Gson().toJson(miPushMessage));
                // Only content containing "XIAOMIPUSH" is parsed, as a Gson Map. A numeric field
                // comes back as a Double, so content {"f":42,"x":"XIAOMIPUSH"} gives "42.0".
                if(!miPushMessage.content.isNullOrEmpty()&&miPushMessage?.content!!.contains("XIAOMIPUSH")){
                    val jsonObject = Gson().fromJson(miPushMessage.content, Map::class.java)
                    if(jsonObject.containsKey("f")) chatUsername=jsonObject.get("f").toString()
                }
            }
            // The message read through extras.get is checked after the one from
            // getSerializableExtra, so its "f" takes precedence.
            if (miPushMessage1 != null) {
                LogUtil.instance.debug("@@@@huanxin xiaomi receiver1 shpla:"+ Gson().toJson(miPushMessage1));
                if(!miPushMessage1.content.isNullOrEmpty()&&miPushMessage1?.content!!.contains("XIAOMIPUSH")){
                    val jsonObject = Gson().fromJson(miPushMessage1.content, Map::class.java)
                    if(jsonObject.containsKey("f")) chatUsername=jsonObject.get("f").toString()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        //        跳转到主页面
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        if(!chatUsername.isNullOrEmpty()) intent.putExtra("f",chatUsername)
        startActivity(intent)
        // Finishing drops the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

}
