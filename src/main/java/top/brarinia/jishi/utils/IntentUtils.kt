package top.brarinia.jishi.utils

import user.UserManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import top.brarinia.jishi.ui.user.login.LoginActivity

object IntentUtils {
    val instance: IntentUtils get() = this
    /**
     * 启动 Activity
     * @param context 上下文
     * @param intent 意图
     */
    fun startIntent(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    /**
     * 如果用户已登录，则跳转到对应 Activity；如果没有登录，则跳转到登录页面
     * @param context 上下文
     * @param intent 意图
     */
    fun startIntentIfLoggedIn(context: Context, intent: Intent) {
        // When logged out, the same intent with its extras opens LoginActivity. target_class holds
        // the intended class name, or null if the intent had no explicit component.
        if (!UserManager.isLogin()) {
            // 将原本要启动的 Activity 类名保存到 Intent
            val clazz = intent.component?.className
            intent.putExtra("target_class", clazz)
            // 重定向到登录页面
            intent.setComponent(
                ComponentName(
                    context,
                    LoginActivity::class.java
                )
            )

            startIntent(context, intent)
        } else {
            startIntent(context, intent)
        }
    }
}
