/*
 * Name-and-type pair usable as a picker option; the picker's display text is name.
 */
package top.brarinia.jishi.entry.result

import com.contrarywind.interfaces.IPickerViewData as PickerViewData

data class Type(val name: String, val type: String) : PickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
