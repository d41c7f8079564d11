/*
 * Lets the logged-in user change display name, gender and avatar, and start unregistration. When
 * the screen is created it loads the user's info through the view model, fills the views, and
 * copies name, avatar and phone into the Hyphenate IM profile. Avatar picking goes through a
 * bottom choice dialog to the camera or the system gallery. Each route is gated by a runtime
 * permission check that remembers a refusal in KvStore and afterwards points to app settings
 * instead. Saving uploads a newly picked local image first; the observer on avatarResult then
 * calls submitProfile, which sends ModifyUserParam and closes the screen on success.
 */
package top.brarinia.jishi.ui.user.account

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import app.res.StringIds
import app.res.ViewIds
import io.reactivex.rxjava3.functions.Consumer as PermissionCallback
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMUserInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import java.io.File
import image.ImageLoader
import com.tbruyelle.rxpermissions3.RxPermissions as PermissionRequest
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.singleClick
import top.brarinia.jishi.databinding.ActivityModifyAccountBinding
import top.brarinia.jishi.entry.request.ModifyUserParam
import top.brarinia.jishi.entry.result.GoodsImg
import top.brarinia.jishi.entry.result.UserInfo
import top.brarinia.jishi.ui.dialog.BotChooseBean
import top.brarinia.jishi.ui.dialog.BottomChooseDialog
import top.brarinia.jishi.ui.dialog.MessageDialog
import top.brarinia.jishi.ui.user.login.LoginActivity
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.widget.TipsToast
import top.brarinia.jishi.widget.TopTipsPopup
import user.UserManager

