/*
 * Immutable value record; authResult and errCode are the only non-string fields.
 */
package top.brarinia.jishi.entry.result

data class WxRespInfo(
    val authResult: Boolean,
    val code: String,
    val country: String,
    val errCode: Int,
    val lang: String,
    val state: String,
    val url: String
)
