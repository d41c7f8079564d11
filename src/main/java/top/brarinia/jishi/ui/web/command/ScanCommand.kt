/*
 * Lets the web page start a scan and get the result back. execute keeps the activity, callback and
 * callbackId, then on the main thread either opens ScanActivity or runs a camera-permission flow
 * first. The result arrives separately: the instance registers with EventBus on construction, and
 * onMessageEvent forwards SCAN_CODE events to the stored callback as JSON. A refused permission is
 * remembered in KvStore, after which requests show a dialog leading to system settings.
 */
package top.brarinia.jishi.ui.web.command

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import app.res.StringIds
import top.brarinia.jishi.base.StApplication
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.ui.dialog.MessageDialog
import top.brarinia.jishi.ui.scan.ScanActivity
import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command
import top.brarinia.jishi.widget.TopTipsPopup
import unnamed.LogUtil

class ScanCommand: Command {
    private var activity: FragmentActivity?= null
    //回调ID：扫码结果回调时使用
    private var callbackId:String? = null
    //回调：通过调用此方法，通知调用者，扫码结果
    private var callback: ICallbackNativeToJsInterface? = null
    override fun execute(
        activity: FragmentActivity,
        paramsMap: Map<String?, Any?>,
        callback: ICallbackNativeToJsInterface
    ) {
        this.activity = activity
        // toString on a missing entry gives the string "null" rather than a null value, so
        // callbackId is never null after this line.
        this.callbackId = paramsMap["callbackId"].toString()
        this.callback = callback
        
        Handler(Looper.getMainLooper()).post {
            // 检查相机权限并决定是否启动扫码界面
            if (hasCameraPermission()) {
                startScanActivity()
            } else {
                requestCameraPermission()
            }
        }
    }

    override fun name(): String {
        return "scan"
    }


    /**
     * 检查是否已获得相机权限
     */
    private fun hasCameraPermission(): Boolean {
        // Without an activity the check answers false, which leads to the request path.
        return activity?.let {
            com.tbruyelle.rxpermissions3.RxPermissions(it).isGranted(Manifest.permission.CAMERA)
        } ?: false
    }

    /**
     * 请求相机权限
     */
    private fun requestCameraPermission() {
        // 检查用户是否已拒绝过权限
        val hasRefused = KvStore.getBoolean("permission_camera_refuse_flag", false)

        // Once this flag is true, the system prompt is not requested again here and the user is
        // sent to the settings dialog instead.
        if (hasRefused) {
            // 已拒绝过，直接显示引导对话框
            showPermissionTipsDialog()
        } else {
            activity?.let { act ->
                // 未拒绝过，先显示顶部提示
                val popup = TopTipsPopup(act)
                // The top popup explains the request while the system prompt shows and is
                // dismissed as soon as a result arrives.
                popup.setTitle(StringIds.tips_camera_permission)
                popup.setDescription(StringIds.tips_camera_permission_desc)
                popup.show()
                com.tbruyelle.rxpermissions3.RxPermissions(act).request(Manifest.permission.CAMERA).subscribe(
                    io.reactivex.rxjava3.functions.Consumer {
                        popup.dismiss()
                        // On a grant the scan starts at once; a denial only stores the flag, so
                        // that request ends with no callback to the page.
                        if(it as Boolean) {
                            // 权限已获得，启动扫码界面
                            startScanActivity()
                        } else {
                            // 权限被拒绝，记录拒绝状态
                            KvStore.putBoolean("permission_camera_refuse_flag", true)
                        }
                    }
                )
            }
        }
    }

    /**
     * 显示权限引导对话框
     */
    private fun showPermissionTipsDialog() {
        activity?.let { act ->
            MessageDialog.Builder(act)
                .setTitle(StringIds.dialog_camera_permission)
                .setMessage(StringIds.dialog_camera_desc)
                .setConfirmText(StringIds.to_open_2)
                .setOnConfirmListener { dialog ->
                    dialog?.dismiss()
                    // Opens this app's details page in system settings, where the camera
                    // permission can be granted by hand.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", act.packageName, null)
                    act.startActivity(intent)
                }
                .setOnCancelListener { dialog ->
                    dialog?.dismiss()
                }
                .show()
        }
    }

    /**
     * 启动扫码 Activity
     */
    private fun startScanActivity() {
        // Started from the application context, hence FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(StApplication.instance, ScanActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        StApplication.instance?.startActivity(intent)
    }



    init {
        EventBus.getDefault().register(this);
    }


    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Every SCAN_CODE event is forwarded, using whichever callbackId the most recent execute
        // stored.
        if (event.code == MessageEventKt.SCAN_CODE) {
            LogUtil.debug("scan callback=${event.msg}")
            val scanResult = ScanResult(event.msg)
            Gson().toJson(scanResult)
            // The page receives a JSON string whose code field holds event.msg, tied to the stored
            // callbackId.
            callback?.handleCallback(callbackId, JSONObject().put("code", event.msg).toString())
        }
    }

    data class ScanResult(val code:String)
}
