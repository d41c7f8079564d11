/*
 * Shows product classes in a horizontal list. initData asks the view model for the classes and
 * fills the adapter whenever a non-null result arrives. Tapping a class opens
 * MarketContentActivity, passing the class id under class_id_key. The observer uses typeAdapter,
 * which is created in onAfterCreate.
 */
package top.brarinia.jishi.ui.market

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.setOnDebounceClickListener
import top.brarinia.jishi.databinding.ActivityMarketBinding
import top.brarinia.jishi.ui.market.adapter.TypeAdapter
import top.brarinia.jishi.utils.IntentUtils

/**
 *
 * Description：商品市场
 *
 */
class MarketActivity : BaseMvvmActivity<ActivityMarketBinding, MarketViewModel>() {

    private lateinit var typeAdapter: TypeAdapter


    override fun initData() {
        viewModel.loadClassList()
        viewModel.classListLiveData.observe(this) {
            if (it != null) {
                // A null result is ignored, so the list keeps whatever it showed before.
                typeAdapter.replaceData(it.result)
            }
        }
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        binding.ivBack.setOnDebounceClickListener {
            finish()
        }
        binding.recyclerView.run {
            typeAdapter = TypeAdapter()
            layoutManager = LinearLayoutManager(this@MarketActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = typeAdapter
        }

        typeAdapter.setOnItemClickListener { _, position ->
            val classInfo = typeAdapter.getItem(position)
            val intent = Intent(this@MarketActivity, MarketContentActivity::class.java)
            intent.putExtra("class_id_key", classInfo?.id)
            IntentUtils.instance.startIntent(this, intent)
        }
    }

    override fun isImmersionEnabled(): Boolean {
        return false;
    }
}
