/*
 * Shows one product's details and lets its owner list it, take it down, edit it or delete it. The
 * launching intent supplies the product id and a starting status. initData asks the view model for
 * the detail, and when it arrives fills the banner, text fields and fineness icon, then replaces
 * the status with the server's value and shows the matching buttons. Button actions show a loading
 * indicator and call the view model; on success their observers set RESULT_OK and close the
 * screen.
 */
package top.brarinia.jishi.ui.house

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.res.DrawableIds
import app.res.StringIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.clickWithDebounce
import top.brarinia.jishi.databinding.ActivityHgDetailBinding
import top.brarinia.jishi.entry.request.ProductDetailParam
import top.brarinia.jishi.entry.request.UpOrDownProductParam
import top.brarinia.jishi.entry.result.Banner
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.widget.TipsToast

class HGDetailActivity : BaseMvvmActivity<ActivityHgDetailBinding, HGViewModel>(){

    /**
     * Starts as the intent extra (default 0) and is replaced by productStatus whenever the detail
     * carries one; it chooses the visible buttons.
     */
    private var goodsType = 0
    private var product: Product? = null
    private var productId: Long? = 0L
    private var productPyaTxt: String? = ""

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        goodsType = intent.getIntExtra("house_goods_type_key", 0)
        // getLongExtra returns 0 when the extra is absent, so productId is never null here; the !!
        // calls in the listeners rely on this.
        productId = intent.getLongExtra("house_product_id_key", 0)
        productPyaTxt = intent.getStringExtra("house_product_pya_txt_key")
    }

    override fun initData() {
        viewModel.loadProductDetail(ProductDetailParam(productId))
        viewModel.productDetailResult.observe(this) {
            if (it?.result != null) {
                product = it.result
                if (!product?.productImgs.isNullOrEmpty()) {
                    val imgsList: MutableList<String> =
                        product?.productImgs!!.split(",").map { it.trim() }.toMutableList()
                    val bannerList: MutableList<Banner> = mutableListOf()
                    for (i in imgsList.indices) {
                        // The list index is passed as both the first and seventh argument; the
                        // other fields are constants.
                        bannerList.add(Banner(i, "", imgsList[i], "", "", 1, i, 0))
                    }
                    binding.bannerView.setData(bannerList)
                    binding.bannerView.setAutoPlay(false)
                }
                binding.tvProductTitle.text = it.result.productTitle
                binding.tvDesc.text = product?.productDesc
                binding.tvPrice.text = "¥${product?.productPrice}"
                binding.tvHgType.text = product?.className
                // Only delivery code "1" shows mail; any other value, null included, shows
                // face-to-face.
                binding.tvPaymentType.text = if (product?.productDelivery == "1") {
                    getString(StringIds.mail)
                } else {
                    getString(StringIds.face_to_face_transaction)
                }
                // Any fineness other than "7", "8" or "9", null included, shows the full-new icon.
                when (product?.productFineness) {
                    "7" -> binding.ivNewness.setImageResource(DrawableIds.ic_newness_7)
                    "8" -> binding.ivNewness.setImageResource(DrawableIds.ic_newness_8)
                    "9" -> binding.ivNewness.setImageResource(DrawableIds.ic_newness_9)
                    else -> binding.ivNewness.setImageResource(DrawableIds.ic_newness_full)
                }
                product?.productStatus?.let {
                    goodsType = it
                }

                // Status: 0 pending review, 1 listed, 2 not listed, 3 sold
                when (goodsType) {
                    // A product pending review hides the whole bottom bar, so no action is
                    // offered.
                    0 -> {
                        binding.llBot.visibility = View.GONE
                        binding.statusBar.setMiddleText(getString(StringIds.pending_review))
                    }

                    // Buttons are only made visible here and never hidden again, so each status
                    // relies on the layout's starting visibility.
                    1 -> {
                        binding.btnTakeDown.visibility = View.VISIBLE
                        binding.statusBar.setMiddleText(getString(StringIds.listed))
                    }

                    2 -> {
                        binding.btnDelete.visibility = View.VISIBLE
                        binding.btnLaunch.visibility = View.VISIBLE
                        binding.btnEdit.visibility = View.VISIBLE
                        binding.statusBar.setMiddleText(getString(StringIds.not_listed))
                    }

                    3 -> {
                        binding.btnDelete.visibility = View.VISIBLE
                        binding.statusBar.setMiddleText(getString(StringIds.sold))
                    }

                }
            }
        }

    }

    override fun initListener() {
        binding.btnTakeDown.clickWithDebounce {
            showLoading()
            // Sends status 2, the not-listed code, to take the product down; the launch button
            // below sends 1 to list it.
            viewModel.toggleProductStatus(UpOrDownProductParam(2, productId!!))
        }

        binding.btnLaunch.clickWithDebounce {
            showLoading()
            viewModel.toggleProductStatus(UpOrDownProductParam(1, productId!!))
        }

        binding.btnEdit.clickWithDebounce {
            val intent = Intent(this@HGDetailActivity, AddHGActivity::class.java)
            intent.putExtra("key_goods_id", productId)
            IntentUtils.startIntent(this@HGDetailActivity, intent)
            // Closes this screen as the editor opens, without setting a result.
            finish()
        }

        // dismissLoading runs for every result, but the screen closes only on success; a failure
        // leaves it open with no message.
        viewModel.upOrDownResult.observe(this) {
            dismissLoading()
            if (it?.success == true) {
                setResult(RESULT_OK)
                TipsToast.showMessage(it.message)
                finish()
            }
        }

        binding.btnDelete.clickWithDebounce {
            showLoading()
            viewModel.deleteProduct(productId!!)
        }

        // Deletion follows the same pattern: loading always ends, and only success reports
        // RESULT_OK and closes.
        viewModel.deleteResult.observe(this) { response ->

            dismissLoading()
            if (response?.success == true) {
                setResult(RESULT_OK)
                TipsToast.showMessage(response.message)
                finish()
            }

        }

    }


}
