/*
 * Builds a full-width dialog anchored to the bottom that lists BotChooseBean entries. Picking an
 * entry sends its key to the caller's callback, and the cancel button sends "cancel"; either way
 * the dialog is then dismissed. The layout is inflated and wired in the constructor. A callback
 * set afterwards through setOnItemCall is still used, because the click handlers read the field
 * only when a click happens.
 */
package top.brarinia.jishi.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import top.brarinia.jishi.base.BaseDialog
import top.brarinia.jishi.base.BaseDialogFragment
import top.brarinia.jishi.common.ext.setOnDelayClickListener
import top.brarinia.jishi.databinding.DialogBottomChooseBinding

/**
 * 底部弹出对话框
 */
class BottomChooseDialog {
    class Builder(activity: FragmentActivity, private val items: List<BotChooseBean>) : BaseDialogFragment.DialogBuilder(activity) {
        private var onItemCall:((String) -> Unit)? = null
        private val binding: DialogBottomChooseBinding = DialogBottomChooseBinding.inflate(LayoutInflater.from(activity))
        init {
            initView()
        }


        fun initView() {
            setView(binding.root)
            // -1 and -2 equal ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT: full width,
            // with the height fitted to the list.
            setWidth(-1)
            setHeight(-2)
            setAnimStyle(BaseDialog.AnimStyle.instance.bottomAnimStyle)
            setGravityRaw(Gravity.BOTTOM)
            binding.recyclerView.layoutManager=LinearLayoutManager(getActivity())
            var adapter=BotChooseAdapter(items);
            binding.recyclerView.adapter=adapter
            adapter.setOnItemCall {
                onItemCall?.invoke(it)
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                dismiss()
            }
            binding.tvCancel.setOnDelayClickListener {
                // The literal "cancel" is what callers test for, so no item should use "cancel" as
                // its key.
                onItemCall?.invoke("cancel")
                dismiss()
            }
        }

        fun setOnItemCall(onItemCall: (String) -> Unit):Builder {
            this.onItemCall = onItemCall
            return this;
        }
    }
}
