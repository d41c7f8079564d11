/*
 * Binds withdrawal records to list rows showing time, amount and status, coloring the status text
 * by status code. Only status 6 shows the confirm button. Button taps go to clickListener with the
 * row position, which the owning screen uses to fetch the item. mContext is captured in
 * createBinding so bindItem can resolve colors.
 */
package top.brarinia.jishi.ui.user.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ColorIds
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.common.ext.clickWithDebounce
import top.brarinia.jishi.databinding.LayoutWithdrawItemBinding
import top.brarinia.jishi.entry.result.WithdrawInfo

class WithDrawAdapter : BaseRecyclerViewAdapter<WithdrawInfo, LayoutWithdrawItemBinding>() {

    private lateinit var mContext: Context

    /**
     * Must be set before rows are bound; rows bound while it is null get no handler attached to
     * their button here.
     */
    var clickListener: ((View, Int) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutWithdrawItemBinding {
        // Set here because binding only happens after a view has been created, so
        // bindItem can use it.
        mContext = parent.context
        return LayoutWithdrawItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: WithdrawInfo?, position: Int) {
        (holder.binding as LayoutWithdrawItemBinding).apply {

            tvTime.text = item?.createTime.toString()
            tvAmount.text = "¥${item?.actualAmount}"
            clickListener?.let { dl ->
                btnConfirm.clickWithDebounce {
                    // The position is captured at bind time and handed to the listener together
                    // with the button.
                    dl.invoke(btnConfirm, position)
                }
            }


            // Hidden on every bind because rows are recycled; only case 6 shows it again, so a
            // reused row never keeps a previous item's button.
            btnConfirm.visibility = View.GONE
            tvStatus.text = item?.status_dictText
            // Codes 1, 2 and 6 share one color, 3 and 5 another, and 4 a third.
            when (item?.status) {
                1 -> {
                    tvStatus.setTextColor(mContext.resources.getColor(ColorIds.color_FFAC4D))
                }
                2 -> {
                    tvStatus.setTextColor(mContext.resources.getColor(ColorIds.color_FFAC4D))
                }
                3 -> {
                    tvStatus.setTextColor(mContext.resources.getColor(ColorIds.color_fail_red))
                }
                4 -> {
                    tvStatus.setTextColor(mContext.resources.getColor(ColorIds.color_success_green))
                }
                5 -> {
                    tvStatus.setTextColor(mContext.resources.getColor(ColorIds.color_fail_red))
                }
                6 -> {
                    tvStatus.setTextColor(mContext.resources.getColor(ColorIds.color_FFAC4D))
                    btnConfirm.visibility = View.VISIBLE
                }
                else -> {
                    // A null or unlisted status replaces the dictionary text with "--" and leaves
                    // the text color unchanged.
                    tvStatus.text = "--"
                }
            }
        }
    }
}
