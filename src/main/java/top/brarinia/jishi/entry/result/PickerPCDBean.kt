/*
 * Pairs an ID with a NAME for a picker view, which shows NAME as the item's label.
 */
package top.brarinia.jishi.entry.result

import com.contrarywind.interfaces.IPickerViewData as PickerViewData

data class PickerPCDBean(
    val ID: String,
    val NAME: String
) : PickerViewData {
    override fun getPickerViewText(): String = NAME
}
