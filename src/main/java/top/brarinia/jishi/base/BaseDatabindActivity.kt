/*
 * Lets an activity declare its view binding type as a generic argument. The binding is inflated by
 * reflection and set as the content view.
 */
package top.brarinia.jishi.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import core.ext.identity
import java.lang.reflect.ParameterizedType

open class BaseDatabindActivity <DB: ViewBinding>: BaseActivity(){

    protected lateinit var mBinding: DB
    protected val binding: DB get() = mBinding

    override fun getLayoutId(): Int {
        return 0
    }

    override fun setupLayout() {
        // Needs the runtime class to directly extend this class with a concrete binding type, or
        // the casts throw.
        val type = (this::class.java.genericSuperclass!! as ParameterizedType).actualTypeArguments[0]
        val className = type as Class<*>
        className.getDeclaredMethod("inflate", LayoutInflater::class.java).apply {
            @Suppress("UNCHECKED_CAST")
            mBinding = invoke(this@BaseDatabindActivity, layoutInflater)!!.identity() as DB
            // Called inside setupLayout, so the content view is set before BaseActivity applies
            // the status bar and runs the hooks.
            setContentView(mBinding.root)
        }
    }
}
