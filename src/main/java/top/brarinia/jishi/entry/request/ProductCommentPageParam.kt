package top.brarinia.jishi.entry.request

/**
 * 用于查询商品评论
 */
data class ProductCommentPageParam(
    val pageNum: Int = 1,
    val pageSize: Int = 10,
    val productId: Long = 0,
    val productType: Int? = null,
)
