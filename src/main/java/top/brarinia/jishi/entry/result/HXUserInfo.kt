package top.brarinia.jishi.entry.result

// 环信用户信息
data class HXUserInfo(
    var activated: Boolean? = false,
    var created: Long? = null,
    var modified: Long? = null,
    var type: String? = null,
    var username: String? = null,
    var uuid: String? = null,
    var avatar: String? = null,
    var realname: String? = null,
    var showname: String? = null
)
