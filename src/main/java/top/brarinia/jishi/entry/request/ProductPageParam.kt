package top.brarinia.jishi.entry.request

/**
 * 商品分页查询入参
 */
data class ProductPageParam(
    val pageNum: Int = 1,
    val pageSize: Int = 10,
    val id: Long? = null,
    val productStatus: Int? = null,
    var searchName: String? = null,
    var createBy: String? = null,
    var classId: String? = null,
    var userId: String? = null
)
