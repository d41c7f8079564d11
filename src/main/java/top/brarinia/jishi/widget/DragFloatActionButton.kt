/*
 * A floating action button the user can drag within its parent; when released after a real drag,
 * it animates to the nearer left or right edge. Each size change installs a one-shot global layout
 * listener that records the parent's size. onTouchEvent uses that size to clamp every move. The
 * last raw touch position and the dragged flag live in fields so they carry across the DOWN, MOVE
 * and UP events of one gesture.
 */
package top.brarinia.jishi.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DragFloatActionButton : FloatingActionButton {

    /**
     * Until the layout listener runs, these are 0, so the upper bound below goes negative and max
     * pins the button at 0.
     */
    private var parentWidth = 0 // 代表父窗口的宽度和高度
    private var parentHeight = 0

    private var lastRawX = 0f // 记录上次Touch的坐标
    private var lastRawY = 0f

    private var dragged = false// 记录是否拖动过


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 创建布局监听器
        val listener = LayoutListener(this)
        // Each size change adds a fresh listener, which removes itself after its first callback.
        viewTreeObserver.addOnGlobalLayoutListener(listener)

    }

    class LayoutListener(private val button: DragFloatActionButton) : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            // 获取父窗口的宽度和高度
            button.parentWidth = (button.parent as android.view.View).width
            button.parentHeight = (button.parent as android.view.View).height

            // 监听完毕后，取消监听
            button.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录Touch的位置
                lastRawX = event.rawX
                lastRawY = event.rawY
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                // 计算Touch的移动距离
                val dx = event.rawX - lastRawX
                val dy = event.rawY - lastRawY

                // 超过某个阈值，记为拖动事件
                if (abs(dx) > 10 || abs(dy) > 10) {
                    dragged = true
                }

                // 限制FloatingActionButton的位置在父窗口里面
                x = max(0f, min(x + dx, (parentWidth - width).toFloat()))
                y = max(0f, min(y + dy, (parentHeight - height).toFloat()))

                // 更新Touch的位置
                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                // 如果是拖动事件，自动吸附到左右两侧
                if (dragged) {
                    // Compares the button's centre with the parent's centre using integer halves.
                    // Example: parentWidth 1080, width 150 and x 500 give 575 > 540, so endX is
                    // 930.
                    val endX = if (x + width / 2 > parentWidth / 2) {
                        parentWidth - width.toFloat()
                    } else {
                        0f
                    }
                    // Animates the x property by name, which goes through setX on this view, over
                    // 300 ms with deceleration.
                    val animator = ObjectAnimator.ofFloat(this, "x", x, endX)
                    animator.duration = 300
                    animator.interpolator = DecelerateInterpolator()
                    animator.start()
                }

                // 重置拖动状态
                dragged = false
            }
        }
        // 若发生点击或拖动事件，则消耗该事件
        return super.onTouchEvent(event) || dragged
    }
}
