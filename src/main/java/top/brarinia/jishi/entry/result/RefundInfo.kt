/*
 * Holds one refund request as read-only strings linking order, product, buyer and store user with
 * status, amount and logistics.
 */
package top.brarinia.jishi.entry.result

data class RefundInfo(
    val auditMsg: String? = null,
    val createBy: String? = null,
    val createTime: String? = null,
    val id: String,
    val logisticsNo: String,
    val orderId: String,
    val productDesc: String,
    val productFineness: String,
    val productId: String,
    val productImg: String,
    val productTitle: String,
    val reason: String,
    val refundAmount: String,
    val refundImgs: String,
    val remark: String,
    val status: String,
    val storeUserId: String,
    val storeUserImg: String,
    val storeUserName: String,
    val updateTime: String,
    val userId: String,
    val userImg: String,
    val userName: String,
    val logisticsCompanyName: String
) {

}
