/*
 * Works like BottomChooseDialog but for reason items, and adds a settable title and description.
 * The constructor inflates and wires the layout. The caller can then chain setTitle, setDesc and
 * setOnItemCall in any order. Selecting a row passes that reason's display text to the callback
 * and then dismisses the dialog; the cancel button passes "cancel".
 */
package top.brarinia.jishi.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import top.brarinia.jishi.base.BaseDialog
import top.brarinia.jishi.base.BaseDialogFragment
import top.brarinia.jishi.common.ext.setOnDelayClickListener
import top.brarinia.jishi.databinding.DialogBottomChooseReasonBinding

/**
 * 底部弹出对话框
 */
class BottomChooseReasonDialog {
    class Builder(activity: FragmentActivity, private val items: List<BotChooseReasonItem>) : BaseDialogFragment.DialogBuilder(activity) {
        private var onItemCall:((String) -> Unit)? = null
        private val binding: DialogBottomChooseReasonBinding = DialogBottomChooseReasonBinding.inflate(LayoutInflater.from(activity))
        init {
            initView()
        }


        private fun initView() {
            setView(binding.root)
            setWidth(-1)
            setHeight(-2)
            setAnimStyle(BaseDialog.AnimStyle.instance.bottomAnimStyle)
            setGravityRaw(Gravity.BOTTOM);
            binding.recyclerView.layoutManager=LinearLayoutManager(getActivity())
            var adapter=BotChooseReasonAdapter(items);
            binding.recyclerView.adapter=adapter
            // The chosen reason's text reaches the callback before dismiss runs.
            adapter.setOnItemCall {
                onItemCall?.invoke(it)
                dismiss()
            }
            binding.tvCancel.setOnDelayClickListener {
                // A reason whose text is exactly "cancel" reports the same value as this button.
                onItemCall?.invoke("cancel")
                dismiss()
            }
        }

        fun setOnItemCall(onItemCall: (String) -> Unit):Builder {
            this.onItemCall = onItemCall
            return this;
        }


        /**
         * 设置提示标题
         */
        fun setTitle(title: String):Builder {
            // Writes straight into the layout already handed to setView, so calling it before or
            // after setOnItemCall makes no difference.
            binding.tvTitle.text=title
            return this
        }

        /**
         * 设置提示描述
         */
        fun setDesc(desc: String):Builder {
            binding.tvDesc.text=desc
            return this
        }
    }
}
