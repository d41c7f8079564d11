/*
 * Inflates a fragment's view binding by reflection from the generic type argument, returns its
 * root as the view, and drops the binding when the view is destroyed.
 */
package top.brarinia.jishi.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import core.ext.identity
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindFragment<DB : ViewBinding> : BaseFragment() {
    private var _binding:DB ?=null

    protected val binding: DB?
        get() = _binding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View{
        // Inflate 布局
        val type = (this.javaClass.genericSuperclass!! as ParameterizedType).actualTypeArguments[0]
        val inflateMethod = (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        _binding= inflateMethod.invoke(this, layoutInflater)!!.identity() as DB
        return _binding!!.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept alive, and binding returns null until the view
        // is recreated.
        _binding = null
    }
}
