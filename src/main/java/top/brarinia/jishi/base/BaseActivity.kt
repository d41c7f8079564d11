/*
 * Sets a fixed onCreate order for every activity. The content view is set first, then the status
 * bar style is applied through ImmersionBar, then the onAfterCreate, initData and initListener
 * hooks run. Subclasses supply the layout and override hooks instead of onCreate. Shared helpers
 * are a lazily created loading dialog and one activity-result launcher whose results go to
 * onResult2.
 */
package top.brarinia.jishi.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.res.ColorIds
import app.res.StringIds
import com.gyf.immersionbar.ImmersionBar
import top.brarinia.jishi.utils.LoadingHelper

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Registered as a field initializer, because registerForActivityResult must run before the
     * activity is started. Any intent launched here reports back through onResult2.
     */
    protected var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        onResult2(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the status bar setup and the hooks, so views exist when
        // initData and initListener run.
        setupLayout()
        if (isImmersionEnabled()) {
            // Immersion mode gives a coloured status bar with content fitted below it. Otherwise
            // the bar is transparent and content is drawn beneath it.
            ImmersionBar.with(this).statusBarColor(getStatusBarColor()).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init()
        } else {
            ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true).init()
        }
        onAfterCreate(savedInstanceState)
        initData()
        initListener()
    }
    protected open fun onAfterCreate(savedInstanceState: Bundle?) {}
    protected open fun setupLayout(){
        setContentView(getLayoutId())
    }
    @LayoutRes
    abstract fun getLayoutId(): Int
    protected open fun initData() {

    }
    protected open fun isImmersionEnabled(): Boolean {
        return true
    }
    /**
     * 返回沉浸式模式下使用的颜色资源 id
     */
    protected open fun getStatusBarColor(): Int {
        return ColorIds.color_F7F7F7
    }
    /**
     * Lazy, so the LoadingHelper is created only on the first show or dismiss call.
     */
    private val loadingUtils by lazy { LoadingHelper(this) }

    protected fun showLoading() {
        // Falls back to the default loading string resource when no message is given.
        showLoading(getString(StringIds.default_loading))
    }

    protected fun showLoading(message: String?) {
        loadingUtils.showDialog(message)
    }

    protected fun dismissLoading() {
         loadingUtils.dismissDialog()

    }
    protected open fun onResult2(result: ActivityResult) {}

    protected open fun initListener() {}
}
