/*
 * Describes one product image file, and every field defaults to an empty string.
 */
package top.brarinia.jishi.entry.request

data class ProductImg(
    val fileName: String = "",
    val filePath: String = "",
    val fileType: String = "",
    val sort: String = ""
)
