package top.brarinia.jishi.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BaseMvvmActivity<DB : ViewBinding, VM : BaseViewModel> : BaseDatabindActivity<DB>() {

    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel

    /**
     * Works only when the direct superclass is BaseMvvmActivity with concrete type arguments. A
     * further subclass's superclass is not parameterized, so the cast throws.
     */
    private fun initViewModel() {
        // The second type argument of the superclass is the ViewModel class.
        val type = this::class.java.genericSuperclass!! as ParameterizedType
        val actualTypeArguments = type.actualTypeArguments
        val viewModelClass = actualTypeArguments[1]
        mViewModel = ViewModelProvider(this).get(viewModelClass as Class<VM>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The ViewModel is created before super.onCreate().
        initViewModel()
        super.onCreate(savedInstanceState)
    }
}
