/*
 * Wraps the version-check API call in requestNet so the view model can await its result.
 */
package top.brarinia.jishi.ui.web

import top.brarinia.jishi.base.BaseRepository
import top.brarinia.jishi.network.manager.ApiManager

class WebViewRepository : BaseRepository() {
    /**
     * 检测版本
     */
    suspend fun checkAppVersion(versionCode: String) = requestNet {
        ApiManager.api.checkAppVersion(versionCode)
    }
}
