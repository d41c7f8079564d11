/*
 * Holds one named entry with its ID, its parent's ID, a first character and a nested CITYLIST
 * list.
 */
package top.brarinia.jishi.entry.result

data class PROVLISTX(
    val CITYLIST: List<CITYLIST>,
    val FIRST_CHAR: String,
    val ID: String,
    val NAME: String,
    val PARENT_ID: String
)
