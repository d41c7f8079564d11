/*
 * Lets the signed-in user decorate a home page: a text field and three image slots (left, middle,
 * right) are loaded from the server through HomeViewModel, edited locally, and saved back one
 * field at a time. Image editing starts with a tap on a slot and opens a bottom menu (preview,
 * camera, album). It then passes a permission check and goes through PictureSelector with a square
 * UCrop step to showSelectedMedia, which stores the local path and shows that slot's upload
 * button. The upload result comes back through the view model and becomes a partial
 * HomeDecorationParam for editHome. currentMode is the shared state telling each step which slot
 * it serves, so it must be set before the picker opens or an upload starts.
 */
package top.brarinia.jishi.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.res.DrawableIds
import app.res.StringIds
import com.hyphenate.easeui.feature.invitation.helper.ChatUIKitNotificationMsgManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import io.reactivex.rxjava3.functions.Consumer
import image.ImageLoader
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.setOnClick
import top.brarinia.jishi.databinding.ActivityHomeBinding
import top.brarinia.jishi.entry.request.HomeDecorationParam
import top.brarinia.jishi.entry.result.GoodsImg
import top.brarinia.jishi.entry.result.HomeDecoration
import top.brarinia.jishi.ui.dialog.BotChooseBean
import top.brarinia.jishi.ui.dialog.BottomChooseDialog
import top.brarinia.jishi.ui.dialog.MessageDialog
import top.brarinia.jishi.ui.home.contacts.ContactListActivity
import top.brarinia.jishi.ui.home.shoporder.ShopOrderListActivity
import top.brarinia.jishi.ui.market.MarketActivity
import top.brarinia.jishi.ui.mine.collect.CollectListActivity
import top.brarinia.jishi.ui.mine.order.OrderListActivity
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.widget.TipsToast
import top.brarinia.jishi.widget.TopTipsPopup
import user.UserManager
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File

class HomeActivity : BaseMvvmActivity<ActivityHomeBinding, HomeViewModel>() {

    /**选择上传装饰的图片
    1-左边 2-右边*/
    private var currentMode: Int = 0
    /**
     * Slot codes stored in currentMode; its initial value 0 matches none of them, so the slot
     * branches in showSelectedMedia, the upload observer and openPreviewImage do nothing until a
     * slot has been tapped.
     */
    private val leftMode = 1
    private val rightMode = 2
    private val midMode = 3//中间
    /**
     * Local file paths of images picked for each slot but not yet uploaded; an empty string means
     * no pending pick, and openPreviewImage prefers these over the server addresses.
     */
    private var leftImgPath = ""
    private var midImgPath = ""
    private var rightImgPath = ""

    /**
     * Last decoration returned by the server; its id is attached to each save so the edit targets
     * the existing record, and its img fields back the preview when no local pick exists.
     */
    private var decoration: HomeDecoration? = null

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    // 是否已授予该权限
    fun hasPermission(permission: String): Boolean {
        // A new RxPermissions helper is built per call; isGranted only reports the current grant
        // and does not prompt the user.
        return RxPermissions(this).isGranted(permission)
    }

