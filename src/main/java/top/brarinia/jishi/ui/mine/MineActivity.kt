/*
 * Shows a MineFragment in the fragment container, replacing whatever is there when the activity is
 * created, and turns immersion off for this screen.
 */
package top.brarinia.jishi.ui.mine

import android.os.Bundle
import app.res.ViewIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.databinding.ActivityMineBinding

// 我的 activity
class MineActivity : BaseMvvmActivity<ActivityMineBinding, BaseViewModel>() {
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().apply {
            MineFragment().let {
                replace(ViewIds.fragment_container,it)
            }
        }.commit()

    }

    /**
     * Returning false reports immersion as disabled to the base activity.
     */
    override fun isImmersionEnabled()=false
}
