/*
 * Asks the repository for the app's latest version info, tags it with the calling page and a
 * download link built from its APK file name, then publishes it through appVersionLiveData.
 */
package top.brarinia.jishi.ui.web

import androidx.lifecycle.MutableLiveData
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.entry.result.AppVersionInfo

class WebViewModel : BaseViewModel() {

    private val repository by lazy { WebViewRepository() }

    val appVersionLiveData = MutableLiveData<AppVersionInfo?>()


    // 版本检测
    fun requestCheckAppVersion(versionCode: String,fromPage: Int) {
        launchUI(error = { t, message ->

            }) {
            val appVersionInfo = repository.checkAppVersion(versionCode)
            // On a null response both assignments are skipped and null is posted to observers.
            appVersionInfo?.formPage = fromPage
            appVersionInfo?.downloadUrl = "https://console.app.example:8080/app//czapi/mobile/file/downLoad/" + appVersionInfo?.apkFileName
            appVersionLiveData.value = appVersionInfo
        }
    }
}
