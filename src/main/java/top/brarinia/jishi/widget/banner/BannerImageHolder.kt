/*
 * Holds a Banner page as a single AppCompatImageView, which is both the holder's root view and its
 * imageView.
 */
package top.brarinia.jishi.widget.banner

import androidx.appcompat.widget.AppCompatImageView
import top.brarinia.jishi.entry.result.Banner
import top.brarinia.jishi.widget.banner.base.BaseViewHolder

class BannerImageHolder(val imageView: AppCompatImageView) : BaseViewHolder<Banner>(imageView)
