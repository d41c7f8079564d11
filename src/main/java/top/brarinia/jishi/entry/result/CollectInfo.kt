/*
 * Holds one collected product entry; every field is required and non-null.
 */
package top.brarinia.jishi.entry.result

data class CollectInfo(
    val classId: Long,
    val id: Long,
    val isFavorites: String,
    val productDesc: String,
    val productId: Long,
    val productImg: String,
    val productPrice: Float,
    val productTitle: String
)
