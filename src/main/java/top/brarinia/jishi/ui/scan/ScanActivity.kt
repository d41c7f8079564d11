package top.brarinia.jishi.ui.scan

import android.os.Bundle
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.base.BaseDatabindActivity
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.ActivityScanBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt

// 扫码: the camera preview with the scan frame and a flashlight switch. A decoded code goes back
// to the web page's scan command (ScanCommand) as MessageEvent(SCAN_CODE, code) and the screen
// closes. There is no camera here, so nothing is decoded unless a code is handed to onScanResult.
class ScanActivity : BaseDatabindActivity<ActivityScanBinding>() {

    /**
     * Whether the flashlight is meant to be on. Without a camera only the switch's state changes.
     */
    var isFlashlightOn = false
        private set

    override fun isImmersionEnabled() = false

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        binding.ivFlashlight.isSelected = isFlashlightOn
    }

    override fun initListener() {
        binding.ivFlashlight.onSingleClick {
            isFlashlightOn = !isFlashlightOn
            it.isSelected = isFlashlightOn
        }
    }

    /**
     * Called with each decoded code: the first one is posted to the scan command and the screen
     * closes; an empty code is ignored.
     */
    fun onScanResult(code: String?) {
        if (code.isNullOrEmpty() || isFinishing) return
        EventBus.getDefault().post(MessageEvent(MessageEventKt.SCAN_CODE, code))
        finish()
    }
}
