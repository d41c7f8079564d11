package top.brarinia.jishi.base.adapter

import androidx.viewbinding.ViewBinding

/**
 * 自定义 ViewBinding 对象类型<ViewBinding>
 */
open class BaseBindViewHolder(val binding: ViewBinding) : BaseViewHolder(binding.root)
