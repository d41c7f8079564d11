/*
 * Holds the Application and debug flag that init sets; getApplication throws until init has run,
 * because app is lateinit.
 */
package top.brarinia.jishi.utils

import android.app.Application

/**
 * 上下文统一管理类
 */
object AppContext {
    val instance: AppContext get() = this
    private lateinit var app: Application
    /**
     * Only init can change it.
     */
    var debug = false
        private set
    val getApplication: Application
        get() = app

    /**
     * 初始化
     * @param application
     * @param debug
     */
    fun init(application: Application, debug: Boolean) {
        AppContext.app = application
        AppContext.debug = debug
    }

    val getDebug: Boolean
        get() = AppContext.debug
}
