/*
 * Lets the shop approve or refuse a refund given by "key_refund_id", with an optional audit
 * message. Both buttons go through submitRefundAudit, which builds the edit request and sends it
 * through the view model. On a successful response the activity shows the message, sets RESULT_OK,
 * posts an ORDER_STATUS_CHANGE event and finishes.
 */
package top.brarinia.jishi.ui.home.shoporder.service

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.setOnThrottleClickListener
import top.brarinia.jishi.databinding.ActivityHandleRefundBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.RefundEditParam
import top.brarinia.jishi.ui.home.shoporder.ShopOrderViewModel
import top.brarinia.jishi.widget.TipsToast

class HandleRefundActivity :
    BaseMvvmActivity<ActivityHandleRefundBinding, ShopOrderViewModel>() {

    private var refundId: String? = null

    override fun onAfterCreate(savededInstance: Bundle?) {
        refundId = intent.getStringExtra("key_refund_id")
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current character count against 100, e.g. typing "hello" gives
                // "5/100".
                binding.tvNum.text = "${s.toString().length}/100"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.tvSubmit.setOnThrottleClickListener {
            // Status 1 means approved, per the codes listed on submitRefundAudit.
            submitRefundAudit(1)
        }

        binding.tvRefuse.setOnThrottleClickListener {
            // Status 3 means refused.
            submitRefundAudit(3)
        }

    }

    /**
     * 0-待审核，1-审核通过(进行中)，2-审核成功(退款完成)，3-审核未通过(拒绝)，4-已取消，5-失败
     */
    private fun submitRefundAudit(status: Int) {
        // Trimmed, so input made only of spaces counts as empty.
        var auditMsg = binding.etContent.text.toString().trim()
        var refundEditParam = RefundEditParam(status = status, id = refundId)
        // An empty message leaves auditMsg unset rather than sending a blank string.
        if (auditMsg.isNotEmpty()) {
            refundEditParam.auditMsg = auditMsg
        }
        viewModel.handleRefund(refundEditParam)
    }

    override fun initListener() {
        viewModel.refundResult.observe(this) {
            it?.let {
                // A failed response leaves the screen open with no feedback from this observer.
                if (it.success) {
                    TipsToast.showMessage(it.message)
                    setResult(Activity.RESULT_OK)
                    EventBus.getDefault().post(MessageEvent(MessageEventKt.ORDER_STATUS_CHANGE, ""))
                    finish()
                }
            }
        }
    }

}
