/*
 * Describes one category entry that a PickerView can show as a selectable option.
 */
package top.brarinia.jishi.entry.result

import com.contrarywind.interfaces.IPickerViewData

data class ClassInfo(
    val id: String,
    val classPath: String,
    val className: String,
    val isEnabled: Int? = 0,
    val sortOrder: Int? = 0,
    val updateTime: String? = "",
    val createTime: String? = ""
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return this.className //这个用户显示在PickerView上面的字符串,PickerView会通过getPickerViewText方法获取字符串显示出来。
    }
}
