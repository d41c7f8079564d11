/*
 * Lets the user report a house product whose id arrives in the intent. A live counter tracks the
 * input length, and blank input is rejected with a toast. Otherwise the text goes to
 * GoodsViewModel.addProductReport as a ReportParam. When addReportResult reports success, the
 * server's message is shown.
 */
package top.brarinia.jishi.ui.market

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.res.StringIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.ActivityReportBinding
import top.brarinia.jishi.entry.request.ReportParam
import user.UserManager
import top.brarinia.jishi.widget.TipsToast

class ReportActivity : BaseMvvmActivity<ActivityReportBinding, GoodsViewModel>() {
    private var houseProductId: Long? = 0

    override fun onAfterCreate(savedInstanceState: Bundle?) {



        // Falls back to 0 when the extra is missing, so the report is still sent with id 0.
        houseProductId = intent.getLongExtra("house_product_id_key", 0)

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the untrimmed text, so typing 12 characters shows "12/100". The 100 is
                // only displayed here; no limit is enforced.
                binding.tvNum.text =  "${s.toString().length}/100"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.tvSubmit.onSingleClick {
            // Trimming first means input of only spaces is treated as empty and blocked.
            val reportContent = binding.etContent.text.toString().trim()
            if (reportContent.isEmpty()) {
                TipsToast.showStringRes(StringIds.please_input_report_reason)
                return@onSingleClick
            }
            var id = ""
            var name = ""
            if (UserManager.isLogin()) {
                id = UserManager.getUser()?.id ?: ""
                name = UserManager.getUser()?.username ?: ""
            }
            var param = ReportParam(houseProductId!!, reportContent)
            viewModel.addProductReport(param)
            // The observer is bound to this activity's lifecycle, so the result is delivered only
            // while the activity is started.
            viewModel.addReportResult.observe(this){ response ->
                response?.let {
                    // A response that is not successful produces no toast here.
                    if (response.success){
                        TipsToast.showMessage(response.message)
                    }
                }
            }
        }
    }

}
