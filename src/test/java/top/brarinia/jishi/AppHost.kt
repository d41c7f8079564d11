package top.brarinia.jishi

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import top.brarinia.jishi.stubserver.StubServer
import top.brarinia.jishi.ui.MainActivity

/**
 * Runs the app the way the platform does: StApplication from the manifest (Robolectric creates
 * it), the launcher activity resolved from the manifest, and the shop server's replacement on
 * this machine, with the API address pointed at it.
 */
object AppHost {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("jishi.api.url", it.baseUrl()) }
    }

    fun launch(): ActivityController<Activity> {
        server
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { waitFor { true } }
    }

    /** Consents on the splash screen and returns the hub it opens (J1, J2). */
    fun hub(): MainActivity {
        val splash = launch().get()
        click(splash, "同意")
        return next(splash, MainActivity::class.java).get()
    }

    /** Starts the activity that [from] started last, as the platform would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "started ${intent?.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().also { waitFor { true } }
    }

    /** Lets the main looper and the requests on other threads run until [done] holds. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The visible view whose text is exactly [text], searched in the activity and its dialog. */
    fun find(activity: Activity, text: String): View? =
        listOfNotNull(dialog()?.window?.decorView, activity.window.decorView).firstNotNullOfOrNull { find(it, text) }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun click(activity: Activity, text: String) {
        checkNotNull(find(activity, text)) { "no \"$text\" on ${activity.javaClass.simpleName}: " + listOfNotNull(dialog()?.window?.decorView, activity.window.decorView).flatMap { texts(it) }.map { "[$it]" } }.performClick()
        waitFor { true }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File) {
        val views = listOfNotNull(activity.window.decorView, dialog()?.window?.decorView)
        val root = views.first()
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views.forEach { it.draw(canvas) }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
