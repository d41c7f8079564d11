/*
 * Request fields that are all nullable and default to null, so callers may set any subset;
 * totalMoney is carried as a String.
 */
package top.brarinia.jishi.entry.request

data class WithdrawParam(val openid: String? = null,
                         val remark: String? = null,
                         val totalMoney: String? = null,
                         val userName: String? = null) {
}
