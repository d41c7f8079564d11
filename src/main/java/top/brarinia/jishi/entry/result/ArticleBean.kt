package top.brarinia.jishi.entry.result

/**
 * An article of the /article/list endpoint.
 */
data class ArticleBean(
    val id: Int = 0,
    val title: String? = null,
    val author: String? = null,
    val shareUser: String? = null,
    val link: String? = null,
    val desc: String? = null,
    val envelopePic: String? = null,
    val chapterName: String? = null,
    val superChapterName: String? = null,
    val niceDate: String? = null,
    val publishTime: Long = 0,
    val collect: Boolean = false
)
