/*
 * Shows a title-less dialog with the loading layout and spins its image while the dialog is
 * visible. The rotation is built once during construction, started in show and cleared in dismiss.
 * setTitle writes into the layout's message text view instead of a window title.
 */
package top.brarinia.jishi.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import top.brarinia.jishi.databinding.DialogLoadingBinding

class LoadingDialog(context: Context, themeResId: Int) : Dialog(
    context,
    themeResId
) {
    private lateinit var binding: DialogLoadingBinding
    private lateinit var rotateAnimation: Animation

    init {
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        binding = DialogLoadingBinding.inflate(inflater)
        setContentView(binding.root)
        initAnimation()
    }

    private fun initAnimation() {
        // Pivots of 0.5 relative to the image make it spin around its own centre. With 2000 ms per
        // turn and repeatCount 40, it runs 41 turns, about 82 seconds, and then stops; fillAfter
        // keeps the final angle.
        rotateAnimation =
            RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 2000L
                repeatCount = 40
                fillAfter = true
            }

    }

    override fun dismiss() {
        super.dismiss()
        binding.ivImage.clearAnimation()
    }

    /**
     * Null or empty text leaves the current message as it is, and super.setTitle is never called.
     */
    override fun setTitle(text: CharSequence?) {
        if (text?.isNotEmpty() == true) {
            binding.tvMsg.text = text
        }
    }


    override fun show() {
        super.show()
        binding.ivImage.startAnimation(rotateAnimation)
    }



}
