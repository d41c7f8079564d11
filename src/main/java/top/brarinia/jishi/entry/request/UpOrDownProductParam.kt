package top.brarinia.jishi.entry.request

// 上下架
data class UpOrDownProductParam(
    val productStatus: Int,
    val id: Long,
)
