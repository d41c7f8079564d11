/*
 * Wraps a required, non-null list of usernames for a request.
 */
package top.brarinia.jishi.entry.request

data class UsersParam(
    val usernameList : ArrayList<String>
)
