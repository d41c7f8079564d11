/*
 * Shows one image in a preview view, using the path passed in the `key_img_path` extra. If the
 * extra is missing or empty, nothing is loaded.
 */
package top.brarinia.jishi.ui.home

import android.os.Bundle
import image.ImageLoader
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.databinding.ActivityPreviewBinding

class PreviewActivity : BaseMvvmActivity<ActivityPreviewBinding, BaseViewModel>() {
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        val imgPath = intent.getStringExtra("key_img_path")
        if (!imgPath.isNullOrEmpty()) {
            ImageLoader.preview(mBinding.ivPhotoView, imgPath)
        }
    }
}
