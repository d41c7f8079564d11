package top.brarinia.jishi.entry.request

/** 用于确认订单 */
data class OrderConfirmParam(
    val id: String? = null,
    val status: Int? = null,
    val addressId: String? = null,
    val logisticsNo:String? = null,
)
