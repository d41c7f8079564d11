/*
 * Describes one image by ID, name and path; the File defaults to null.
 */
package top.brarinia.jishi.entry.result

import java.io.File

data class GoodsImg(
    val id:Int,
    val file: File?=null,
    val fileName:String,
    val path:String
)
