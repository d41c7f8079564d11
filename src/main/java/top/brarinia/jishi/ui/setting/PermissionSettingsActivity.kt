package top.brarinia.jishi.ui.setting

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.StringIds
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.base.BaseDatabindActivity
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.ActivityPermisssionSettingsBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.widget.TipsToast

// 权限设置: whether the app holds the location permission; a tap opens the app's system settings.
// Back from there, the state is read again and MessageEvent(RESULT_LOCATION_PERMISSION) is posted,
// as the web page's own settings round trip does.
class PermissionSettingsActivity : BaseDatabindActivity<ActivityPermisssionSettingsBinding>() {

    override fun getStatusBarColor() = ColorIds.white

    override fun initListener() {
        binding.locationSettingContainer.onSingleClick {
            // A granted permission can only be taken back in the system settings.
            if (isLocationGranted()) {
                TipsToast.showStringRes(StringIds.to_phone_os_setting_to_modify_location)
            }
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            resultLauncher.launch(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        showLocationStatus()
    }

    override fun onResult2(result: ActivityResult) {
        showLocationStatus()
        EventBus.getDefault().post(MessageEvent(MessageEventKt.RESULT_LOCATION_PERMISSION, ""))
    }

    private fun isLocationGranted(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun showLocationStatus() {
        binding.locationStatus.setText(if (isLocationGranted()) StringIds.opened else StringIds.to_open)
    }
}
