/*
 * Builds a centred message dialog with a title, a message and up to two buttons on an inflated
 * DialogMessageBinding layout. The init block sets up the window before any setter runs: the
 * width, a toast animation and centre gravity. Each setter then writes straight into the bound
 * views and returns the builder, so calls can be chained. Click callbacks are attached to the
 * button views, and they look up the dialog only when a button is clicked. build() hides an empty
 * title and then hands off to the base builder, so every setter that shapes the view should run
 * before it.
 */
package top.brarinia.jishi.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import top.brarinia.jishi.R
import top.brarinia.jishi.base.BaseDialog
import top.brarinia.jishi.base.BaseDialogFragment
import top.brarinia.jishi.common.ext.setOnThrottleClick
import top.brarinia.jishi.databinding.DialogMessageBinding
import top.brarinia.jishi.utils.AppInfoUtils

class MessageDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.DialogBuilder(activity) {
        /**
         * The binding is inflated once per builder, and every setter uses it, so all text and
         * visibility changes land on the view tree that setView installs.
         */
        private val binding = DialogMessageBinding.inflate(LayoutInflater.from(activity))
        var cancelable2 = true

        init {
            setView(binding.root)
            // The width is 80 percent of the screen width, truncated: a 1080-pixel screen gives
            // 864.
            setWidth((AppInfoUtils.screenWidth() * 0.8).toInt())
            setAnimStyle(android.R.style.Animation_Toast)
            setGravityRaw(Gravity.CENTER)
        }

        /**
         * 设置标题
         */
        fun setTitle(@StringRes id: Int): Builder {
            return setTitle(getText(id))
        }

        fun setTitle(text: CharSequence?): Builder {
            binding.tvDialogMessageTitle.text = text
            return this
        }

        fun setOnCancelListener(onCancel: (BaseDialog?) -> Unit): Builder {
            binding.tvDialogMessageCancel.setOnThrottleClick {
                // getDialog() is read at click time, so the callback gets whatever dialog the base
                // builder holds then, which may be null.
                onCancel(getDialog())
            }

            return this
        }

        fun setOnConfirmListener(onConfirm: (BaseDialog?) -> Unit): Builder {
            binding.tvDialogMessageConfirm.setOnThrottleClick {
                onConfirm(getDialog())
            }

            return this
        }

        override fun build(): BaseDialog {
            // The title is checked only here, so a title set after build() stays hidden, and an
            // empty or never-set title takes no space.
            if (binding.tvDialogMessageTitle.text.isNullOrEmpty()) {
                binding.tvDialogMessageTitle.visibility = GONE
            }
            return super.build()
        }

        fun setCancelText(text: CharSequence?): Builder {
            binding.tvDialogMessageCancel.text = text

            // 没有取消文字时，隐藏取消按钮和分割线，确认按钮改用单按钮背景
            val cancelInvisible: Boolean = text.isNullOrEmpty()
            // A non-empty text sets both views back to VISIBLE, so only the last call to this
            // setter counts.
            binding.tvDialogMessageCancel.visibility = if (cancelInvisible) GONE else VISIBLE
            binding.vDialogMessageLine.visibility = if (cancelInvisible) GONE else VISIBLE
            binding.tvDialogMessageConfirm.setBackgroundResource(if(cancelInvisible) R.drawable.dialog_message_one_button else R.drawable.dialog_message_right_button)
            return this
        }

        fun setConfirmText(@StringRes id: Int): Builder {
            return setConfirmText(getText(id))
        }

        fun setConfirmText(text: CharSequence?): Builder {
            binding.tvDialogMessageConfirm.text = text
            return this
        }

        fun setMessage(@StringRes id: Int): Builder {
            return setMessage(getText(id))
        }

        fun setMessage(text: CharSequence?): Builder {
            binding.tvDialogMessageMessage.text = text
            return this
        }
    }
}
