/*
 * Plain paging class, not a data class; pageNum 1 and pageSize 10 by default, createBy required.
 */
package top.brarinia.jishi.entry.request

class CollectPageParam(val pageNum: Int = 1, val pageSize: Int = 10, val createBy: String)
