/*
 * Wraps one page of results: records holds the items, while current, size, total and pages give
 * the paging counts, and orders shares the element type E.
 */
package top.brarinia.jishi.entry.result

import java.util.ArrayList

data class PageBean<E>(
    val current: Int,
    val records: ArrayList<E>,
    val total: Int,
    val size: Int,
    val pages: Int,
    val searchCount: Boolean,
    val hitCount: Boolean,
    val orders: ArrayList<E>
)
