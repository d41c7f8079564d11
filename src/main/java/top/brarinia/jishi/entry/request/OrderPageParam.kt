package top.brarinia.jishi.entry.request

/**
 * 用于查询订单列表
 */
data class OrderPageParam(
    val pageNum: Int = 1,
    val pageSize: Int = 10,
    val userId:String,
    var status:Int? = null,
    var processStatus: Int?=null,
)
