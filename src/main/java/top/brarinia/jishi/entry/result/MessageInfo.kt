package top.brarinia.jishi.entry.result

// 消息实体类
data class MessageInfo(
    val id: Long,
    val avatar: String,
    val userName: String,
    val realName: String,
    val createTime: String,
    val content: String,
    val userId:String
)
