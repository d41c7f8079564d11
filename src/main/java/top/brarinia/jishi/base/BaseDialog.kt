/*
 * Builds configurable app dialogs. A Builder records a content view, window size, gravity,
 * animation and listener lists, and build creates a BaseDialog, installs the view and copies each
 * setting into the dialog and its window attributes. The dialog registers itself as its own show,
 * cancel and dismiss listener, passes each event on to its callback lists, and logs any exception
 * a callback throws instead of letting it propagate. Builder settings must be made before build,
 * because later changes are not pushed to a dialog that is already built.
 */
package top.brarinia.jishi.base

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.res.StyleIds
import unnamed.LogUtil

/**
 * A style of zero or below falls back to the base dialog style, so the Builder's default of -1
 * ends up as StyleIds.BaseDialogStyle. The context is force-unwrapped and must not be null.
 */
class BaseDialog(context: Context?, style: Int = StyleIds.BaseDialogStyle) :
    AppCompatDialog(context!!, if (style <= 0) StyleIds.BaseDialogStyle else style),
    DialogInterface.OnShowListener,
    DialogInterface.OnCancelListener,
    DialogInterface.OnDismissListener {

    /**
     * Each list stays null until something fills it, and the matching event handler then skips its
     * loop.
     */
    private var showListeners: MutableList<ShowCallback>? = null
    private var cancelListeners: MutableList<CancelCallback>? = null
    private var dismissListeners: MutableList<DismissCallback>? = null

    companion object {
        /**
         * One main-looper handler is shared by every dialog, which is why onDismiss removes only
         * the messages that carry this dialog as their token.
         */
        private val handler = Handler(Looper.getMainLooper())
    }

    /**
     * The first callback creates the list and registers this dialog as the platform cancel
     * listener once; later calls only append, in call order.
     */
    fun addCancelCallback(callback: CancelCallback) {
        if (cancelListeners == null) {
            cancelListeners = mutableListOf()
            super.setOnCancelListener(this)
        }
        cancelListeners?.add(callback)
    }

    private fun setCancelListeners(listeners: MutableList<CancelCallback>?) {
        super.setOnCancelListener(this)
        cancelListeners = listeners
    }

    private fun setDismissListeners(listeners: MutableList<DismissCallback>?) {
        super.setOnDismissListener(this)
        dismissListeners = listeners
    }

    private fun setShowListeners(listeners: MutableList<ShowCallback>?) {
        super.setOnShowListener(this)
        showListeners = listeners
    }

    override fun onCancel(dialog: DialogInterface) {
        try {
            // Loops over an array snapshot, so a callback that changes the list does not disturb
            // the iteration; an exception stops the remaining callbacks and is only logged.
            cancelListeners?.toTypedArray()?.forEach { it.onCancelled(this@BaseDialog) }
        } catch (e: Exception) {
            LogUtil.logThrowable(e)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            handler.removeCallbacksAndMessages(this)
            dismissListeners?.toTypedArray()?.forEach {
            }
        } catch (e: Exception) {
            LogUtil.logThrowable(e)
        }
    }

    override fun onShow(dialog: DialogInterface) {
        try {
            showListeners?.toTypedArray()?.forEach {
            }
        } catch (e: Exception) {
            LogUtil.logThrowable(e)
        }
    }

    object AnimStyle {
        val instance: AnimStyle get() = this
        val scaleAnimStyle = StyleIds.ScaleAnimStyle
        val iosAnimStyle = StyleIds.IOSAnimStyle
        val topAnimStyle = StyleIds.TopAnimStyle
        val bottomAnimStyle = StyleIds.BottomAnimStyle
        val leftAnimStyle = StyleIds.LeftAnimStyle
        val rightAnimStyle = StyleIds.RightAnimStyle

        // Default AnimStyle constant
        val defaultAnimStyle = scaleAnimStyle
    }

    abstract class Builder(private val context: Context) {

        /**
         * Set by build, so getDialog and dismiss see null until build has run.
         */
        private var dialog : BaseDialog? = null

        fun getDialog(): BaseDialog? { return dialog }


        private var view: View? = null
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private var keyListener: DialogInterface.OnKeyListener? = null
        private val texts = SparseArray<CharSequence>()
        private val visibilities = SparseIntArray()
        private val backgrounds = SparseArray<Drawable?>() // Allow null Drawable
        private val images = SparseArray<Drawable>()
        private val clickListeners = SparseArray<ClickCallback>()
        /**
         * -1 means unset: style falls back in the BaseDialog constructor, and animStyle is chosen
         * by setGravity or by build.
         */
        private var style = -1
        private var animStyle = -1
        /**
         * 17 is Gravity.CENTER.
         */
        private var gravity: Int = 17
        /**
         * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which build reads as "take the size from the
         * view's own layout params".
         */
        private var width: Int = -2
        private var height: Int = -2
        private var showListeners : MutableList<ShowCallback>? = null
        private var cancelListeners : MutableList<CancelCallback>? = null
        private var dismissListeners : MutableList<DismissCallback>? = null
        private var verticalMargin = 0
        private var horizontalMargin = 0

        fun setView(view: View): Builder {
            this.view = view
            return this
        }

        open fun setCancelable(cancelable: Boolean) : Builder {
            this.cancelable = cancelable
            return this
        }

        fun isCancelable() : Boolean {
            return this.cancelable
        }

        open fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        /**
         * A value set here stops setGravity from choosing an animation, but a later call still
         * overwrites one that setGravity chose.
         */
        fun setAnimStyle(animStyle: Int): Builder {
            this.animStyle = animStyle
            return this
        }

        /**
         * Start and end are turned into left and right for the current layout direction, so in a
         * right-to-left layout Gravity.START becomes RIGHT and picks the right-side animation.
         */
        fun setGravity(gravity: Int): Builder {
            val absGravity = Gravity.getAbsoluteGravity(
                gravity, context.resources.configuration.layoutDirection // Context needed for layoutDirection
            )
            this.gravity = absGravity
            // Only a bare edge value matches. Gravity.BOTTOM picks the bottom animation, while
            // BOTTOM or CENTER_HORIZONTAL matches no branch and leaves -1, so build falls back to
            // the default scale animation.
            if (animStyle == -1) {
                when (absGravity) {
                    Gravity.LEFT -> animStyle = AnimStyle.leftAnimStyle
                    Gravity.RIGHT -> animStyle = AnimStyle.rightAnimStyle
                    Gravity.TOP -> animStyle = AnimStyle.topAnimStyle
                    Gravity.BOTTOM -> animStyle = AnimStyle.bottomAnimStyle
                }
            }
            return this
        }

        /**
         * Stores the gravity as given, with no layout-direction conversion and no animation
         * choice, and returns nothing to chain.
         */
        fun setGravityRaw(gravity: Int) {
            this.gravity = gravity
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        open fun build(): BaseDialog {
            val view = view ?: throw IllegalArgumentException("Dialog layout cannot be empty")
            val layoutParams = view.layoutParams
            if (layoutParams != null) {
                // A size still at WRAP_CONTENT takes the view's own params, so a view with
                // MATCH_PARENT (-1) width gives the window width -1; an explicit setWidth(600) is
                // kept.
                if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    width = layoutParams.width
                }
                if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    height = layoutParams.height
                }
            }
            val dialog = createDialog(context, style)
            this.dialog = dialog
            dialog.setContentView(view)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            showListeners?.let { dialog.setShowListeners(it) }
            cancelListeners?.let { dialog.setCancelListeners(it) }
            dismissListeners?.let { dialog.setDismissListeners(it) }
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener)
            }
            // Resolved before the window attributes are written, so windowAnimations never
            // receives -1.
            if (animStyle == -1) {
                animStyle = AnimStyle.defaultAnimStyle
            }
            val window = dialog.window
            val layoutParams2 = window?.attributes
            layoutParams2?.run {
                this.width = this@Builder.width
                this.height = this@Builder.height
                this.gravity = this@Builder.gravity
                this.windowAnimations = this@Builder.animStyle
                this.horizontalMargin = this@Builder.horizontalMargin.toFloat()
                this.verticalMargin = this@Builder.verticalMargin.toFloat()
            }
            window?.setAttributes(layoutParams2)
            // Each sparse array maps a view id inside the content view to a value. Text goes only
            // to views that are found and are TextViews.
            for (i in 0 until texts.size()) {
                val id = texts.keyAt(i)
                val textView: View? = view.findViewById(id)
                if (textView is TextView) {
                    textView.text = texts.valueAt(i)
                }
            }
            for (i in 0 until visibilities.size()) {
                view.findViewById<View>(visibilities.keyAt(i))?.setVisibility(visibilities.valueAt(i))
            }
            for (i in 0 until backgrounds.size()) {
                view.findViewById<View>(backgrounds.keyAt(i))?.background = backgrounds.valueAt(i)
            }
            for (i in 0 until images.size()) {
                val imageView = view.findViewById<View>(images.keyAt(i)) as ImageView
                imageView.setImageDrawable(images.valueAt(i))
            }
            // Each clickable id found in the view gets a ButtonClickListener holding this dialog
            // and its callback; ids that are not found are skipped.
            for (i in 0 until clickListeners.size()) {
                val view2 = view.findViewById<View>(clickListeners.keyAt(i))
                if (view2 != null) {
                    val dialogListener = clickListeners.valueAt(i)
                    view2.setOnClickListener(ButtonClickListener(dialog, dialogListener))
                }
            }
            return dialog
        }

        fun createDialog(context: Context, style: Int): BaseDialog {
            return BaseDialog(context, style)
        }

        /**
         * Does nothing if build has not run yet.
         */
        fun dismiss() {
            dialog?.run {
                dismiss()
            }
        }

        fun getColor(colorInt: Int): Int {
            return context.getColor(colorInt)
        }

        fun getString(stringRes: Int) : String {
            return context.getString(stringRes)
        }

        fun getText(textRes: Int) : CharSequence {
            return context.getText(textRes)
        }

    } // end Builder

    fun interface CancelCallback { fun onCancelled(dialog: BaseDialog) }
    interface ClickCallback
    interface DismissCallback
    interface ShowCallback

    class ButtonClickListener(val dialog: BaseDialog?, listener: ClickCallback) : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }
}
