/*
 * Holds one tab entry as a numeric id plus a display name.
 */
package top.brarinia.jishi.entry.result

data class TabItem(
    val id: Int,
    val name: String
)
