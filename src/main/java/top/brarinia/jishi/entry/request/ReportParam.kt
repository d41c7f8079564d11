/*
 * Report request: productId is required, reportContext is optional and defaults to null.
 */
package top.brarinia.jishi.entry.request

data class ReportParam(
    val productId: Long,
    val reportContext: String? = null
)
