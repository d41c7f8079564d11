package top.brarinia.jishi.entry.request

/**
 * 分页参数
 */
data class PageParam(val pageNum: Int = 1, val pageSize: Int = 10)
