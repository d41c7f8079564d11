/*
 * Makes an id-and-name pair usable as a picker option that shows its name.
 */
package top.brarinia.jishi.entry.result

import com.contrarywind.interfaces.IPickerViewData as PickerViewData

// 选择器条目，显示名称
data class NewnessInfo(
    val id: Int,
    val name: String
) : PickerViewData {
    /**
     * The picker shows name as is, while id stays hidden.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
