/*
 * Collects a refund request for one order and sends it through OrderViewModel. The request holds a
 * reason, an optional remark, up to three images and, for return-and-refund, a courier and a
 * tracking number. initData reads the order id, amount and refund type from intent extras: type
 * "2" hides the logistics fields, and type "1" makes them required at submit time. Images come
 * from the camera or the system gallery with a square crop, after runtime permission checks that
 * differ by API level. On submit the images are uploaded first, and the request is built only once
 * every upload URL has come back; a successful result posts an order event and closes the screen.
 */
package top.brarinia.jishi.ui.mine.order

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.res.ColorIds
import app.res.StringIds
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.adapter.GridItemDecoration
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.ActivityApplyRefundBinding
import top.brarinia.jishi.databinding.LayoutAddImgItemBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.RefundParam
import top.brarinia.jishi.entry.result.GoodsImg
import top.brarinia.jishi.ui.dialog.BotChooseBean
import top.brarinia.jishi.ui.dialog.BotChooseReasonItem
import top.brarinia.jishi.ui.dialog.BottomChooseDialog
import top.brarinia.jishi.ui.dialog.BottomChooseReasonDialog
import top.brarinia.jishi.ui.dialog.MessageDialog
import top.brarinia.jishi.ui.house.adapter.UploadImgAdapter
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.widget.TipsToast
import top.brarinia.jishi.widget.TopTipsPopup
import com.tbruyelle.rxpermissions3.RxPermissions as PermissionRequest
import java.io.File

class ApplyRefundActivity : BaseMvvmActivity<ActivityApplyRefundBinding, OrderViewModel>() {
    /**
     * Filled from intent extras in initData; getStringExtra returns null when an extra is absent,
     * so each of these may end up null.
     */
    var orderId: String? = ""
    var orderAmount: String? = ""
    /**
     * "2" means refund-only and "1" means return-and-refund. Any other value, including null,
     * shows the return title but skips the logistics checks in submitRefund and the logistics
     * fields in postRefund.
     */
    var refundType: String? = ""

