/*
 * Result holding a user's amount fields as Strings, every one required and non-null.
 */
package top.brarinia.jishi.entry.result

data class AccountInfo(val accountAmount: String, val allAmount: String,
                       val inWithdrawalAmount: String, val userId: String, val withdrawalAmount: String) {
}
