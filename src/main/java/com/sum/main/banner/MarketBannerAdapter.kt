/*
 * Creates a full-page image view for each banner page and binds it to the Banner's imagePath via
 * ImageLoader.
 */
package com.sum.main.banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import top.brarinia.jishi.entry.result.Banner
import top.brarinia.jishi.widget.banner.BannerImageHolder
import top.brarinia.jishi.widget.banner.base.BaseBannerAdapter

/**
 * Pages of MarketBannerView: one full-size image per Banner, loaded from its imagePath.
 */
class MarketBannerAdapter : BaseBannerAdapter<Banner, BannerImageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        // Each holder gets its own view built from the parent's context.
        val imageView = AppCompatImageView(parent.context)
        // ViewPager2 requires pages that fill it.
        imageView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Fills the page, cutting off whatever does not fit instead of letterboxing.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerImageHolder(imageView)
    }

    override fun bindData(holder: BannerImageHolder, data: Banner, position: Int, pageSize: Int) {
        // ImageLoader clears the view for a null or empty path, and a data:image URL is decoded
        // directly rather than fetched.
        ImageLoader.loadImage(holder.imageView, data.imagePath)
    }
}
