/*
 * Login payload carrying credentials, the captcha pair, SMS code, profile fields and device
 * identifiers; every field has a default.
 */
package top.brarinia.jishi.entry.request

/**
 * clientId, cid and channel can still be changed after construction.
 */
data class SysLoginParam(
    val avatar: String = "",
    val captcha: String = "",//验证码
    val checkKey: String = "",//验证码标识
    val id: String = "",
    val password: String = "",
    val phone: String?= "",
    val realname: String = "",
    val smsCode:String? = "",
    val username: String = "",
    val showname: String = "",
    val sex: Int = 1,
    var clientId: String? = null,
    var cid: String? = "",//devicetoken
    var channel: String = "A",
)
