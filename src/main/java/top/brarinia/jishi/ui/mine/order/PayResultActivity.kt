/*
 * Uses the apply-refund layout: initData reads the order id passed as "key_order_id" into orderId,
 * and initListener keeps tvNum showing the length of etContent. The status bar is white.
 */
package top.brarinia.jishi.ui.mine.order

import android.text.Editable
import android.text.TextWatcher
import app.res.ColorIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.singleClick
import top.brarinia.jishi.databinding.ActivityApplyRefundBinding

class PayResultActivity : BaseMvvmActivity<ActivityApplyRefundBinding, OrderViewModel>() {

    private var orderId: String? = ""

    override fun initListener() {

        binding.tvReason.singleClick {

        }

        binding.etContent.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Runs on every edit and counts characters, so typing "abc" shows "3/100"; here
                // 100 is only display text.
                val size = s.toString().length
                binding.tvNum.text = "${size}/100"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


    }

    override fun initData() {

        // orderId becomes null when the extra is absent.
        orderId = intent.getStringExtra("key_order_id")

    }

    override fun getStatusBarColor() = ColorIds.white
}
