/*
 * Search entry screen that focuses the keyword field on open. The keyword can come from the
 * keyboard's search action or from the search button. Blank input gets a toast. Any other keyword
 * opens GoodsListActivity with the trimmed keyword under "search_text_key". It uses the plain
 * BaseViewModel because nothing is loaded here.
 */
package top.brarinia.jishi.ui.market

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.res.StringIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.ActivitySearchBinding
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.widget.TipsToast

/**
 * 搜索页面
 */
class SearchActivity : BaseMvvmActivity<ActivitySearchBinding, BaseViewModel>() {

    /**
     * Returns false to the base class's immersion hook, opting this screen out of that handling.
     */
    override fun isImmersionEnabled() = false
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        binding.ivBack.onSingleClick {
            finish()
        }
        // 获取焦点
        binding.etSearchKey.requestFocus()
        binding.etSearchKey.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchKey = v.text.toString().trim()
                if (searchKey.isEmpty()) {
                    TipsToast.showStringRes(StringIds.please_input_search_key)
                } else {
                    navigateToGoodsList(searchKey)
                }
                return@OnEditorActionListener false
            }
            false
        })
        binding.btnSearch.onSingleClick {
            // Trimmed before the emptiness check, so "  " counts as empty and shows the toast.
            val searchKey = binding.etSearchKey.text?.trim().toString()
            if (searchKey.isEmpty()) {
                TipsToast.showStringRes(StringIds.please_input_search_key)
            } else {
                navigateToGoodsList(searchKey)
            }
        }
    }

    /**
     * 跳转到房源列表
     */
    private fun navigateToGoodsList(searchKey: String) {
        // Inside apply, this refers to the Intent, so the activity has to be passed as
        // this@SearchActivity.
        Intent(this, GoodsListActivity::class.java).apply {
            putExtra("search_text_key", searchKey)
            IntentUtils.startIntent(this@SearchActivity, this)
        }
    }
}
