/*
 * Shows a friend's home page. `initData` reads the username from the intent and asks the view
 * model for that user's decoration. A successful result fills the text and up to three images, and
 * each image path is kept so that tapping the image opens `PreviewActivity`. An uploaded file URL
 * becomes a one-image decoration edit for whichever slot `currentSlot` names, and it is sent only
 * when the user is logged in. Other taps open the goods list, the market, or the remark screen.
 */
package top.brarinia.jishi.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.res.DrawableIds
import app.res.StringIds
import image.ImageLoader
import user.UserManager
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.setOnSafeClickListener
import top.brarinia.jishi.databinding.ActivityFriendHomeBinding
import top.brarinia.jishi.entry.request.HomeDecorationParam
import top.brarinia.jishi.entry.result.HomeDecoration
import top.brarinia.jishi.ui.home.contacts.FriendRemarkActivity
import top.brarinia.jishi.ui.market.GoodsListActivity
import top.brarinia.jishi.ui.market.MarketActivity
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.widget.TipsToast

/**
 * 功能：好友主页
 */
class FriendHomeActivity : BaseMvvmActivity<ActivityFriendHomeBinding, HomeViewModel>() {
    /**
     * The last successful decoration result. It supplies the record id for edits and the owner id
     * for the goods list, and stays null until a load succeeds.
     */
    private var decoration: HomeDecoration? = null
    /**
     * Slot codes matched against `currentSlot` in the upload observer. The mid slot is 3 and the
     * right slot is 2, so the numbers do not follow left-to-right order.
     */
    private val leftSlot = 1
    private val midSlot = 3
    private val rightSlot = 2
    /**
     * At 0 no slot branch matches, so an upload result that arrives then only dismisses the
     * loading dialog.
     */
    private var currentSlot = 0
    /**
     * Image paths start empty and are only overwritten by non-empty values, so a later result
     * without an image keeps the earlier path.
     */
    private var leftImg: String? = ""
    private var midImg: String? = ""
    private var rightImg: String? = ""
    private var userName: String? = ""

    private fun dispatchBtnContentShown(btnContent: View) {
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    /**
     * Copies the loaded decoration's id only when it is non-empty, so the edit targets that
     * record. It fills `userId` and `createBy` from the logged-in user; if no one is logged in, it
     * shows a toast and sends nothing.
     */
    private fun submitDecoration(decorationParam: HomeDecorationParam) {
        if (UserManager.isLogin()) {
            val userInfo = UserManager.userInfo()
            decoration?.run {
                if (!this.id.isNullOrEmpty()) {
                    decorationParam.id = this.id
                }
            }
            decorationParam.userId = userInfo?.id
            decorationParam.createBy = userInfo?.updateBy
            viewModel.editHome(decorationParam)
        } else {
            TipsToast.showStringRes(StringIds.please_login)
        }
    }

    override fun initData() {
        // If the extra is absent, this is null and the decoration is requested with a null
        // username.
        userName = intent.getStringExtra("key_user_name")
        val param = HomeDecorationParam(username = userName)
        viewModel.getHomeDecoration(param)
    }

    override fun initListener() {
        viewModel.getHomeDecorationData().observe(this, Observer {
            // A null or unsuccessful result leaves the page and the stored paths unchanged.
            it ?: return@Observer
            if (!it.success) return@Observer
            val data = it.result
            decoration = data
            mBinding.etContent.setText(data.content)
            // An empty image field skips loading, so that view keeps whatever it showed before.
            if (!data.img1.isNullOrEmpty()) {
                ImageLoader.load(mBinding.ivLeft, data.img1, DrawableIds.ic_def_head)
                leftImg = data.img1
            }
            if (!data.img2.isNullOrEmpty()) {
                ImageLoader.load(mBinding.ivMid, data.img2, DrawableIds.ic_def_head)
                midImg = data.img2
            }
            if (!data.img3.isNullOrEmpty()) {
                ImageLoader.load(mBinding.ivRight, data.img3, DrawableIds.ic_def_head)
                rightImg = data.img3
            }
        })
        viewModel.getUpLoadFileData().observe(this, Observer {
            dismissLoading()
            // Loading is dismissed first, for any result; only a non-empty URL leads to an edit.
            if (!it.isNullOrEmpty() && it.isNotEmpty()) {
                // For example, `currentSlot` 3 sends `img2` with the URL and hides the mid upload
                // button.
                when (currentSlot) {
                    leftSlot -> {
                        val param = HomeDecorationParam(img1 = it)
                        submitDecoration(param)
                        mBinding.btnLeftImg.visibility = View.GONE
                    }

                    midSlot -> {
                        val param = HomeDecorationParam(img2 = it)
                        submitDecoration(param)
                        mBinding.btnMidImg.visibility = View.GONE
                    }

                    rightSlot -> {
                        val param = HomeDecorationParam(img3 = it)
                        submitDecoration(param)
                        mBinding.btnRightImg.visibility = View.GONE
                    }
                }
            }
        })
        // A successful edit shows the server message and hides the content button.
        viewModel.getEditHomeData().observe(this, Observer {
            it ?: return@Observer
            if (!it.success) return@Observer
            TipsToast.showMessage(it.message)
            mBinding.btnContent.visibility = View.GONE
            dispatchBtnContentShown(mBinding.btnContent)
        })
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnSafeClickListener {
            finish()
        }
        mBinding.tvShipment.setOnSafeClickListener {
            val intent = Intent(this, GoodsListActivity::class.java)
            // Before a decoration loads, this extra is null.
            intent.putExtra("key_shop_user_id", decoration?.userId)
            IntentUtils.startIntentIfLoggedIn(this, intent)
        }
        mBinding.tvMarket.setOnSafeClickListener {
            val intent = Intent(this, MarketActivity::class.java)
            IntentUtils.startIntentIfLoggedIn(this, intent)
        }
        mBinding.tvFriend.setOnSafeClickListener {
            val intent = Intent(this, FriendRemarkActivity::class.java)
            intent.putExtra("username", userName)
            // Opened through `resultLauncher` rather than `startIntent`, so the remark screen can
            // return a result here.
            resultLauncher.launch(intent)
        }
        mBinding.ivLeft.setOnSafeClickListener {
            // The preview opens only when the slot has a stored path; otherwise a toast says the
            // friend set no image.
            if (leftImg.isNullOrEmpty()) {
                TipsToast.showMessage("好友未设置图片")
            } else {
                val intent = Intent(this, PreviewActivity::class.java)
                intent.putExtra("key_img_path", leftImg)
                IntentUtils.startIntent(this, intent)
            }
        }

        mBinding.ivMid.setOnSafeClickListener {
            if (midImg.isNullOrEmpty()) {
                TipsToast.showMessage("好友未设置图片")
            } else {
                val intent = Intent(this, PreviewActivity::class.java)
                intent.putExtra("key_img_path", midImg)
                IntentUtils.startIntent(this, intent)
            }
        }

        mBinding.ivRight.setOnSafeClickListener {
            if (rightImg.isNullOrEmpty()) {
                TipsToast.showMessage("好友未设置图片")
            } else {
                val intent = Intent(this, PreviewActivity::class.java)
                intent.putExtra("key_img_path", rightImg)
                IntentUtils.startIntent(this, intent)
            }
        }
    }
}
