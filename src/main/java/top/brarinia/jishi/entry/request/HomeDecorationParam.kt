/*
 * Holds text, three image fields and audit fields, all nullable and null unless given.
 */
package top.brarinia.jishi.entry.request

data class HomeDecorationParam(
    val conment: String?=null,
    val content: String?=null,
    var createBy: String?=null,
    val createTime: String?=null,
    var username: String?=null,
    var id: String?=null,
    val img1: String?=null,
    val img2: String?=null,
    val img3: String?=null,
    val sysOrgCode: String?=null,
    val updateBy: String?=null,
    val updateTime: String?=null,
var userId: String?=null
)
