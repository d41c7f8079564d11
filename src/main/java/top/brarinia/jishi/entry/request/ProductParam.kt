/*
 * Request data for a product's fields, where only productPrice has no default, so callers must
 * always supply it.
 */
package top.brarinia.jishi.entry.request

/**
 * productImg and productImgs are plain strings, not ProductImg objects, and id alone is mutable
 * and nullable.
 */
data class ProductParam(
    val classId: String = "",
    val productDelivery: String = "",
    val productDesc: String = "",
    val productFineness: String = "",
    val productImg: String = "",
    val productImgs: String = "",
    val productPrice: Float,
    val productTitle: String = "",
    val userId: String = "",
    val createBy: String = "",
    var id: String? = ""
) {
}
