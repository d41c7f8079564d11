package top.brarinia.jishi.utils

import android.app.Activity
import android.os.SystemClock
import top.brarinia.jishi.widget.TipsToast

/**
 * Press back twice to leave: the first press shows a hint, a second one within two seconds
 * closes every activity of the task. exit and onBackPressed are the same behaviour.
 */
object AppExit {
    private const val INTERVAL = 2000L

    val instance: AppExit get() = this

    private var lastPress = 0L

    fun exit(activity: Activity) {
        val now = SystemClock.elapsedRealtime()
        if (lastPress != 0L && now - lastPress in 0..INTERVAL) {
            lastPress = 0L
            activity.finishAffinity()
        } else {
            lastPress = now
            TipsToast.showMessage("再按一次退出程序")
        }
    }

    fun onBackPressed(activity: Activity) = exit(activity)
}
