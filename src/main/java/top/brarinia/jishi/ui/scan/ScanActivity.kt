package top.brarinia.jishi.ui.scan

import android.graphics.Bitmap
import android.os.Bundle
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.base.BaseDatabindActivity
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.ActivityScanBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt

// 扫码: the camera preview with the scan frame and a flashlight switch. While the screen is in
// front, the preview's frame is decoded with ZXing every 200 ms; a decoded code goes back to the
// web page's scan command (ScanCommand) as MessageEvent(SCAN_CODE, code) and the screen closes.
class ScanActivity : BaseDatabindActivity<ActivityScanBinding>() {

    /**
     * Whether the flashlight is meant to be on. Without a camera only the switch's state changes.
     */
    var isFlashlightOn = false
        private set

    private val reader = MultiFormatReader()

    private val analyze = object : Runnable {
        override fun run() {
            binding.previewView.bitmap?.let { onScanResult(decode(it)) }
            binding.previewView.postDelayed(this, 200)
        }
    }

    override fun isImmersionEnabled() = false

    override fun onResume() {
        super.onResume()
        binding.previewView.post(analyze)
    }

    override fun onPause() {
        binding.previewView.removeCallbacks(analyze)
        super.onPause()
    }

    private fun decode(frame: Bitmap): String? {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        return try {
            reader.decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))).text
        } catch (e: NotFoundException) {
            null
        }
    }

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
