package top.brarinia.jishi.entry.request

/** 用于创建订单 */
data class OrderParam(
    val addressId: String? = null,
    val orderType: String? = null,
    val productId: Long? = null,
    val totalAmount: String? = null,
    var orderComment:String? = null
)
