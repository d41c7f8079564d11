/*
 * Once the view exists, fetches the article list with argument 2 on the IO dispatcher inside the
 * fragment's lifecycle scope. The response is then handled back on the main thread: a failed
 * response shows its message as a toast, and any thrown exception is only logged.
 */
package top.brarinia.jishi.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.res.LayoutIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.brarinia.jishi.base.BaseFragment
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.widget.TipsToast
import unnamed.LogUtil

class HomeFragment : BaseFragment() {
    override fun getLayoutId(): Int = LayoutIds.fragment_home

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            try {
                val response =
                    withContext(Dispatchers.IO) {
                        ApiManager.api.articleList(2)
                    }
                // A null response takes the logging branch, where the safe call logs "null".
                if (response == null || response.success) {
                    LogUtil.debug("@@@@${response?.result.toString()}")
                } else {
                    TipsToast.showMessage(response.message)
                }
            } catch (e: Exception) {
                LogUtil.debug("@@@", e)
            }
        }
    }
}
