/*
 * SMS request whose fields all have defaults, type defaulting to client.
 */
package top.brarinia.jishi.entry.request

data class SmsParam(
    val mobile: String = "",
    val smsmode: Int = 0,
    val type: String = "client",
)
