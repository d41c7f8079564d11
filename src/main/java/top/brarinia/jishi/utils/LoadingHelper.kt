/*
 * Lazily creates one LoadingDialog per helper and shows or hides it, skipping both when the
 * context is a finishing Activity.
 */
package top.brarinia.jishi.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import top.brarinia.jishi.R
import top.brarinia.jishi.widget.LoadingDialog

class LoadingHelper(private val context: Context) {
    var dialog: LoadingDialog? = null

    fun dismissDialog() {
        if (context is Activity && context.isFinishing) {
            return
        } else {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    fun showDialog(title: String?) {
        if (dialog == null) {
            dialog = LoadingDialog(context, R.style.dialog)
        }
        // A dialog that is already showing is dismissed first, so it is shown again with the new
        // title.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        // A null or empty title keeps the previous title.
        if (!TextUtils.isEmpty(title)) {
            dialog?.setTitle(title)
        }
        if (context is Activity && context.isFinishing) return
        dialog?.show()
    }
}
