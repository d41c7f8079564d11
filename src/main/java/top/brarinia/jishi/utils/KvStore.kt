package top.brarinia.jishi.utils

import com.tencent.mmkv.MMKV

/**
 * 本地缓存
 */
object KvStore {
    val instance: KvStore get() = this
    /**
     * MMKV must be initialized before this object is first touched.
     */
    var kv: MMKV = MMKV.defaultMMKV()
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return kv.decodeBool(key, defaultValue)
    }

    /**
     * Missing keys give def, which is empty by default.
     */
    fun getString(key: String, def: String = ""): String {
        return kv.decodeString(key, def)
    }

    /**
     * The stored string, or null when the key was never written as a string.
     */
    fun getStringOrNull(key: String): String? {
        return kv.decodeString(key, null)
    }

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }
}
