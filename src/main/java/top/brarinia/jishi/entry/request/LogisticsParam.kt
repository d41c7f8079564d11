/*
 * Pairs an optional num and phone, both null by default.
 */
package top.brarinia.jishi.entry.request

data class LogisticsParam(
    val num: String? = null,
    val phone: String? = null
)
