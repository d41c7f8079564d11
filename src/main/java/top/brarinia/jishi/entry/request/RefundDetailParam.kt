/*
 * Request data for a refund audit, where id, status and auditMsg are all nullable and only
 * auditMsg can be reassigned.
 */
package top.brarinia.jishi.entry.request

data class RefundDetailParam(
    var auditMsg: String? = null,
    val id: String? = null,
    val status: Int? = null
)
