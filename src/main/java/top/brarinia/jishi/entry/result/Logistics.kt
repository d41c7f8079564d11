package top.brarinia.jishi.entry.result

// 订单物流跟踪
data class Logistics(
    val time: String? = null,
    val context: String? = null,
    val ftime: String? = null,
    val areaCode: String? = null,
    val areaName: String? = null,
    val status: String? = null,
    val location: String? = null,
    val areaCenter: String? = null,
    val areaPinYin: String? = null,
    val statusCode: String? = null
)
