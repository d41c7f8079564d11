/*
 * Drives the launcher through the privacy consent dialog and into the hub, using AppHost to
 * launch, click by text and check which screen opens next. The consent is kept in KvStore under
 * "privacy_policy_flag", and the first test's second launch depends on its first launch having
 * stored it. Screens that open are read from the intents Robolectric's shadow records.
 */
package top.brarinia.jishi

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.brarinia.jishi.ui.MainActivity
import top.brarinia.jishi.ui.market.MarketActivity
import top.brarinia.jishi.ui.user.login.LoginActivity
import top.brarinia.jishi.ui.web.ThirdWebViewActivity
import top.brarinia.jishi.utils.KvStore

/** The consent and the hub, from the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun agreeingStoresConsentOpensTheHubAndIsNotAskedAgain() {
        val splash = AppHost.launch().get()
        AppHost.click(splash, "同意")
        // The flag must be stored as soon as the user agrees, before the hub opens, because the
        // relaunch below reads it.
        assertTrue(KvStore.getBoolean("privacy_policy_flag", false))
        AppHost.next(splash, MainActivity::class.java)

        // With the flag now set, the second launch shows no dialog and goes straight on to
        // MainActivity.
        val again = AppHost.launch().get()
        assertNull(AppHost.dialog())
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun disagreeingClosesTheApp() {
        val splash = AppHost.launch().get()
        AppHost.click(splash, "不同意")
        assertTrue(splash.isFinishing)
        // Disagreeing leaves the flag unset, so a later launch asks for consent again.
        assertTrue(!KvStore.getBoolean("privacy_policy_flag", false))
    }

    @Test
    fun anAgreementLinkOpensItsPage() {
        val splash = AppHost.launch().get()
        val message = AppHost.find(splash, splash.getString(app.res.StringIds.privacy_policy_content)) as android.widget.TextView
        // The consent text carries a ClickableSpan for each agreement link, and the test clicks
        // the first span directly.
        val spans = (message.text as android.text.Spanned).getSpans(0, message.text.length, android.text.style.ClickableSpan::class.java)
        spans.first().onClick(message)
        AppHost.next(splash, ThirdWebViewActivity::class.java)
    }

    @Test
    fun theMarketOpensLoggedOutAndTheOtherEntriesAskForLogin() {
        val main = AppHost.hub()
        AppHost.click(main, "集市")
        AppHost.next(main, MarketActivity::class.java)
        for (entry in listOf("我的", "闲置", "主页")) {
            AppHost.click(main, entry)
            // nextStartedActivity takes one intent off the queue, so each pass of the loop reads
            // the intent its own click started.
            val login = shadowOf(main).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, login.component?.className)
            // Whatever target_class names, it must not be LoginActivity itself.
            assertTrue(login.getStringExtra("target_class") != LoginActivity::class.java.name)
        }
    }
}
