/*
 * Paging request whose limit defaults to the string "50"; other fields default to null.
 */
package top.brarinia.jishi.entry.request

data class HXFriendPageParam(
    val cursor: Int? = null,
    val limit: String? = "50",
    val refreshToken: String? = null,
    val username: String? = null
)
