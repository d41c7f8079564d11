package top.brarinia.jishi

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the app in Robolectric, prints the screen it reached (the
 * activity and the texts on screen, a dialog's first) and writes a screenshot to
 * app/target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = AppHost.launch().get()
        AppHost.waitFor { true }
        println("API server: ${AppHost.server.baseUrl()}")
        println("Screen: ${activity.javaClass.name}")
        AppHost.dialog()?.let { println("Dialog: " + AppHost.texts(it.window!!.decorView).joinToString(" | ")) }
        println("Texts: " + AppHost.texts(activity.window.decorView).joinToString(" | "))
        val file = File("target/screenshots/start.png").absoluteFile
        AppHost.screenshot(activity, file)
        println("Screenshot: $file")
    }
}
