package top.brarinia.jishi.entry.result

/**
 * The chat server's answer to a user look-up (easemob/getUserInfo): the users found.
 */
data class HXSearchUserResult(
    val action: String? = null,
    val count: Int = 0,
    val timestamp: Long = 0,
    val entities: List<HXUserInfo>? = null
)
