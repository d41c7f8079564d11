/*
 * Base for fragments that inflate their layout from getLayoutId, show or hide a loading dialog,
 * and start the login screen for a result; that result reaches onResult only when it comes back as
 * RESULT_OK.
 */
package top.brarinia.jishi.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.res.StringIds
import top.brarinia.jishi.ui.user.login.LoginActivity
import top.brarinia.jishi.utils.LoadingHelper

abstract class BaseFragment : Fragment() {
    /**
     * Lazy, so requireContext runs on first use, once the fragment is attached, rather than during
     * construction.
     */
    private val loadingUtils by lazy { LoadingHelper(requireContext()) }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as the result API requires.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onResult(result)
        }
    }

    abstract fun getLayoutId(): Int

    open fun onResult(result: ActivityResult) {
        // Default implementation does nothing.
        // Subclasses can override this to handle the ActivityResult.
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated with a null parent, so the container is ignored and no layout params are
        // generated for the layout's root from it.
        return inflater.inflate(getLayoutId(), null)
    }

    fun dismissLoading() {
        loadingUtils.dismissDialog()
    }

    fun showLoadingMessage(message: String) {
        loadingUtils.showDialog(message)
    }

    open fun launchLogin() {
        launcher.launch(Intent(requireContext(), LoginActivity::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(inflater, container)
    }

    fun showLoading() {
        showLoadingMessage(getString(StringIds.default_loading))
    }
}
