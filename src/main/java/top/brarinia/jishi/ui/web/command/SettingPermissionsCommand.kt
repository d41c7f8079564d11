/*
 * Opens PermissionSettingsActivity when the page sends settingPermissions; the callback is never
 * used.
 */
package top.brarinia.jishi.ui.web.command

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import top.brarinia.jishi.base.StApplication
import top.brarinia.jishi.ui.setting.PermissionSettingsActivity
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class SettingPermissionsCommand: Command {

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        // Same launch path as the message settings command: application context, the new-task flag
        // such a context needs, and no launch when StApplication.instance is null.
        val intent = Intent(StApplication.instance, PermissionSettingsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        StApplication.instance?.startActivity(intent)
    }

    override fun name(): String {
        return "settingPermissions"
    }

}
