/*
 * Pairs a password string with the registered user's UserInfo; both fields are reassignable.
 */
package top.brarinia.jishi.entry.result

data class RegisterResult(
    var password: String,
    var userInfo: UserInfo
)
