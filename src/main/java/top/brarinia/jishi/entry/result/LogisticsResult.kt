package top.brarinia.jishi.entry.result

// 快递100  返回
data class LogisticsResult(
    val message: String,
    val nu: String,
    val com: String,
    val status: Int,
    val data: List<Logistics>
)
