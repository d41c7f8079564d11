package top.brarinia.jishi.entry.request

/**
 * 商品评论
 */
data class ProductCommentParam(
    val content: String,
    val productId: Long,
    val rating: Int = 0,
    val userId: String,
    val userName: String,
    val reportContext: String? = null
)
