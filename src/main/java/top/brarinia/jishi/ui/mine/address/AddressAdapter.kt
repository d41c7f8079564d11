/*
 * Binds each AddressInfo to an address row that shows the receiver, the phone, the joined address
 * and a default radio button. Taps on edit, delete and default are passed to listeners set by the
 * caller, together with the row position. A listener must be assigned before rows are bound,
 * because one that is still null at bind time attaches no click handler to that row.
 */
package top.brarinia.jishi.ui.mine.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.common.ext.setDebouncedClick
import top.brarinia.jishi.databinding.LayoutAddressItemBinding
import top.brarinia.jishi.entry.result.AddressInfo

class AddressAdapter : BaseRecyclerViewAdapter<AddressInfo, LayoutAddressItemBinding>() {
    private lateinit var context: Context
    var deleteListener:((view: View,position:Int)->Unit)?=null
    var editListener:((view: View,position:Int)->Unit)?=null
    var defaultListener:((view: View,position:Int)->Unit)?=null

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutAddressItemBinding {
        context = parent.context
        return LayoutAddressItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, info: AddressInfo?, position: Int) {
        holder.binding.let { bind ->
            with(bind as LayoutAddressItemBinding) {
                tvName.text = info?.receiverName
                tvPhone.text = info?.phone
                // The parts are joined with no separator, so province A and city B show as AB.
                tvAddress.text = "${info?.province}${info?.city}${info?.district}${info?.detail}"
                // Only isDefault equal to 1 checks the button; any other value, or a null info,
                // leaves it unchecked.
                rbDefAddress.isChecked= info?.isDefault==1
                editListener?.let { action ->
                    tvEdit.setDebouncedClick {
                        // The position passed is the one captured when the row was bound.
                        action(tvEdit,position)
                    }
                }
                deleteListener?.let { action ->
                        tvDelete.setDebouncedClick {
                            action(tvDelete,position)
                        }
                }
                defaultListener?.let { action ->
                        rbDefAddress.setDebouncedClick {
                            action(rbDefAddress,position)
                        }
                }

            }

        }
    }


}
