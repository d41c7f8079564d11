/*
 * Shows one custom-layout toast at a time at screen centre. Messages are posted to a handler after
 * any visible or queued toast is cancelled, and showToast reuses a layout inflated once. init must
 * run with the Application before any show call, because both the inflater and Toast use that
 * context.
 */
package top.brarinia.jishi.widget

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import top.brarinia.jishi.databinding.WidgetTipsToastBinding

object TipsToast {
    private val binding: Lazy<WidgetTipsToastBinding> =
        lazy { WidgetTipsToastBinding.inflate(LayoutInflater.from(mContext), null, false) }

    private var toast: Toast? = null
    /**
     * Bound to the looper of the thread that first touches this object; if that thread has none,
     * the handler is null and no toast is ever posted.
     */
    private val mainHandler = Looper.myLooper()?.let { Handler(it) }

    private lateinit var mContext: Application

    fun init(context: Application) {
        mContext = context
    }

    private fun showToast(message: String?, resId: Int, duration: Int) {
        try {
            toast = Toast(mContext)
            toast?.view = binding.value.root
            binding.value.tipToastTxt.text = message
            // A resId of 0 sets no start drawable, which is what both public show methods pass.
            binding.value.tipToastTxt.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.duration = duration
            toast?.show()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("show tips error", e.toString())
        }
    }


    fun cancel() {
        toast?.cancel()
        mainHandler?.removeCallbacksAndMessages(null)
    }

    @SuppressLint("ShowToast")
    fun showStringRes(@StringRes resId: Int) {
        val message = mContext.getString(resId)
        postToast(message, Toast.LENGTH_SHORT)
    }

    @SuppressLint("ShowToast")
    fun showMessage(message: String?) {
        postToast(message, Toast.LENGTH_SHORT)
    }

    private fun postToast(message: String?, duration: Int, resId: Int = 0) {
        if (message.isNullOrEmpty()) {
            return
        }
        // A new message cancels the visible toast and drops any still queued in the handler, so
        // only the latest is shown.
        if (toast != null) {
            cancel()
            toast = null
        }
        mainHandler?.postDelayed({ showToast(message, resId, duration) }, 50)
    }
}