    override fun initData() {
        // Fetches the saved decoration for the stored user's username; with no stored user the
        // param carries a null username.
        viewModel.getHomeDecoration(HomeDecorationParam(username = UserManager.userInfo()?.username))
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClick {
            finish()
        }

        // The shipment, collect, order and market entries go through startIntentIfLoggedIn, while
        // the friend list below uses plain startIntent.
        binding.tvShipment.setOnClick {
            val intent = Intent(this, ShopOrderListActivity::class.java)
            IntentUtils.startIntentIfLoggedIn(this, intent)
        }
        binding.tvCollect.setOnClick {
            val intent = Intent(this, CollectListActivity::class.java)
            IntentUtils.startIntentIfLoggedIn(this, intent)
        }
        binding.tvOrder.setOnClick {
            val intent = Intent(this, OrderListActivity::class.java)
            IntentUtils.startIntentIfLoggedIn(this, intent)
        }
        binding.tvMarket.setOnClick {
            val intent = Intent(this, MarketActivity::class.java)
            IntentUtils.startIntentIfLoggedIn(this, intent)
        }
        binding.tvFriend.setOnClick {
            val intent = Intent(this, ContactListActivity::class.java)
            IntentUtils.startIntent(this, intent)
        }
        // Each slot tap records its mode before opening the menu, because every later step of the
        // preview, pick and upload chain reads currentMode to choose its target view and path.
        binding.ivLeft.setOnClick {
            currentMode = leftMode
            showImgPickerView()
        }
        binding.ivMid.setOnClick {
            currentMode = midMode
            showImgPickerView()
        }
        binding.ivRight.setOnClick {
            currentMode = rightMode
            showImgPickerView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so the badge follows requests read or received while another
        // screen was on top; for example 3 unread shows "3", and 0 hides the badge.
        val count = ChatUIKitNotificationMsgManager.getInstance().conversation.unreadMsgCount
        if (count > 0) {
            binding.tvNewRequestNum.visibility = View.VISIBLE
            binding.tvNewRequestNum.text = count.toString()
        } else {
            binding.tvNewRequestNum.visibility = View.GONE
        }
    }

    override fun initListener() {
        viewModel.getHomeDecorationData().observe(this) {
            // Only a successful response updates the screen; otherwise the previous decoration and
            // views stay as they were.
            if (it?.success == true) {
                val result = it.result
                decoration = result
                binding.etContent.setText(result.content)
                // Each image is loaded only when the server has one, leaving the view's current
                // image in place for an empty slot.
                if (!result.img1.isNullOrEmpty()) {
                    ImageLoader.loadImage(binding.ivLeft, result.img1, DrawableIds.ic_def_head)
                }
                if (!result.img2.isNullOrEmpty()) {
                    ImageLoader.loadImage(binding.ivMid, result.img2, DrawableIds.ic_def_head)
                }
                if (!result.img3.isNullOrEmpty()) {
                    ImageLoader.loadImage(binding.ivRight, result.img3, DrawableIds.ic_def_head)
                }
            }
        }

        // Gaining focus shows the save button and cursor; losing focus does nothing, so the button
        // stays until a save succeeds or an empty save is tapped.
        binding.etContent.setOnFocusChangeListener { view, hasFocus ->
            onEditFocusChanged(view, hasFocus)
        }

        binding.etContent.setOnClick {
            binding.btnContent.visibility = View.VISIBLE
            binding.etContent.setCursorVisible(true)
        }

        binding.btnContent.setOnClick {
            // Only trimmed, non-empty text is saved, and only content is passed to the param.
            // Tapping with blank text just hides the button and keyboard without a request.
            val trim = binding.etContent.text.trim().toString()
            if (trim.isNotEmpty()) {
                val param = HomeDecorationParam(content = trim)
                submitDecoration(param)
            } else {
                binding.btnContent.visibility = View.GONE
                hideKeyboardAndClearCursor(it)
            }
        }

        // Upload buttons appear only after a pick. Tapping one resets currentMode to its own slot,
        // since another slot may have been tapped meanwhile, then shows the loader and uploads the
        // local file; the upload observer below dismisses the loader.
        binding.btnLeftImg.setOnClick {
            if (leftImgPath.isNotEmpty()) {
                currentMode = leftMode
                showLoading()
                val file = GoodsImg(id = 1, file = File(leftImgPath), fileName = "", path = "")
                viewModel.upLoadFile(file)
            } else {
                binding.btnLeftImg.visibility = View.GONE
            }
        }

        binding.btnMidImg.setOnClick {
            if (midImgPath.isNotEmpty()) {
                currentMode = midMode
                showLoading()
                val file = GoodsImg(id = 1, file = File(midImgPath), fileName = "", path = "")
                viewModel.upLoadFile(file)
            } else {
                binding.btnMidImg.visibility = View.GONE
            }
        }

        binding.btnRightImg.setOnClick {
            if (rightImgPath.isNotEmpty()) {
                currentMode = rightMode
                showLoading()
                val file = GoodsImg(id = 1, file = File(rightImgPath), fileName = "", path = "")
                viewModel.upLoadFile(file)
            } else {
                binding.btnRightImg.visibility = View.GONE
            }
        }

        // Dismisses the loader for any result, then saves a non-empty result into the field for
        // the slot in currentMode: left writes img1, middle img2, right img3. A null or empty
        // result leaves the upload button showing, so the user can tap it again.
        viewModel.getUpLoadFileData().observe(this) {
            dismissLoading()
            if (it != null && it.isNotEmpty()) {
                if (currentMode == leftMode) {
                    val param = HomeDecorationParam(img1 = it)
                    submitDecoration(param)
                    binding.btnLeftImg.visibility = View.GONE
                } else if (currentMode == midMode) {
                    val param = HomeDecorationParam(img2 = it)
                    submitDecoration(param)
                    binding.btnMidImg.visibility = View.GONE
                } else if (currentMode == rightMode) {
                    val param = HomeDecorationParam(img3 = it)
                    submitDecoration(param)
                    binding.btnRightImg.visibility = View.GONE
                }
            }
        }

        // A successful save of any field, text or image, hides the text save button and the
        // keyboard; a failed save changes nothing here.
        viewModel.getEditHomeData().observe(this) {
            if (it?.success == true) {
                TipsToast.showMessage(it.message)
                binding.btnContent.visibility = View.GONE
                hideKeyboardAndClearCursor(binding.btnContent)
            }
        }
    }

    /**
     * Shared by every save. It requires a login, adds the record id when a decoration with an id
     * was loaded, and fills the user fields from the stored user before calling editHome. Without
     * a login it only shows a toast.
     */
    private fun submitDecoration(param: HomeDecorationParam) {
        if (UserManager.isLoggedIn()) {
            val userInfo = UserManager.userInfo()
            if (decoration != null && !decoration?.id.isNullOrEmpty()) {
                param.id = decoration?.id
            }
            param.userId = userInfo?.id
            param.createBy = userInfo?.updateBy

            viewModel.editHome(param)
        } else {
            TipsToast.showStringRes(StringIds.please_login)
        }

    }

    private fun showSelectedMedia(media: LocalMedia?) {
        // All three upload buttons are hidden first so only the slot just picked offers an upload,
        // though earlier picks keep their stored paths.
        binding.btnLeftImg.visibility = View.GONE
        binding.btnMidImg.visibility = View.GONE
        binding.btnRightImg.visibility = View.GONE
        if (currentMode == leftMode) {
            // The picked image is shown at once from its local path, before any upload happens.
            ImageLoader.loadImageDefault(binding.ivLeft, media?.availablePath)
            binding.btnLeftImg.visibility = View.VISIBLE
            leftImgPath = media?.availablePath.toString()
        } else if (currentMode == midMode) {
            ImageLoader.loadImageDefault(binding.ivMid, media?.availablePath)
            binding.btnMidImg.visibility = View.VISIBLE
            midImgPath = media?.availablePath.toString()
        } else if (currentMode == rightMode) {
            ImageLoader.loadImageDefault(binding.ivRight, media?.availablePath)
            binding.btnRightImg.visibility = View.VISIBLE
            rightImgPath = media?.availablePath.toString()
        }
    }

    // 隐藏键盘并清除光标
    private fun hideKeyboardAndClearCursor(view: View) {
        // 隐藏键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token of whichever view is passed is used, so any view in this window can
        // close the keyboard.
        imm.hideSoftInputFromWindow(view.windowToken, 0)

        // 清除光标
        binding.etContent.setCursorVisible(false)
    }

    // 监听焦点变化
    private fun onEditFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.btnContent.visibility = View.VISIBLE
            binding.etContent.setCursorVisible(true)
        }
    }

    /**
     * 选择图片
     */
    private fun showImgPickerView() {
        // Each option pairs a localized label with a fixed key, and the callback below dispatches
        // on the key rather than the label.
        val options = ArrayList<BotChooseBean>()
        val item = BotChooseBean(getString(StringIds.preview), "preview")
        options.add(item)

        options.add(
            BotChooseBean(
                getString(StringIds.take_a_picture),
                "picture"
            )
        )
        options.add(BotChooseBean(getString(StringIds.ablum), "album"))
        BottomChooseDialog.Builder(this, options).setOnItemCall {
            when (it) {
                "preview" -> openPreviewImage()
                "picture" -> checkCameraAndCapture()
                "album" -> checkGalleryPermission()
            }
        }.build()
            .show()
    }

    @SuppressLint("InlinedApi")
    private fun checkGalleryPermission() {
        val sdkVersion = Build.VERSION.SDK_INT
        // Each API level checks its own set: above 33 all three READ_MEDIA permissions, exactly 33
        // images and video, and below 33 READ_EXTERNAL_STORAGE. The real grant is checked before
        // the refusal flag, so a permission granted later in system settings still opens the
        // gallery.
        if (sdkVersion > Build.VERSION_CODES.TIRAMISU && hasPermission(Manifest.permission.READ_MEDIA_IMAGES) && hasPermission(
                Manifest.permission.READ_MEDIA_VIDEO
            ) && hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        ) {
            // Opens the gallery only when every permission for the current API level is already
            // granted.
            pickFromGallery()
        } else if (sdkVersion == Build.VERSION_CODES.TIRAMISU && hasPermission(
                Manifest.permission.READ_MEDIA_IMAGES
            ) && hasPermission(
                Manifest.permission.READ_MEDIA_VIDEO
            )
        ) {
            pickFromGallery()
        } else if (sdkVersion < Build.VERSION_CODES.TIRAMISU && hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            pickFromGallery()
        } else {
            // Any missing permission for this API level lands here, and requestStoragePermission
            // chooses between the system prompt and the settings dialog.
            requestStoragePermission()
        }
    }

    /**
     * Asks for storage access unless a refusal was stored earlier; after a refusal it only shows a
     * dialog leading to the app's settings page, without prompting again.
     */
    private fun requestStoragePermission() {
        // 存储权限拒绝过了
        val isStorageRefused =
            KvStore.getBoolean("permission_storage_refuse_flag", false)
        if (isStorageRefused) {
            showPermissionTipsDialog(
                getString(StringIds.dialog_storage_permission),
                getString(StringIds.dialog_storage_desc)
            )
            return
        }

        // The top popup explains the request while the system prompt is up, and every result
        // branch below dismisses it.
        val tptLocation = TopTipsPopup(this)
        tptLocation.setTitle(StringIds.tips_storage_permission)
        tptLocation.setDescription(StringIds.tips_storage_permission_desc)
        tptLocation.show()

        val sdkVersion = Build.VERSION.SDK_INT
        // The requested set follows checkGalleryPermission for each API level: three media
        // permissions above 33, images and video at 33, and external storage below.
        if (sdkVersion > Build.VERSION_CODES.TIRAMISU) {
            RxPermissions(this).request(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ).subscribe(Consumer { grantResult: Boolean ->
                tptLocation.dismiss()
                // RxPermissions emits true only when all requested permissions are granted, so a
                // user who allows only selected photos, granting READ_MEDIA_VISUAL_USER_SELECTED
                // alone, is accepted through the second check.
                if (grantResult || hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                    pickFromGallery()
                } else {
                    // A denial stores the refusal flag, so the next attempt goes straight to the
                    // settings dialog instead of the system prompt.
                    KvStore.putBoolean("permission_storage_refuse_flag", true)
                }
            })
        } else if (sdkVersion == Build.VERSION_CODES.TIRAMISU) {
            RxPermissions(this).request(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ).subscribe(Consumer { grantResult: Boolean ->
                tptLocation.dismiss()
                if (grantResult) {
                    pickFromGallery()
                } else {
                    KvStore.putBoolean("permission_storage_refuse_flag", true)
                }
            })
        } else {
            RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe(Consumer { grantResult: Boolean ->
                tptLocation.dismiss()
                if (grantResult) {
                    pickFromGallery()
                } else {
                    KvStore.putBoolean("permission_storage_refuse_flag", true)
                }
            })
        }
    }

    private fun openCameraCapture() {
        // Captures one photo, crops it through startCameraCrop, and passes it to showSelectedMedia
        // only when the first result has a non-empty path; cancelling changes nothing.
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .setCropEngine { fragment, srcUri: Uri?, destinationUri: Uri?, dataSource: ArrayList<String?>?, requestCode: Int ->
                startCameraCrop(fragment, srcUri, destinationUri, dataSource, requestCode)
            }
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (!result.isNullOrEmpty() && result[0] != null && (result[0]?.availablePath?.length ?: 0) > 0) {
                        showSelectedMedia(result[0])
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun startCameraCrop(
        fragment: Fragment,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String?>?,
        requestCode: Int
    ) {
        // Fixes the crop to a 1:1 ratio. If the fragment is no longer attached its context is
        // null, and the crop is not started.
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withAspectRatio(1f, 1f)
        val context = fragment.context
        if (context != null) {
            uCrop.start(context, fragment, requestCode)
        }
    }

    private fun pickFromGallery() {
        // Same flow as openCameraCapture, but through the system gallery in single-selection mode,
        // with the result delivered by forSystemResult.
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine { fragment, srcUri: Uri?, destinationUri: Uri?, dataSource: ArrayList<String?>?, requestCode: Int ->
                startGalleryCrop(fragment, srcUri, destinationUri, dataSource, requestCode)
            }
            .forSystemResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (!result.isNullOrEmpty() && result[0] != null && (result[0]?.availablePath?.length ?: 0) > 0) {
                        showSelectedMedia(result[0])
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun startGalleryCrop(
        fragment: Fragment,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String?>?,
        requestCode: Int
    ) {
        // Same square crop as startCameraCrop, and likewise skipped when the fragment has no
        // context.
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withAspectRatio(1f, 1f)
        val context = fragment.context
        if (context != null) {
            uCrop.start(context, fragment, requestCode)
        }
    }

    private fun checkCameraAndCapture() {
        // With the camera already granted, capture starts at once; otherwise the request path
        // decides between the prompt and the settings dialog.
        if (hasPermission(Manifest.permission.CAMERA)) {
            openCameraCapture()
        } else {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        // 相机权限拒绝过了
        val isCameraRefused = KvStore.getBoolean("permission_camera_refuse_flag", false)
        if (isCameraRefused) {
            showPermissionTipsDialog(
                getString(StringIds.dialog_camera_permission),
                getString(StringIds.dialog_camera_desc)
            )
            return
        }

        val tptLocation = TopTipsPopup(this)
        tptLocation.setTitle(StringIds.tips_camera_permission)
        tptLocation.setDescription(StringIds.tips_camera_permission_desc)
        tptLocation.show()

        // On grant the camera opens straight away; a denial stores the refusal flag for next time.
        RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(
            Consumer { grantResult: Boolean ->
                tptLocation.dismiss()
                if (grantResult) {
                    openCameraCapture()
                } else {
                    KvStore.putBoolean("permission_camera_refuse_flag", true)
                }
            })
    }

    private fun openPreviewImage() {
        // Resolves the image for the slot in currentMode, with a local pick taking precedence over
        // the server address. For example, left with leftImgPath empty and decoration.img1 set
        // previews img1; with both empty it shows a toast and opens nothing.
        var imgPath: String? = ""
        if(currentMode == leftMode){
            imgPath = if(leftImgPath.isNullOrEmpty()){
                if (decoration != null && !decoration?.img1.isNullOrEmpty()) {
                    decoration?.img1
                }else{
                    TipsToast.showStringRes(StringIds.please_set_img)
                    ""
                }
            }else{
                leftImgPath
            }
        }else if(currentMode == midMode){
            imgPath = if(midImgPath.isNullOrEmpty()){
                if (decoration != null && !decoration?.img2.isNullOrEmpty()) {
                    decoration?.img2
                }else{
                    TipsToast.showStringRes(StringIds.please_set_img)
                    ""
                }
            }else{
                midImgPath
            }
        }else if(currentMode == rightMode){
            imgPath = if(rightImgPath.isNullOrEmpty()){
                if (decoration != null && !decoration?.img3.isNullOrEmpty()) {
                    decoration?.img3
                }else{
                    TipsToast.showStringRes(StringIds.please_set_img)
                    ""
                }
            }else{
                rightImgPath
            }
        }
        // Covers both an unresolved slot and the toast branches above, which yield an empty path.
        if (imgPath.isNullOrEmpty()) {
            return
        }

        val intent = Intent(this, PreviewActivity::class.java)
        // The path, either a local file or a server address, is passed to PreviewActivity under
        // "key_img_path".
        intent.putExtra("key_img_path", imgPath)
        IntentUtils.startIntent(this, intent)
    }

    private fun showPermissionTipsDialog(title: String, message: String) {
        // Shown after a stored refusal. Confirm opens this app's system details page, where the
        // permission can be granted by hand, and cancel only closes the dialog.
        MessageDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            // 确定按钮文本
            .setConfirmText(StringIds.to_open_2)
            .setOnConfirmListener {
                it?.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package" URI with this app's package name points the settings screen at this
                // app.
                intent.data = Uri.fromParts("package", getPackageName(), null)
                startActivity(intent)
            }
            .setOnCancelListener {
                it?.dismiss()
            }
            .show()
    }

}
