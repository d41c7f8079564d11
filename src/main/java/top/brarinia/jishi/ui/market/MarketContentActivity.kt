/*
 * Hosts a MarketFragment for the class id passed under class_id_key. The fragment replaces
 * whatever is in fragment_container, using a single transaction.
 */
package top.brarinia.jishi.ui.market

import android.os.Bundle
import app.res.ViewIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.databinding.ActivityMarketContentBinding

/**
 *
 * Description：商品分类下的商品列表，以商品分类id请求
 *
 */
class MarketContentActivity : BaseMvvmActivity<ActivityMarketContentBinding, BaseViewModel>() {

    private var classId = ""


    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // This is the id that MarketActivity puts in the intent when a class is tapped.
        classId = intent.getStringExtra("class_id_key").toString()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // 创建一个要添加的 Fragment
        val myFragment = MarketFragment.newInstance(classId)
        // 将 Fragment 放入 fragment_container 容器中
        transaction.replace(ViewIds.fragment_container, myFragment)
        // commit schedules the transaction to run later on the main thread, not immediately.
        transaction.commit()
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }
}
