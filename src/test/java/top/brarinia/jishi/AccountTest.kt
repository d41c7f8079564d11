package top.brarinia.jishi

import com.hyphenate.chat.EMClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.brarinia.jishi.ui.mine.MineActivity
import user.UserManager

/** The account jobs (J3 to J10), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Test
    fun passwordLoginStoresTheUserLogsIntoChatAndOpensTheTarget() {
        val phone = AppHost.register()
        val mine = AppHost.login(AppHost.hub(), "我的", phone)
        assertEquals(MineActivity::class.java, mine.javaClass)
        assertEquals(phone, UserManager.getUserInfo()?.phone)
        assertEquals(UserManager.getUserInfo()?.username, EMClient.getInstance().currentUser)
    }
}
