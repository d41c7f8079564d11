/*
 * Request data with an optional product id that defaults to zero, and an optional creator.
 */
package top.brarinia.jishi.entry.request

data class ProductDetailParam(
    val id: Long? = 0,
    val createBy: String? = null
)
