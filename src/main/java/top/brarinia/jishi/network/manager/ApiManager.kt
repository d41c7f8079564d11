/*
 * Holds one API service object, built through HttpManager on first access.
 */
package top.brarinia.jishi.network.manager

import top.brarinia.jishi.network.api.ApiInterface

/**
 * 网络接口调用对象管理
 */
object ApiManager {

    val api: ApiInterface by lazy {
        HttpManager.create(ApiInterface::class.java)
    }
}
