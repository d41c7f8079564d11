package top.brarinia.jishi.entry.result

/**
 * A page of the home list endpoint (/article/list/{page}/json).
 */
data class GoodsList(
    val curPage: Int = 0,
    val pageCount: Int = 0,
    val size: Int = 0,
    val total: Int = 0,
    val over: Boolean = false,
    val datas: List<ArticleBean>? = null
)
