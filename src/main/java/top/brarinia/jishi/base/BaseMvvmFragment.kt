package top.brarinia.jishi.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<DB : ViewDataBinding, VM : ViewModel> : BaseDataBindFragment<DB>() {

    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel

    /**
     * Same rule as the activity: the class must extend this type directly with concrete arguments.
     * Open so a subclass can obtain the ViewModel differently.
     */
    open fun initViewModel() {
        // The second type argument of the superclass is the ViewModel class.
        val type = this::class.java.genericSuperclass as ParameterizedType
        val parameters = type.actualTypeArguments
        val vmClass = parameters[1]
        // Scoped to this fragment, so it is not shared with the activity.
        mViewModel = ViewModelProvider(this).get(vmClass as Class<VM>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()    // 1. ViewModel-Initialisierung
        super.onViewCreated(view, savedInstanceState) // 2. Call super
        initListener()     // 3. Initialize listeners
        initData()         // 4. Initialize data logic
    }

    abstract fun initListener()

    open fun initData() {
        // Default implementation does nothing.
    }
}
