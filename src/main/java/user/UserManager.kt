package user

import com.google.gson.Gson
import top.brarinia.jishi.entry.result.UserInfo
import top.brarinia.jishi.utils.KvStore

/**
 * The logged-in user. The login screens save the user with the token copied into
 * UserInfo.token; HeaderInterceptor sends that token as X-Access-Token. The user is kept in
 * KvStore as Gson JSON under [KEY_USER_INFO] (a key of its own: the web bridge's "user_info" is
 * the page's own copy), so a later start is still logged in. The several names below are one
 * state read or changed under the names the callers use.
 */
object UserManager {
    private const val KEY_USER_INFO = "key_user_info"

    private val gson = Gson()

    private fun load(): UserInfo? {
        val json = KvStore.getString(KEY_USER_INFO, "")
        return if (json.isEmpty()) null else try {
            gson.fromJson(json, UserInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores the user (with its token) and makes it the logged-in one.
     */
    fun saveUserInfo(userInfo: UserInfo) {
        KvStore.putString(KEY_USER_INFO, gson.toJson(userInfo))
    }

    fun getUserInfo(): UserInfo? = load()

    fun userInfo(): UserInfo? = load()

    @get:JvmName("userInfoValue")
    val userInfo: UserInfo?
        get() = load()

    fun getUser(): UserInfo? = load()

    fun currentUser(): UserInfo? = load()

    /**
     * Logged in means a user with a non-empty token is stored.
     */
    fun isLoggedIn(): Boolean = !load()?.token.isNullOrEmpty()

    fun isLogin(): Boolean = isLoggedIn()

    fun needLogin(): Boolean = !isLoggedIn()

    /**
     * Forgets the user and its token.
     */
    fun clearUser() {
        KvStore.putString(KEY_USER_INFO, "")
    }

    fun clear() = clearUser()

    fun logout() = clearUser()
}
