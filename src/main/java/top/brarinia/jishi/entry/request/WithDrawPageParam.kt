/*
 * Paging parameters tied to one userId, defaulting to page 1 with 10 entries.
 */
package top.brarinia.jishi.entry.request

data class WithDrawPageParam(val pageNum: Int = 1, val pageSize: Int = 10, val userId: String) {
}
