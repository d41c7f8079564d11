package top.brarinia.jishi.ui.user.login

import kotlin.random.Random
import top.brarinia.jishi.base.BaseRepository
import top.brarinia.jishi.entry.request.SysLoginParam
import top.brarinia.jishi.entry.result.LoginResult
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse
import top.brarinia.jishi.utils.KvStore

class LoginRepository : BaseRepository() {
    suspend fun login(account: String, pwd: String): LoginResult? {
        val kv = KvStore
        val deviceId = kv.getString("device_id_local", "")
        // Generate and persist a local device id on first use
        val realDeviceId = if (deviceId.isNullOrEmpty()) {
            // Joins the millisecond clock with a random Int, which can be negative, so an id may
            // look like "5000-42". It is reused on every later login.
            val newId = System.currentTimeMillis().toString() + Random.nextInt()
            kv.putString("device_id_local", newId)
            newId
        } else {
            deviceId
        }
        // Stays null when no push client id was saved, and is sent as null.
        val pushTip = kv.getStringOrNull("key_push_client_id")
        val param = SysLoginParam(password = pwd, username = account, clientId = realDeviceId, cid = pushTip)
        return requestNet { ApiManager.api.login(param) }
    }
}
