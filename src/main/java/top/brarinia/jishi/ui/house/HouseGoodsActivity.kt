/*
 * Hosts HouseGoodsFragment in fragment_container using the ActivityMineBinding layout, with
 * immersion turned off, by replacing whatever that container holds.
 */
package top.brarinia.jishi.ui.house

import android.os.Bundle
import app.res.ViewIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.databinding.ActivityMineBinding

class HouseGoodsActivity : BaseMvvmActivity<ActivityMineBinding, BaseViewModel>() {

    override fun isImmersionEnabled(): Boolean = false

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragment_container, HouseGoodsFragment())
            .commit()
    }


}
