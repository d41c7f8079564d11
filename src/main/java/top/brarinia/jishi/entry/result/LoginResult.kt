/*
 * Holds a login's token string together with its UserInfo object.
 */
package top.brarinia.jishi.entry.result

data class LoginResult(
    var token: String,
    var userInfo: UserInfo
)