    override fun getStatusBarColor() = ColorIds.white

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // The footer binding must exist before initRecyclerView attaches its root to the adapter,
        // and before initListener wires its plus button.
        mAddImgItemBinding = LayoutAddImgItemBinding.inflate(layoutInflater)
        initRecyclerView()
    }

    override fun initData() {
        orderId = intent.getStringExtra("key_order_id")
        orderAmount = intent.getStringExtra("key_order_amount")
        refundType = intent.getStringExtra("key_refund_type")
        // With the literal on the left, a null refundType simply takes the else branch.
        if ("2" == refundType) {
            binding.titleBar.setMiddleText("仅退款")

            binding.llLogisticNo.visibility = View.GONE
            binding.rlCompany.visibility = View.GONE
        } else {
            binding.titleBar.setMiddleText("退货退款")
        }

        binding.tvAmount.text = orderAmount
        // Shows the amount from the intent as the ceiling; nothing here parses it or checks it as
        // a number.
        binding.tvMaxAmount.text = "最多可退款$orderAmount"

        // Each emission is one uploaded image URL; null or empty emissions are dropped and don't
        // count toward completion.
        viewModel.uploadedFileUrl.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                uploadedImgUrls.add(it) // 收集所有已上传的图片地址

                // Submission fires only when the number of collected URLs equals the number of
                // images in the adapter. For example, with 2 images the second non-empty URL
                // dismisses the loading view and calls postRefund.
                if (uploadedImgUrls.size == mAdapter.data.size) {
                    // 关闭图片上传的加载动画
                    dismissLoading()
                    // 退款申请提交
                    postRefund()
                }
            }
        })
    }

    override fun initListener() {
        binding.tvReason.onSingleClick {
            hideKeyboard(it)
            showIPickerView()
        }
        binding.tvCompanyName.onSingleClick {
            showCompanyIPickerView()
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 100; this listener only displays the count and
                // never trims the text.
                binding.tvNum.text = "${s.toString().length}/100"
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        // The picker opens only while the adapter holds fewer than three images; at three it shows
        // the limit tip instead.
        mAddImgItemBinding.ivPlus.onSingleClick {
            // 判断是否已到最大上传照片数量
            if (mAdapter.data.size < 3) {
                showImgPickerView()
            } else {
                TipsToast.showStringRes(StringIds.tip_max_img_num_3)
            }
        }

        binding.tvSubmit.onSingleClick {
            submitRefund()
        }

        // Only a result whose success is true closes the screen; any other result leaves the form
        // open so the user can try again.
        viewModel.refundOrderResult.observe(this, Observer {
            if (it?.success == true) {
                TipsToast.showMessage(it.message)
                // Posts ORDER_STATUS_CHANGE with an empty payload so EventBus subscribers
                // elsewhere can refresh order state.
                EventBus.getDefault().post(MessageEvent(MessageEventKt.ORDER_STATUS_CHANGE, ""))
                // RESULT_OK lets a caller that started this screen for a result see that the
                // refund went through.
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    lateinit var mAddImgItemBinding: LayoutAddImgItemBinding

    private lateinit var mAdapter: UploadImgAdapter

    private fun initRecyclerView() {
        mAdapter = UploadImgAdapter()

        binding.recyclerView.apply {
            // Uses three columns per row, matching the three-image cap checked on the plus button.
            layoutManager = GridLayoutManager(this@ApplyRefundActivity, 3)
            // The 10 dp spacing is converted to pixels for the device density.
            addItemDecoration(GridItemDecoration(DensityUtils.dp2px(10)))
            adapter = mAdapter
        }

        mAdapter.addFootView(mAddImgItemBinding.root)

        // The bounds check ignores delete positions at or beyond the image list's size. After a
        // removal, the whole list is rebound so the remaining items redraw.
        mAdapter.deleteListener = { _, position ->
            if (position < mAdapter.data.size) {
                val goodsImg: GoodsImg = mAdapter.getItem(position) as GoodsImg
                mAdapter.removeItem(position)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard(view: View) {
        // Hides the soft keyboard tied to the clicked view's window so it doesn't sit over the
        // reason dialog.
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 初始化退货原因底部弹窗
     */
    private fun showIPickerView() {
        // A fixed set of eight reason labels. The chosen label is written straight into tvReason,
        // and submitRefund and postRefund read it back from there as the reason.
        val list = arrayListOf<BotChooseReasonItem>()
        list.add(BotChooseReasonItem("商品质量问题"))
        list.add(BotChooseReasonItem("规格/尺寸不符"))
        list.add(BotChooseReasonItem("商品与描述不符"))
        list.add(BotChooseReasonItem("商家缺货"))
        list.add(BotChooseReasonItem("未按约定时间发货"))
        list.add(BotChooseReasonItem("拍错/多拍/不想要"))
        list.add(BotChooseReasonItem("协商一致退款"))
        list.add(BotChooseReasonItem("其他原因"))

        BottomChooseReasonDialog.Builder(this, list)
            .setOnItemCall {
                binding.tvReason.text = it
            }
            .build()
            .show()
    }

    /**
     * 显示选择物流公司底部弹窗
     */
    private fun showCompanyIPickerView() {
        // Eleven fixed courier labels, the last one a catch-all. The choice is kept only as
        // tvCompanyName's text, which postRefund later copies into logisticsCompanyName.
        val list = arrayListOf<BotChooseReasonItem>()
        list.add(BotChooseReasonItem("顺丰速运"))
        list.add(BotChooseReasonItem("京东快递"))
        list.add(BotChooseReasonItem("中通快递"))
        list.add(BotChooseReasonItem("圆通速递"))
        list.add(BotChooseReasonItem("申通快递"))
        list.add(BotChooseReasonItem("韵达快递"))
        list.add(BotChooseReasonItem("邮政EMS"))
        list.add(BotChooseReasonItem("德邦快递"))
        list.add(BotChooseReasonItem("百世快递"))
        list.add(BotChooseReasonItem("极兔速递"))
        list.add(BotChooseReasonItem("其它"))

        BottomChooseReasonDialog.Builder(this, list)
            .setTitle("选择物流公司")
            .setDesc("请选择真实物流公司，方便查看物流信息")
            .setOnItemCall {
                binding.tvCompanyName.text = it
            }
            .build()
            .show()
    }

    /**
     * 初始化拍照上传按钮底部弹窗
     */
    private fun showImgPickerView() {
        val list = arrayListOf<BotChooseBean>()
        // The first argument is the label shown to the user; the second is the key that the item
        // callback below matches on.
        list.add(BotChooseBean(getString(StringIds.take_a_picture), "picture"))
        list.add(BotChooseBean(getString(StringIds.ablum), "album"))

        BottomChooseDialog.Builder(this, list)
            .setOnItemCall {
                // The camera path goes through takePhoto's permission check; the gallery path goes
                // through checkAlbumPermission.
                if (it == "picture") {
                    takePhoto()
                } else if (it == "album") {
                    checkAlbumPermission()
                }
            }
            .build()
            .show()
    }

    /**
     * 检测是否拥有相册权限
     */
    private fun checkAlbumPermission() {
        // Checks go by API level. Above 33 it needs images, video and the partial-selection
        // permission, at 33 only images and video, and below 33 READ_EXTERNAL_STORAGE.
        val sdkInt = Build.VERSION.SDK_INT
        // READ_MEDIA_IMAGES(读取图片权限)
        // READ_MEDIA_VIDEO(读取视频权限)
        // READ_MEDIA_VISUAL_USER_SELECTED(访问部分媒体文件权限)
        if (sdkInt > Build.VERSION_CODES.TIRAMISU &&
            hasPermission(Manifest.permission.READ_MEDIA_IMAGES) &&
            hasPermission(Manifest.permission.READ_MEDIA_VIDEO) &&
            hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        ) {
            openAlbum()
        } else if (sdkInt == Build.VERSION_CODES.TIRAMISU &&
            hasPermission(Manifest.permission.READ_MEDIA_IMAGES) &&
            hasPermission(Manifest.permission.READ_MEDIA_VIDEO)
        ) {
            openAlbum()
        } else if (sdkInt < Build.VERSION_CODES.TIRAMISU && hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // READ_EXTERNAL_STORAGE(读取存储卡权限)
            openAlbum()
        } else {
            // Reached when the permission set required for this API level isn't fully granted.
            requestStoragePermission()
        }
    }

    /**
     * 检查是否有特定权限
     * @param permission 权限名称
     * @return 是/否
     */
    private fun hasPermission(permission: String): Boolean {
        // Only checks whether the permission is already granted; it never shows a system prompt.
        return PermissionRequest(this).isGranted(permission)
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        if (hasPermission(Manifest.permission.CAMERA)) {
            openCamera()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * 申请拍照权限
     */
    private fun requestCameraPermission() {
        // After one refusal the system prompt is no longer requested. Instead, a dialog offers to
        // open app settings. The flag is kept in KvStore, so this choice persists across launches.
        if (KvStore.getBoolean("permission_camera_refuse_flag", false)) {
            val title = getString(StringIds.dialog_camera_permission)
            val desc = getString(StringIds.dialog_camera_desc)
            showPermissionTipsDialog(title, desc)
        } else {
            // The top popup explains the request while the system prompt is showing. The
            // subscriber dismisses it whatever the user answers.
            val topTipsPopup = TopTipsPopup(this).apply {
                setTitle(StringIds.tips_camera_permission)
                setDescription(StringIds.tips_camera_permission_desc)
                show()
            }

            PermissionRequest(this).request(Manifest.permission.CAMERA)
                .subscribe {
                    topTipsPopup.dismiss()

                    if (it == true) {
                        openCamera()
                    } else {
                        // Setting the flag on denial sends the next tap down the settings-dialog
                        // path.
                        KvStore.putBoolean("permission_camera_refuse_flag", true)
                    }
                }
        }
    }

    /**
     * 申请相册权限
     */
    private fun requestStoragePermission() {
        if (KvStore.getBoolean("permission_storage_refuse_flag", false)) {
            val title = getString(StringIds.dialog_storage_permission)
            val desc = getString(StringIds.dialog_storage_desc)
            showPermissionTipsDialog(title, desc)
        } else {
            val topTipsPopup = TopTipsPopup(this).apply {
                setTitle(StringIds.tips_storage_permission)
                setDescription(StringIds.tips_storage_permission_desc)
                show()
            }

            // Splits into the same three API bands that checkAlbumPermission uses.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                PermissionRequest(this).request(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                ).subscribe {
                    topTipsPopup.dismiss()

                    // RxPermissions emits true only when all requested permissions are granted. A
                    // user who allows only partial media access still holds
                    // READ_MEDIA_VISUAL_USER_SELECTED, so that permission alone is enough to open
                    // the gallery.
                    if (it == true || hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                        openAlbum()
                    } else {
                        KvStore.putBoolean("permission_storage_refuse_flag", true)
                    }
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                PermissionRequest(this).request(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                ).subscribe {
                    topTipsPopup.dismiss()

                    if (it == true) {
                        openAlbum()
                    } else {
                        KvStore.putBoolean("permission_storage_refuse_flag", true)
                    }
                }
            } else {
                // Below 33 both legacy storage permissions are requested together, while
                // checkAlbumPermission checks only the read one.
                PermissionRequest(this).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ).subscribe {
                    topTipsPopup.dismiss()

                    if (it == true) {
                        openAlbum()
                    } else {
                        KvStore.putBoolean("permission_storage_refuse_flag", true)
                    }
                }
            }
        }
    }

    /**
     * 显示权限重新提示对话框
     */
    private fun showPermissionTipsDialog(permissionTitle: String,
                                         permissionDesc: String) {
        MessageDialog.Builder(this)
            .setTitle(permissionTitle)
            .setMessage(permissionDesc)
            .setConfirmText(StringIds.to_open_2)
            .setOnConfirmListener {
                it?.dismiss()
                // Opens this app's system details page, addressed by a package URI, where the user
                // can grant the refused permission by hand.
                val localIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                localIntent.setData(Uri.fromParts("package", packageName, null))
                startActivity(localIntent)
            }
            .setOnCancelListener {
                it?.dismiss()
            }
            .show()
    }

    /**
     * 相机拍照
     */
    private fun openCamera() {
        // Captures one image and runs it through a UCrop step before the result callback receives
        // it.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                // Fixes the crop at 1:1, so every added image is square.
                uCrop.withAspectRatio(1f, 1f)
                // If the fragment has lost its context, the crop isn't started.
                fragment.context?.let { uCrop.start(it, fragment, requestCode) }
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result is used. A missing or empty availablePath adds
                    // nothing.
                    if (result.isNotEmpty() && result[0] != null) {
                        if (result[0]?.availablePath != null && result[0]?.availablePath!!.isNotEmpty()) {
                            // Stores the local file in a GoodsImg; the adapter's list of these is
                            // what uploadImages later receives.
                            mAdapter.addItem(GoodsImg(1, File(result[0]?.availablePath), "", ""))
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 从系统相册选取文件
     */
    private fun openAlbum() {
        // Uses the system gallery in single-select mode, with the same square crop as the camera.
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE) // api单选
            .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                uCrop.withAspectRatio(1f, 1f)
                fragment.context?.let { uCrop.start(it, fragment, requestCode) }
            }
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty() && result[0] != null) {
                        if (result[0]?.availablePath != null && result[0]?.availablePath!!.isNotEmpty()) {
                            // Handled the same way as the camera result: only the first item is
                            // used, and only if its path is non-empty.
                            mAdapter.addItem(GoodsImg(1, File(result[0]?.availablePath), "", ""))
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 提交退款申请
     */
    private fun submitRefund() {
        // The reason is checked first; when it is empty, the toast at the end of this method runs
        // and no other check happens.
        val reason = binding.tvReason.text.trim().toString()
        if (reason.isNotEmpty()) {
            val logisticsNo = binding.tvLogisticsNo.text?.trim().toString()
            val companyName = binding.tvCompanyName.text?.trim().toString()

            // For type "1" the company is checked before the tracking number. If both are missing,
            // only the company message appears.
            if (refundType == "1" && companyName.isEmpty()) {
                TipsToast.showMessage("请选择物流公司")
                return
            }

            if (refundType == "1" && logisticsNo.isEmpty()) {
                TipsToast.showStringRes(StringIds.input_logistics_no_or_paste)
                return
            }

            // With no images the request goes out at once. With images, sending waits for the
            // uploadedFileUrl observer in initData to collect one URL per image.
            if (mAdapter.data.size == 0) {
                // 如果用户未上传任何图片，则直接提交申请退货退款申请
                postRefund()
            } else {
                // 重置退款订单图片地址列表
                uploadedImgUrls.clear()
                // 显示加载动画
                showLoading()
                // 如果有图片，则异步请求图片上传，上传完后再提交退货退款申请
                viewModel.uploadImages(mAdapter.data)
            }
        } else {
            TipsToast.showMessage("请选择退款原因")
        }
    }

    /**
     * 提交退货退款申请
     */
    private fun postRefund() {
        // Reads the fields again at send time, because this method also runs from the upload
        // observer, not only from submitRefund.
        val reason = binding.tvReason.text.trim().toString()
        val refundParam = RefundParam(orderId = orderId, reason = reason)

        val logisticsNo = binding.tvLogisticsNo.text?.trim().toString()
        val companyName = binding.tvCompanyName.text?.trim().toString()

        // Logistics values are attached only for type "1", so other types send none even if the
        // fields hold text.
        if (refundType == "1") {
            refundParam.logisticsNo = logisticsNo
            refundParam.logisticsCompanyName = companyName
        }

        val content = binding.etContent.text?.trim().toString()
        if (content.isNotEmpty()) {
            // A blank remark leaves remark unset on the request.
            refundParam.remark = content
        }

        if (uploadedImgUrls.isNotEmpty()) {
            // Non-empty URLs are joined with commas; for example, a and b become "a,b". If none
            // remain after filtering, refundImgs stays unset.
            val filterList = uploadedImgUrls.filter { !it.isNullOrEmpty() }
            if (filterList.isNotEmpty()) {
                val refundImgs = filterList.joinToString(",")
                refundParam.refundImgs = refundImgs
            }
        }

        // The outcome arrives through refundOrderResult, which initListener observes.
        viewModel.refundOrder(refundParam)
    }

    // 保存已上传的商品图片地址
    private val uploadedImgUrls = arrayListOf<String>()
}
