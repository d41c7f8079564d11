/*
 * Wraps one optional username, null by default, with value equality.
 */
package top.brarinia.jishi.entry.request

data class HXUserParam(
    val username: String? = null
)
