package top.brarinia.jishi.entry.result

/**
 * One banner page: [imagePath] is the image shown, [url] where a tap may lead.
 */
data class Banner(
    val id: Int,
    val desc: String?,
    val imagePath: String?,
    val title: String?,
    val url: String?,
    val isVisible: Int,
    val order: Int,
    val type: Int
)
