/*
 * Builds a centred dialog on the same message layout and window setup as the plain message
 * builder, but shows its message with two tappable links. setMessage passes the text to
 * setLinkedMessage. That method finds the privacy-agreement and user-agreement strings inside the
 * message and wraps the first match of each in a ClickableSpan. Tapping a span calls openWebPage,
 * which starts ThirdWebViewActivity with a fixed page address and a title taken from resources.
 * The setters write into the shared binding and return the builder, and build() hides an empty
 * title before handing off to the base builder.
 */
package top.brarinia.jishi.ui.dialog

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import top.brarinia.jishi.R
import top.brarinia.jishi.base.BaseDialog
import top.brarinia.jishi.base.BaseDialogFragment
import top.brarinia.jishi.common.ext.setOnThrottleClick
import top.brarinia.jishi.databinding.DialogMessageBinding
import top.brarinia.jishi.ui.web.ThirdWebViewActivity
import top.brarinia.jishi.utils.AppInfoUtils
import unnamed.LogUtil

class PrivatePolicyDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.DialogBuilder(activity) {
        /**
         * There is one binding per builder; every setter and both link spans act on this view
         * tree.
         */
        private val binding = DialogMessageBinding.inflate(LayoutInflater.from(activity))
        var cancelable3 = true

        init {
            setView(binding.root)
            // The width is 80 percent of the screen width, truncated: a 720-pixel screen gives
            // 576.
            setWidth((AppInfoUtils.screenWidth() * 0.8).toInt())
            setAnimStyle(android.R.style.Animation_Toast)
            setGravityRaw(Gravity.CENTER)
        }

        fun setConfirmText(text: CharSequence?): PrivatePolicyDialog.Builder {
            binding.tvDialogMessageConfirm.text = text
            return this
        }

        // Same settings as the base builder, returning this type so the caller's chain goes on.
        override fun setCancelable(cancelable: Boolean): Builder {
            super.setCancelable(cancelable)
            return this
        }

        override fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            super.setCanceledOnTouchOutside(canceledOnTouchOutside)
            return this
        }

        fun setConfirmTextColor(color: Int): Builder {
            binding.tvDialogMessageConfirm.setTextColor(color)
            return this
        }
        fun setMessage(text: CharSequence?): Builder {
            // This always goes through the link builder, so any message set here is left-aligned
            // and searched for the two agreement names.
            setLinkedMessage(text.toString())
            return this
        }

        fun setTitle(text: CharSequence?): Builder {
            binding.tvDialogMessageTitle.text = text
            return this
        }

        fun setOnCancelListener(onCancel: (BaseDialog?) -> Unit): Builder {
            binding.tvDialogMessageCancel.setOnThrottleClick {
                // getDialog() is read when the button is clicked, not when the callback is set.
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
            // The title is checked only at build time, so setTitle has to come before build() for
            // the title to stay visible.
            if (binding.tvDialogMessageTitle.text.isNullOrEmpty()) {
                binding.tvDialogMessageTitle.visibility = GONE
            }
            return super.build()
        }

        fun setCancelText(text: CharSequence?): Builder {
            binding.tvDialogMessageCancel.text = text

            // 没有取消文字时，隐藏取消按钮和分割线，确认按钮改用单按钮背景
            val cancelInvisible: Boolean = text.isNullOrEmpty()
            // A non-empty text shows both views again, so only the last call to this setter
            // counts.
            binding.tvDialogMessageCancel.visibility = if (cancelInvisible) GONE else VISIBLE
            binding.vDialogMessageLine.visibility = if (cancelInvisible) GONE else VISIBLE
            binding.tvDialogMessageConfirm.setBackgroundResource(if(cancelInvisible) R.drawable.dialog_message_one_button else R.drawable.dialog_message_right_button)
            return this
        }

        fun openWebPage(url: String, title: String) {
            // The address and the title travel as extras under the keys web_url_key and
            // web_title_key, with the builder's activity as the launching context.
            val intent = Intent(getActivity(), ThirdWebViewActivity::class.java)
            intent.putExtra("web_url_key", url)
            intent.putExtra("web_title_key", title)
            getActivity().startActivity(intent)
        }

        fun setLinkedMessage(message: String) {
            binding.tvDialogMessageMessage.gravity = Gravity.LEFT
            try {
                // Without LinkMovementMethod, the TextView would not pass taps on to the
                // ClickableSpans.
                binding.tvDialogMessageMessage.movementMethod = LinkMovementMethod.getInstance()
                val ssb = SpannableStringBuilder(message)
                // The link text is found by searching the message for these resource strings, so
                // the message has to contain them exactly as written.
                val clickPrivate: String = getString(R.string.login_privacy_agreement)
                val clickAgree: String = getString(R.string.login_user_agreement)
                // The span covers only the first match: if the privacy name starts at index 10 and
                // is 6 characters long, the span covers 10 up to 16. With EXCLUSIVE_EXCLUSIVE,
                // text inserted at either edge stays outside the span.
                ssb.setSpan(object : ClickableSpan() {
                    // The transparent highlight stops the tapped link from staying tinted after
                    // the click.
                    override fun onClick(widget: View) {
                        (widget as TextView).highlightColor =
                            this@Builder.getColor(R.color.transparent)
                        openWebPage(
                            "https://console.example/systemfile/privacy.html",
                            this@Builder.getString(R.string.privacy_agreement_tile)
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Calling super first keeps the base link styling; the colour, underline
                        // and shadow are then overridden, so the link shows as plain coloured
                        // text.
                        super.updateDrawState(ds)
                        ds.color = this@Builder.getColor(R.color.color_0165b8)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }, ssb.indexOf(clickPrivate), ssb.indexOf(clickPrivate) + clickPrivate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // This works like the privacy span, but for the user agreement, with its own page
                // and title.
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        (widget as TextView).highlightColor =
                            this@Builder.getColor(R.color.transparent)
                        openWebPage(
                            "https://console.example/systemfile/user.html",
                            this@Builder.getString(R.string.user_agreement_tile)
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = this@Builder.getColor(R.color.color_0165b8)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                },
                    ssb.indexOf(clickAgree), ssb.indexOf(clickAgree) + clickAgree.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The SPANNABLE buffer type keeps the spans attached to the text the view holds.
                binding.tvDialogMessageMessage.setText(ssb, TextView.BufferType.SPANNABLE)
            } catch (ex: Exception) {
                // If either name is missing, indexOf returns -1 and setSpan throws; the message
                // then shows as plain text with no links.
                LogUtil.logThrowable(ex)
                binding.tvDialogMessageMessage.text = message
            }
        }
    }
}
