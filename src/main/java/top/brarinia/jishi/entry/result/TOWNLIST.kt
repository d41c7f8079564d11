/*
 * Holds one town entry with an ID, name, first character and parent ID.
 */
package top.brarinia.jishi.entry.result

data class TOWNLIST(
    val FIRST_CHAR: String,
    val ID: String,
    val NAME: String,
    val PARENT_ID: String
)
