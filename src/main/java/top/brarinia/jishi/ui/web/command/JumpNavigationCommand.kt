/*
 * Handles a web-page request to navigate to a point. execute stores the activity and destination,
 * then a bottom dialog lists three map apps. The picked item returns its package name, which
 * launchMapApp matches to a launcher that builds that app's URI scheme and starts it. Gaode and
 * Baidu first pass the destination through CoordinateConverter, while Google gets it unchanged. A
 * failed launch, such as a missing app, is caught and shown as a toast on the main thread.
 */
package top.brarinia.jishi.ui.web.command

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import app.res.StringIds
import top.brarinia.jishi.base.StApplication
import top.brarinia.jishi.ui.dialog.BotChooseBean
import top.brarinia.jishi.ui.dialog.BottomChooseDialog
import top.brarinia.jishi.utils.CoordinateConverter
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command
import top.brarinia.jishi.widget.TipsToast

class JumpNavigationCommand: Command {

    /**
     * These fields are set on each execute and read later by the dialog and launchers, which
     * unwrap latitude and longitude with !!, so execute must run first.
     */
    private var activity: FragmentActivity?=null
    private var longitude: Double? = null
    private var latitude: Double? = null


    // 高德地图包名
    private val gaodePackage = "com.autonavi.minimap"
    /**
     * These package names double as the dialog item keys that launchMapApp compares against.
     */
    private val googleMapPackage = "com.google.android.apps.maps"
    private val baiduPackage = "com.baidu.BaiduMap"

    override fun execute(
        activity: FragmentActivity,
        paramsMap: Map<String?, Any?>,
        callback: ICallbackNativeToJsInterface
    ) {
        this.activity = activity
        // Both values must arrive as Double; a missing key or any other type makes the cast throw
        // before the dialog is shown.
        val lng = (paramsMap["lng"]) as Double
        val lat = (paramsMap["lat"]) as Double
        this.longitude = lng
        this.latitude = lat
        showSelectDialog()
    }

    /**
     * 启动地图应用
     */
    private fun launchMapApp(packageName: String) {
        // A key matching none of the three packages does nothing.
        if (packageName == googleMapPackage) {
            launchGoogleMap(0.0,0.0,latitude!!, longitude!!)
        } else if (packageName == gaodePackage) {
            launchGaodeMap(0.0,0.0,latitude!!, longitude!!)
        } else if (packageName == baiduPackage) {
            launchBaiduMap(0.0,0.0,latitude!!, longitude!!)
        }
    }

    /**
     * 启動高德地圖導航
     */
    private fun launchGaodeMap(startLat: Double, startLon: Double, destLat: Double, destLon: Double) {

        try {
            //地圖地址轉換
            val map: JSONObject = CoordinateConverter.convert(destLon, destLat);
            // The converter takes longitude first and returns a JSON object whose lng and lat
            // entries must be Double; these locals shadow the parameters so the URI uses the
            // converted point.
            val destLon = (map.get("lng")) as Double
            val destLat = (map.get("lat")) as Double
            // 使用高德地图URI Scheme
            val uri = Uri.parse("amapuri://route/plan/?dlat=$destLat&dlon=$destLon&dname=目的地&dev=0&t=0")
            
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage(gaodePackage)  // 指定高德地圖應用 com.autonavi.minimap
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Starting from the application context rather than the activity is why
            // FLAG_ACTIVITY_NEW_TASK is added above.
            StApplication.instance?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 在主线程显示Toast
            Handler(Looper.getMainLooper()).post {
                TipsToast.showMessage(activity?.getString(StringIds.please_install_the_relevant_map))
            }
        }
    }

    /**
     * 啟動百度地圖導航
     */
    private fun launchBaiduMap(startLat: Double, startLon: Double, destLat: Double, destLon: Double) {

        try {
            //地圖地址轉換
            val map: JSONObject = CoordinateConverter.convert(destLon, destLat);
            val destLon = (map.get("lng")) as Double
            val destLat = (map.get("lat")) as Double

            // 使用百度地图URI Scheme
            val uri = Uri.parse("baidumap://map/direction?destination=$destLat,$destLon&title=目的地&coord_type=gcj02")
            
            // No package is set here, so any app registered for the baidumap scheme may take the
            // intent; if none is, startActivity throws and the catch shows the toast.
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            StApplication.instance?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 在主线程显示Toast
            Handler(Looper.getMainLooper()).post {
                TipsToast.showMessage(activity?.getString(StringIds.please_install_the_relevant_map))
            }
        }
    }

    /**
     * 启动谷歌地图导航
     */
    private fun launchGoogleMap(
        startLat: Double,
        startLon: Double,
        destLat: Double,
        destLon: Double
    ) {
        // The destination goes into the URI unconverted, unlike the Gaode and Baidu paths.
        try {
            // Google Maps导航URI格式
            val uri = Uri.parse("google.navigation:q=$destLat,$destLon")
            
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage(googleMapPackage)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            StApplication.instance?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 在主线程显示Toast
            Handler(Looper.getMainLooper()).post {
                TipsToast.showMessage(activity?.getString(StringIds.please_install_the_relevant_map))
            }
        }
    }


    private fun showSelectDialog() {
        // 确保在主线程显示对话框
        Handler(Looper.getMainLooper()).post {
            // Each item pairs a display label with a package name, and that package name is the
            // key handed to launchMapApp when the item is tapped.
            val botChooseBeans = ArrayList<BotChooseBean>()
            botChooseBeans.add(BotChooseBean(activity!!.getString(StringIds.google_map), googleMapPackage))
            botChooseBeans.add(BotChooseBean(activity!!.getString(StringIds.gaode_map), gaodePackage))
            botChooseBeans.add(BotChooseBean(activity!!.getString(StringIds.baidu_map), baiduPackage))
            activity?.let { BottomChooseDialog.Builder(it, botChooseBeans).setOnItemCall { key ->
                launchMapApp(key)
            }.show() }
        }
    }


    override fun name(): String {
        return "jumpNavigation"
    }
}
