/*
 * Holds one withdrawal record as immutable fields: amounts, fee and times are kept as strings,
 * only status is an Int.
 */
package top.brarinia.jishi.entry.result

data class WithdrawInfo(
    val actualAmount: String,
    val amount: String,
    val createBy: String,
    val createTime: String,
    val fee: String,
    val id: String,
    val openid: String,
    val remark: String,
    val status: Int,
    val thirdPartyNo: String,
    val updateTime: String,
    val userId: String,
    val status_dictText: String,
    val packageInfo: String
)
