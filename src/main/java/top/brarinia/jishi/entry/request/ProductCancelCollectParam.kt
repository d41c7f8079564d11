package top.brarinia.jishi.entry.request

/**
 * 用于取消收藏
 */
data class ProductCancelCollectParam(val id: String? = null)
