package top.brarinia.jishi.entry.result

// 首页装饰代表
data class HomeDecoration(
    val conment: String,
    val content: String,
    val createBy: String,
    val createTime: String,
    val id: String,
    val img1: String,
    val img2: String,
    val img3: String,
    val sysOrgCode: String,
    val updateBy: String,
    val updateTime: String,
    val userId: String
)
