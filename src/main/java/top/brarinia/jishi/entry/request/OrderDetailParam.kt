package top.brarinia.jishi.entry.request

/** 用于查询订单详细信息 */
data class OrderDetailParam(
    val id: String? = null,
    val logisticsNo:String? = null,
)