class ModifyAccountActivity :
    BaseMvvmActivity<ActivityModifyAccountBinding,ModifyAccountViewModel>() {

    /**
     * Gender code sent to the server: 1 by default, and 2 when the woman button is checked, as the
     * radio listener maps it.
     */
    private var gender = 1
    /**
     * Local path of a freshly picked image; after an upload it is replaced by the path returned
     * from the server.
     */
    private var avatarPath = ""
    /**
     * Last path returned by an upload, kept so submitAccount does not upload the same image twice.
     */
    private var uploadedAvatarPath = ""

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        viewModel.userInfoData.observe(this){
            it?.let {
                // Only sex 2 checks the woman button; any other value leaves the group unchanged.
                // gender is not assigned here and changes only through the check-change listener.
                if (it.sex == 2){
                    binding.radioGroup.check(ViewIds.rb_woman)
                }
                binding.tvOldUserName.text = it.realname
                ImageLoader.loadImage(binding.ivHead, it.avatar)
                // Every emission of userInfoData pushes the loaded profile to the IM service as
                // well.
                updateImUserInfo(it)
            }
        }
    }

    override fun initData() {
        viewModel.getUserInfo()
        viewModel.avatarResult.observe(this){path->
            dismissLoading()
            // A null or empty upload result stops here once the loading indicator is cleared, so
            // no profile save follows.
            if (!path.isNullOrEmpty() && path.isNotEmpty()) {
                //更新新头像
                avatarPath = path
                // Making both paths equal means a second tap on submit skips the upload and sends
                // this server path as the avatar.
                uploadedAvatarPath = path
                submitProfile()
            }
        }
    }

    override fun initListener() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            gender = if (checkedId == ViewIds.rb_woman) 2 else 1
        }
        binding.tvSubmit.singleClick {
            submitAccount()
        }
        binding.tvUnregister.singleClick {
            openUnregister()
        }
        binding.ivHead.singleClick {
            showImagePicker()
        }
    }

    private fun submitAccount(){
        // Example: after a pick, avatarPath is "/x.jpg" and uploadedAvatarPath is "", so the image
        // is uploaded. With no pick, avatarPath is empty and the profile is saved without an
        // avatar field.
        if (avatarPath.isNotEmpty() && avatarPath != uploadedAvatarPath) {
            showLoading()
            val img = GoodsImg(1,File(avatarPath),"","")
            // The result arrives through the avatarResult observer registered in initData, which
            // continues with submitProfile.
            viewModel.upLoadFile(img)
        } else {
            submitProfile()
        }
    }
    fun openUnregister(){
     val intent = Intent(this,UnRegisterActivity::class.java)
            // Goes through the base class's resultLauncher, so the outcome comes back in
            // onResult2.
            resultLauncher.launch(intent)
    }

    override fun onResult2(result: ActivityResult) {
        result?.let {
            // Only RESULT_OK from the unregister screen sends the user to login and closes this
            // screen; any other result leaves it open.
            if (it.resultCode == RESULT_OK){
                IntentUtils.startIntent(this,Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    /**
     * The IM user id comes from the current Hyphenate session rather than from userInfo. Both
     * callbacks are empty, so a failed update has no visible effect.
     */
    fun updateImUserInfo(userInfo: UserInfo) {
        val info = EMUserInfo()

        //用户ID
        info.userId = EMClient.getInstance().currentUser
        //设置用户昵称
        info.nickname = userInfo.realname
        //设置用户头像url
        info.avatarUrl = userInfo.avatar
        //设置用户电话号码
        info.phoneNumber = userInfo.phone
        //调用环信SDK API更新自己的信息
        EMClient.getInstance().userInfoManager().updateOwnInfo(info, object : EMValueCallBack<String?> {
            override fun onSuccess(value: String?) {
                //更新成功
            }
            override fun onError(error: Int, errorMsg: String) {
                //更新出错
            }
        })
    }
    fun submitProfile(){
        // The new-name field wins when it is not blank after trimming; otherwise the currently
        // shown name is sent again.
        var realName = binding.tvNewUserName.text?.trim().toString()
        if (realName.isEmpty()){
            realName = binding.tvOldUserName.text?.trim().toString()
        }
        // Stays empty when UserManager reports no login.
        var userId = ""
        if (UserManager.isLoggedIn()) {
            userId = UserManager.getUserInfo()?.id.toString()
        }
        val param = ModifyUserParam(id = userId, realname = realName, sex = gender)
        // When set, this is always an uploaded server path, because submitAccount calls this
        // method directly only when there is no pick or the pick was already uploaded.
        if (avatarPath.isNotEmpty()) {
            param.avatar = avatarPath
        }
        viewModel.modifyUserInfo(param)
        // Each call replaces the observer on userInfoResult. Only a successful result shows
        // the message and closes the screen, so a failed save leaves the user here.
        viewModel.userInfoResult.removeObservers(this)
        viewModel.userInfoResult.observe(this){
            it?.let {
                if (!it.success)return@observe
                TipsToast.showMessage(it.message)
                finish()
            }
        }
    }

    private fun openCamera4(){
        // Camera capture with a mandatory square crop: UCrop runs inside the picker's fragment,
        // and no crop starts if that fragment has no context.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine { fragment, srcUri, destUri, dataSource, requestCode ->
                // 构建裁剪参数
                val uCrop = UCrop.of(srcUri, destUri, dataSource)
                uCrop.withAspectRatio(1F,1F)
                fragment.context?.let {
                    uCrop.start(it,fragment,requestCode)
                }
            }
            .forResult(object : OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    // Only the first result with a non-empty availablePath is used. It updates the
                    // preview and avatarPath but not uploadedAvatarPath, so the next submit
                    // uploads it. Cancel leaves everything unchanged.
                    if (result.isNotEmpty() && result[0] != null && !result[0]?.availablePath.isNullOrEmpty()){
                        ImageLoader.loadImage(binding.ivHead,result[0]?.availablePath)
                        avatarPath = result[0]?.availablePath.toString()
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun openSystemGallery2() {
        // Same square-crop flow as openCamera4, but with single selection from the system gallery
        // and results delivered through forSystemResult.
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine { fragment, srcUri, destUri, dataSource, requestCode ->
                // 构建裁剪参数
                val uCrop = UCrop.of(srcUri, destUri, dataSource)
                uCrop.withAspectRatio(1F, 1F)
                fragment.context?.let {
                    uCrop.start(it, fragment, requestCode)
                }
            }
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result.isNotEmpty() && result[0] != null && !result[0]?.availablePath.isNullOrEmpty()) {
                    ImageLoader.loadImage(binding.ivHead, result[0]?.availablePath)
                    avatarPath = result[0]?.availablePath.toString()
                }
                }

                override fun onCancel() {
                }
            })

    }

    /**
     * Shown after an earlier refusal; confirming opens this app's details page in system settings,
     * where the permission can be granted by hand.
     */
    private fun showPermissionTipsDialog(title: String, subTitle: String) {
        MessageDialog.Builder(this)
            .setTitle(title)
            .setMessage(subTitle)
            // 确定按钮文本
            .setConfirmText(StringIds.to_open_2)
            .setOnConfirmListener { dialog ->
                dialog?.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.fromParts("package", packageName, null))
                startActivity(intent)
            }
            .setOnCancelListener { dialog ->
                dialog?.dismiss()
            }
            .show()
    }

    private fun hasPermission(permission: String): Boolean {
        // Uses a new RxPermissions instance for each check; it only reads the current grant state
        // and does not prompt.
        return PermissionRequest(this).isGranted(permission)
    }

    private fun checkCameraAndOpen() {
        val hasCamera = hasPermission(Manifest.permission.CAMERA)
        if (hasCamera) {
            openCamera4()
        } else {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        // Once a denial has been stored, later taps show the settings dialog instead of asking
        // again. This file only ever writes true to the flag.
        val refuseFlag = KvStore.getBoolean("permission_camera_refuse_flag", false)
        if (refuseFlag) {

            val title = getString(StringIds.dialog_camera_permission)
            val subTitle = getString(StringIds.dialog_camera_desc)

            showPermissionTipsDialog(title, subTitle)
        } else {
            // The top popup explains the request while the system prompt is visible and is
            // dismissed in the callback whatever the outcome.
            val tipsGuidePopup = TopTipsPopup(this)
            tipsGuidePopup.setTitle(StringIds.tips_camera_permission)
            tipsGuidePopup.setDescription(StringIds.tips_camera_permission_desc)

            tipsGuidePopup.show()
            val permissionRequest = PermissionRequest(this)

            permissionRequest.request(Manifest.permission.CAMERA).subscribe(
                PermissionCallback { isRequest ->
                    tipsGuidePopup.dismiss()
                    if (isRequest == true) {
                        openCamera4()
                    } else {
                        // A denial only sets the flag; the camera is not opened.
                        KvStore.putBoolean("permission_camera_refuse_flag", true)
                    }
                }
            )
        }
    }

    private fun requestStoragePermission() {
        val refuseFlag = KvStore.getBoolean("permission_storage_refuse_flag", false)
        if (refuseFlag) {
            val title = getString(StringIds.dialog_storage_permission)
            val subTitle = getString(StringIds.dialog_storage_desc)

            showPermissionTipsDialog(title, subTitle)
        } else {
            val tipsGuidePopup = TopTipsPopup(this)
            tipsGuidePopup.setTitle(StringIds.tips_storage_permission)
            tipsGuidePopup.setDescription(StringIds.tips_storage_permission_desc)

            tipsGuidePopup.show()

            // API levels above 33 also ask for partial "selected photos" access alongside the
            // media permissions.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                val permissionRequest = PermissionRequest(this)

                permissionRequest.request(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                ).subscribe(
                    PermissionCallback { isRequest ->
                        tipsGuidePopup.dismiss()
                        // For several permissions RxPermissions emits true only when all are
                        // granted. A user who allowed only some photos still gets the gallery
                        // through the second check.
                        if (isRequest == true || hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                            openSystemGallery2()
                        } else {
                            KvStore.putBoolean("permission_storage_refuse_flag", true)
                        }
                    }
                )
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                val permissionRequest = PermissionRequest(this)

                permissionRequest.request(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                ).subscribe(
                    PermissionCallback { isRequest ->
                        tipsGuidePopup.dismiss()
                        if (isRequest == true) {
                            openSystemGallery2()
                        } else {
                            KvStore.putBoolean("permission_storage_refuse_flag", true)
                        }
                    }
                )
            } else {
                val permissionRequest = PermissionRequest(this)

                permissionRequest.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe(
                    PermissionCallback { isRequest ->
                        tipsGuidePopup.dismiss()
                        if (isRequest == true) {
                            openSystemGallery2()
                        } else {
                            KvStore.putBoolean("permission_storage_refuse_flag", true)
                        }
                    }
                )
            }
        }
    }

    // Opens the gallery when the permissions for this SDK level are granted, otherwise requests them
    private fun checkGalleryPermission() {
        // Above API 33 all three media permissions must already be granted, so a user with only
        // selected-photo access goes through requestStoragePermission, which accepts that partial
        // grant. Below 33 only READ_EXTERNAL_STORAGE is checked here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU
            && hasPermission(Manifest.permission.READ_MEDIA_IMAGES)
            && hasPermission(Manifest.permission.READ_MEDIA_VIDEO)
            && hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
            openSystemGallery2()
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU
            && hasPermission(Manifest.permission.READ_MEDIA_IMAGES)
            && hasPermission(Manifest.permission.READ_MEDIA_VIDEO)) {
            openSystemGallery2()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openSystemGallery2()
        } else {
            requestStoragePermission()
        }
    }


    private fun showImagePicker() {
        val arrayList = ArrayList<BotChooseBean>()
        // The second argument is the key matched in the callback below; the first is the localized
        // label shown to the user.
        arrayList.add(BotChooseBean(getString(StringIds.take_a_picture), "picture"))
        arrayList.add(BotChooseBean(getString(StringIds.ablum), "album"))

        // Any key other than "picture" or "album" does nothing.
        BottomChooseDialog.Builder(this, arrayList).setOnItemCall {group->
            if (group == "picture") {
                checkCameraAndOpen()
            } else if (group == "album") {
                checkGalleryPermission()
            }
        }.build().show()
    }
}
