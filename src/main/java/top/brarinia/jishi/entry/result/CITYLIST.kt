/*
 * Holds one city with its parent ID and a nested TOWNLIST collection.
 */
package top.brarinia.jishi.entry.result

data class CITYLIST(
    val FIRST_CHAR: String,
    val ID: String,
    val NAME: String,
    val PARENT_ID: String,
    val TOWNLIST: List<TOWNLIST>
)
