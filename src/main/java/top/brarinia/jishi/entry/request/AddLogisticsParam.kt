/*
 * Logistics request fields, all nullable; only addressId and logisticsCompanyName are
 * reassignable.
 */
package top.brarinia.jishi.entry.request

data class AddLogisticsParam(
    var addressId: String? = null,
    val id: String? = null,
    var logisticsCompanyName: String? = null,
    val logisticsNo: String? = null
)
