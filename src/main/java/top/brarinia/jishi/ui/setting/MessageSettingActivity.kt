package top.brarinia.jishi.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.res.ColorIds
import app.res.StringIds
import top.brarinia.jishi.base.BaseDatabindActivity
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.ActivityMessageSettingBinding
import top.brarinia.jishi.widget.TipsToast

// 消息设置: whether the app may show notifications; a tap opens the system's notification settings
// for the app. The state is read again each time the screen comes back.
class MessageSettingActivity : BaseDatabindActivity<ActivityMessageSettingBinding>() {

    override fun getStatusBarColor() = ColorIds.white

    override fun initListener() {
        binding.noticeStatus.onSingleClick {
            // Once on, the app cannot turn them off itself: the user is told to do it in the system.
            if (isNotificationsEnabled()) {
                TipsToast.showStringRes(StringIds.to_phone_os_setting_to_modify_notice)
            }
            openNotificationSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.noticeStatus.setText(if (isNotificationsEnabled()) StringIds.opened else StringIds.to_open)
    }

    private fun isNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(this).areNotificationsEnabled()

    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            // Where there is no notification settings screen, the app's details screen is opened.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
    }
}
