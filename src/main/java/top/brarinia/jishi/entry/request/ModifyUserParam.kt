/*
 * Only avatar is nullable and reassignable; id, realname and sex are non-null, sex defaulting to
 * 1.
 */
package top.brarinia.jishi.entry.request

data class ModifyUserParam(
    var avatar: String?=null,
    val id: String = "",
    val realname: String= "",
    val sex: Int= 1
)
