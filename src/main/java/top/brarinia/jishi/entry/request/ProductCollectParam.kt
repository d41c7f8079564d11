package top.brarinia.jishi.entry.request

/**
 * 用于收藏商品
 */
data class ProductCollectParam(
    val createBy: String,
    val productId: Long,
    val userId: String,
)
