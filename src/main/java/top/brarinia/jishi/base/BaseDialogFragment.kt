/*
 * Hosts a prebuilt BaseDialog inside a DialogFragment. DialogBuilder.show builds the dialog,
 * passes it to a new fragment through setDialog, and shows it with the builder's class name as the
 * tag. The fragment returns that dialog from onCreateDialog and getDialog. Both show overloads
 * drop a repeat of the same tag within 500 ms and log exceptions instead of throwing them.
 */
package top.brarinia.jishi.base

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import unnamed.LogUtil

class BaseDialogFragment : AppCompatDialogFragment() {

    private var dialog: BaseDialog? = null

    companion object {
        /**
         * Shared by every instance, so duplicate suppression works across separate fragments.
         */
        private var lastTag: String? = null
        private var lastShowTime: Long = 0
    }

    // True when the same tag was shown less than 500 ms ago
    fun duplicate(tag: String?): Boolean {
        // Both fields update on every call, even for a duplicate. Showing tag A at 1000 ms and
        // again at 1300 ms skips the second show, and a third at 1700 ms is skipped too, because
        // it is compared with 1300. Two null tags also count as equal.
        val isDuplicate = tag == lastTag && (SystemClock.uptimeMillis() - lastShowTime) < 500
        lastTag = tag
        lastShowTime = SystemClock.uptimeMillis()
        return isDuplicate
    }

    fun setDialog(dialog: BaseDialog?) {
        this.dialog = dialog
    }

    override fun getDialog(): Dialog? {
        return dialog ?: super.getDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Creates and keeps a BaseDialog only when none was set beforehand.
        return dialog ?: BaseDialog(activity).also { dialog = it }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isDestroyed) {
            if (!duplicate(tag)) {
                try {
                    super.show(manager, tag)
                } catch (e: Exception) {
                    LogUtil.logThrowable(e)
                }
            }
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return if (!duplicate(tag)) {
            try {
                super.show(transaction, tag)
            } catch (e: Exception) {
                LogUtil.logThrowable(e)
                -1 // Return -1 on exception
            }
        } else {
            -1 // Return -1 if it's a duplicate show
        }
    }

    abstract class DialogBuilder(private val activity: FragmentActivity) : BaseDialog.Builder(activity) {
        private var fragment: BaseDialogFragment? = null

        fun getActivity(): FragmentActivity {
            return activity
        }

        fun className(): String = this::class.java.name

        /**
         * The dialog is returned even when the fragment was not shown, either because the activity
         * was finishing or because showing threw.
         */
        open fun show(): BaseDialog {
            val dialog = build() // build() is from BaseDialog.Builder

            try {
                fragment = createFragment()
                fragment?.setDialog(dialog)

                if (!activity.isFinishing) {
                    fragment?.show(activity.supportFragmentManager, className())
                }
                fragment?.setCancelable(isCancelable()) // isCancelable() is from BaseDialog.Builder

            } catch (e: Exception) {
                LogUtil.error("@BaseDialog，弹窗show失败$e")
            }
            return dialog
        }

        fun createFragment() : BaseDialogFragment {
            return BaseDialogFragment()
        }

    } // end of class BaseDialogFragment.DialogBuilder

}
