/*
 * Shows the product of an order and lets the user choose between refund only and return with
 * refund. Either choice opens ApplyRefundActivity through the shared result launcher, passing on
 * the order id and amount taken from this page's intent. When that page returns, this one reports
 * success to its caller and closes.
 */
package top.brarinia.jishi.ui.mine.order

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import image.ImageLoader
import app.res.ColorIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.clickThrottle
import top.brarinia.jishi.databinding.ActivityApplyServiceBinding
import top.brarinia.jishi.utils.DensityUtils

/**
 * 申请售后页
 */
class ApplyServiceActivity : BaseMvvmActivity<ActivityApplyServiceBinding, OrderViewModel>() {

    private var orderId:String? = ""

    private var orderAmount:String? = ""

    private var orderStatus:Int? = 0

    override fun getStatusBarColor(): Int = ColorIds.white

    /**
     * Reads the order extras from the caller and keeps the id and amount for forwarding. A missing
     * status extra falls back to 0, and the product image is drawn with 8 dp corners.
     */
    override fun initData() {
        orderId = intent.getStringExtra("key_order_id")
        val image = intent.getStringExtra("key_order_img")
        val title = intent.getStringExtra("key_order_title")
        orderStatus = intent.getIntExtra("key_order_status", 0)
        orderAmount = intent?.getStringExtra("key_order_amount")
        ImageLoader.load(binding.ivImg, image, DensityUtils.dp(8))
        binding.tvProductTitle.text = title
    }

    override fun initListener() {
        // 仅退款
        binding.clOnlyRefund.clickThrottle {
            val intent = Intent(this@ApplyServiceActivity, ApplyRefundActivity::class.java)
            intent.putExtra("key_order_id", orderId)
            intent.putExtra("key_order_amount", orderAmount)
            // Refund type "2" means refund only. The return-and-refund button below sends "1" with
            // the same id and amount.
            intent.putExtra("key_refund_type", "2")
            resultLauncher.launch(intent)
        }
        // 退货退款
        binding.clReturnAndRefund.clickThrottle {
            val intent = Intent(this@ApplyServiceActivity, ApplyRefundActivity::class.java)
            intent.putExtra("key_order_id", orderId)
            intent.putExtra("key_order_amount", orderAmount)
            intent.putExtra("key_refund_type", "1")
            resultLauncher.launch(intent)
        }
    }

    /**
     * Any result from the refund page, whatever its code, closes this page and reports RESULT_OK
     * to its own caller.
     */
    override fun onResult2(it: ActivityResult) {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
