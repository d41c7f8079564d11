package top.brarinia.jishi.entry.request

/**
 * 用于获取openID
 */
data class OpenIdParam(val code: String? = null)
