/*
 * Screen for creating or editing a listed item. It collects type, title, price, description,
 * condition, delivery mode and images, uploads the images through the view model, then sends one
 * product request. Images come from the camera or the system gallery after a permission check, are
 * cropped square, and are added to the UploadImgAdapter grid, whose footer holds the add button.
 * With a non-zero key_goods_id the class list loads first and only then the product detail, so
 * fillProduct can match the stored class id against classList. Submitting clears images and
 * uploads every adapter entry; the uploadResult observer calls submitProduct once one URL per
 * entry has arrived.
 */
package top.brarinia.jishi.ui.house

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.res.StringIds
import app.res.ViewIds
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import com.tbruyelle.rxpermissions3.RxPermissions
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.adapter.GridItemDecoration
import top.brarinia.jishi.common.ext.onClick
import top.brarinia.jishi.databinding.ActivityAddHgBinding
import top.brarinia.jishi.databinding.LayoutAddImgItemBinding
import top.brarinia.jishi.entry.request.ProductDetailParam
import top.brarinia.jishi.entry.request.ProductParam
import top.brarinia.jishi.entry.result.ClassInfo
import top.brarinia.jishi.entry.result.GoodsImg
import top.brarinia.jishi.entry.result.NewnessInfo
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.ui.dialog.BottomChooseDialog
import top.brarinia.jishi.ui.dialog.BotChooseBean
import top.brarinia.jishi.ui.dialog.MessageDialog
import top.brarinia.jishi.ui.house.adapter.UploadImgAdapter
import top.brarinia.jishi.utils.DecimalInputFilter
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.widget.TipsToast
import top.brarinia.jishi.widget.TopTipsPopup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import user.UserManager
import java.io.File

class AddHGActivity : BaseMvvmActivity<ActivityAddHgBinding, HGViewModel>() {

    private lateinit var mAdapter: UploadImgAdapter
    /**
     * Footer tile inflated once in onAfterCreate and attached to the grid; its plus icon starts
     * image picking, so it must exist before initListener runs.
     */
    private lateinit var mAddImgItemBinding: LayoutAddImgItemBinding
    private lateinit var optionsPickerView: OptionsPickerView<ClassInfo>
    private lateinit var optionsNewnessPickerView: OptionsPickerView<NewnessInfo>

    /**
     * Preselected option indexes handed to the pickers when they are built; fillProduct overwrites
     * them and leaves -1 when no entry matches.
     */
    private var classIndex = 0
    private var newnessIndex = 0
    /**
     * Id of the chosen condition, sent to the server as a string.
     */
    private var newnessId = 0
    /**
     * "1" for the mail radio button and "2" for the face radio button; it stays "1" until the
     * group listener or fillProduct changes it.
     */
    private var delivery = "1"

    /**
     * Uploaded image URLs in the order they arrive; submission starts only when its size equals
     * the adapter's item count.
     */
    private var images: ArrayList<String> = arrayListOf()
    /**
     * Zero means a new item; any other value makes this an edit and is sent as the product id.
     */
    private var goodsId: Long? = 0L
    private var classList: MutableList<ClassInfo> = arrayListOf()
    private var newnessList: MutableList<NewnessInfo> = arrayListOf()
    /**
     * Id of the chosen class, empty until the picker or fillProduct sets it.
     */
    private var classId = ""

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // A missing extra yields 0, which the rest of the screen treats as creating a new item.
        goodsId = intent.getLongExtra("key_goods_id", 0)
        mAddImgItemBinding = LayoutAddImgItemBinding.inflate(layoutInflater)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter = UploadImgAdapter()
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@AddHGActivity, 3)
            addItemDecoration(GridItemDecoration(DensityUtils.dip2px(10)))
            adapter = mAdapter
        }
        // The footer sits after the last image, so the plus tile always follows the picked images.
        mAdapter.addFootView(mAddImgItemBinding.root)
        mAdapter.deleteListener = { _: View, position ->
            if (position < mAdapter.data.size) {
                val imgBean = mAdapter.getItem(position)
                mAdapter.removeItem(position)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initListener() {
        binding.llHgType.onClick {
            // The keyboard is closed first so it does not cover the wheel picker.
            hideKeyboard(it)
            optionsPickerView.show()
        }

        binding.llHgNewness.onClick {
            hideKeyboard(it)
            optionsNewnessPickerView.show()
        }

        binding.etPrice.filters = arrayOf<InputFilter>(DecimalInputFilter(2))
        binding.rgLabel.setOnCheckedChangeListener { group, checkedId ->
            //定义选中监听事件
            if (checkedId == ViewIds.rb_btn_mail) {
                // Maps the checked radio id to the delivery code sent in ProductParam.
                delivery = "1"
            } else if (checkedId == ViewIds.rb_btn_face) {
                delivery = "2"
            }
        }
        mAddImgItemBinding.ivPlus.onClick {
            // Counts only adapter data, not the footer: at 7 images the chooser opens, and once an
            // eighth is added a toast is shown instead.
            if (mAdapter.data.size < 8) {
                showImagePicker()
            } else {
                TipsToast.showStringRes(StringIds.tip_max_img_num)
            }
        }

        binding.etHgDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counter is refreshed on every change and shows the current length against 200.
                binding.tvNum.text = "${s.toString().length}/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.tvSubmit.onClick {
            // These values are only checked for emptiness here; submitProduct reads the same
            // fields again after the upload finishes.
            val hgType = binding.tvHgType.text?.trim().toString()
            val title = binding.etHgTitle.text?.trim().toString()
            val price = binding.etPrice.text?.trim().toString()
            val hgDesc = binding.etHgDesc.text?.trim().toString()
            val hgNewness = binding.tvHgNewness.text?.trim().toString()

            if (hgType.isEmpty()) {
                TipsToast.showStringRes(StringIds.please_select_hg_type)
                return@onClick
            }
            if (title.isEmpty()) {
                TipsToast.showStringRes(StringIds.please_input_hg_title)
                return@onClick
            }
            if (price.isEmpty()) {
                TipsToast.showMessage(getString(StringIds.please_input_hg_price))
                return@onClick
            }
            if (hgDesc.isEmpty()) {
                TipsToast.showMessage(getString(StringIds.please_input_hg_desc))
                return@onClick
            }
            if (hgNewness.isEmpty()) {
                TipsToast.showMessage(getString(StringIds.please_select_hg_newness))
                return@onClick
            }
            if (mAdapter.data.size == 0) {
                TipsToast.showStringRes(StringIds.please_select_img)
                return@onClick
            }
            // Resetting the list makes the uploadResult count start from zero for this attempt.
            images.clear()
            showLoading()
            // The loading indicator stays up until the uploadResult observer or the addResult
            // observer dismisses it.
            viewModel.uploadImages(mAdapter.data)
        }
    }

    private fun checkStoragePermission() {
        val sdkInt = Build.VERSION.SDK_INT
        // Each SDK level has its own permission set: above 33 also needs
        // READ_MEDIA_VISUAL_USER_SELECTED, 33 needs images and video, and below 33
        // READ_EXTERNAL_STORAGE.
        if (sdkInt > Build.VERSION_CODES.TIRAMISU && hasPermission(Manifest.permission.READ_MEDIA_IMAGES)
            && hasPermission(Manifest.permission.READ_MEDIA_VIDEO)
            && hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        ) {
            // Any branch whose permissions are not all held, such as API 34 with only
            // selected-photo access, falls through to requestStoragePermission.
            openGallery()
        } else if (sdkInt == Build.VERSION_CODES.TIRAMISU && hasPermission(Manifest.permission.READ_MEDIA_IMAGES)
            && hasPermission(Manifest.permission.READ_MEDIA_VIDEO)
        ) {
            openGallery()
        } else if (sdkInt < Build.VERSION_CODES.TIRAMISU && hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery()
        } else {
            requestStoragePermission()
        }
    }

    private fun checkCameraPermission() {
        if (hasPermission(Manifest.permission.CAMERA)) {
            openCamera2()
        } else {
            requestCameraPermission()
        }
    }

    private fun openCamera2() {
        // Opens the camera for a single image and routes the capture through the square crop
        // before the result callback runs.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                startCameraCrop(fragment, srcUri, destinationUri, dataSource, requestCode)
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isEmpty()) return
                    // Only the first returned item is used; a null entry or an empty path adds
                    // nothing.
                    val localMedia = result[0] ?: return
                    val availablePath = localMedia.availablePath
                    if (!availablePath.isNullOrEmpty()) {
                        // Local pictures are wrapped as GoodsImg with 1 and the File, unlike
                        // loaded remote images, which fillProduct creates with 0 and a path
                        // string.
                        val goodsImg = GoodsImg(1, File(availablePath), "", "")
                        mAdapter.addItem(goodsImg)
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
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        // The crop is locked to a 1:1 aspect ratio; dataSource is passed through unchanged.
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withAspectRatio(1f, 1f)
        val context = fragment.context
        // When the fragment has no context, no crop is started, and no image comes back from this
        // selection.
        if (context != null) {
            uCrop.start(context, fragment, requestCode)
        }
    }

    private fun requestCameraPermission() {
        val permissionRefuse =
            KvStore.getBoolean("permission_camera_refuse_flag", false)
        // The flag is set after a denial, and this file never clears it, so every later attempt
        // shows the settings dialog instead of the system prompt.
        if (permissionRefuse) {
            val title = getString(StringIds.dialog_camera_permission)
            val message = getString(StringIds.dialog_camera_desc)
            showPermissionTipsDialog(title, message)
        } else {
            // The top popup explains the request while the system prompt is visible; the result
            // callback dismisses it whether or not access was granted.
            val popup = TopTipsPopup(this)
            // 设置弹窗内容
            popup.setTitle(StringIds.tips_camera_permission)
            popup.setDescription(StringIds.tips_camera_permission_desc)
            popup.show()
            RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    popup.dismiss()
                    // A grant goes straight on to the camera, so the user does not have to tap
                    // again.
                    if (granted) {
                        openCamera2()
                    } else {
                        KvStore.putBoolean("permission_camera_refuse_flag", true)
                    }
                }
        }
    }

    private fun showImagePicker() {
        val list = ArrayList<BotChooseBean>()
        // Each option carries a key that setOnItemCall compares: "picture" leads to the camera
        // check and "album" to the storage check.
        list.add(BotChooseBean(getString(StringIds.take_a_picture), "picture"))
        list.add(BotChooseBean(getString(StringIds.ablum), "album"))

        BottomChooseDialog.Builder(this, list)
            .setOnItemCall { key ->
                if (key == "picture") {
                    checkCameraPermission()
                } else if (key == "album") {
                    checkStoragePermission()
                }
            }
            .build()
            .show()
    }

    private fun requestStoragePermission() {
        val permissionRefuse =
            KvStore.getBoolean("permission_storage_refuse_flag", false)
        if (permissionRefuse) {
            val title = getString(StringIds.dialog_storage_permission)
            val message = getString(StringIds.dialog_storage_desc)
            showPermissionTipsDialog(title, message)
        } else {
            val popup = TopTipsPopup(this)
            // 设置弹窗内容
            popup.setTitle(StringIds.tips_storage_permission)
            popup.setDescription(StringIds.tips_storage_permission_desc)
            popup.show()
            val sdkInt = Build.VERSION.SDK_INT
            // RxPermissions request emits true only when every listed permission is granted. On
            // levels above 33 the extra check still opens the gallery when the user allowed only
            // selected photos.
            if (sdkInt > Build.VERSION_CODES.TIRAMISU) {
                RxPermissions(this)
                    .request(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                    .subscribe { granted ->
                        popup.dismiss()
                        if (granted || hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                            openGallery()
                        } else {
                            // Denying any storage request marks storage as refused, so later
                            // attempts go to the settings dialog.
                            KvStore.putBoolean("permission_storage_refuse_flag", true)
                        }
                    }
            } else if (sdkInt == Build.VERSION_CODES.TIRAMISU) {
                RxPermissions(this)
                    .request(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                    )
                    .subscribe { granted ->
                        popup.dismiss()
                        if (granted) {
                            openGallery()
                        } else {
                            KvStore.putBoolean("permission_storage_refuse_flag", true)
                        }
                    }
            } else {
                // Below 33 the request also asks for write access, although checkStoragePermission
                // looks only at read access.
                RxPermissions(this)
                    .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                    .subscribe { granted ->
                        popup.dismiss()
                        if (granted) {
                            openGallery()
                        } else {
                            KvStore.putBoolean("permission_storage_refuse_flag", true)
                        }
                    }
            }
        }
    }

    private fun openGallery() {
        // Uses the system gallery in single-select mode, so onResult gets at most one image to
        // crop.
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                startGalleryCrop(fragment, srcUri, destinationUri, dataSource, requestCode)
            }
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isEmpty()) {
                        return
                    }
                    // As with the camera, only the first item is read and an empty path is
                    // skipped.
                    val localMedia = result[0] ?: return
                    val availablePath = localMedia.availablePath
                    if (!availablePath.isNullOrEmpty()) {
                        val goodsImg = GoodsImg(1, File(availablePath), "", "")
                        mAdapter.addItem(goodsImg)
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
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        // Gallery picks get the same square crop as camera shots.
        uCrop.withAspectRatio(1f, 1f)
        val context = fragment.context
        if (context != null) {
            uCrop.start(context, fragment, requestCode)
        }
    }

    private fun hasPermission(permission: String?): Boolean {
        // A new RxPermissions is created on each call only to query the current grant state.
        val permissionRequest = RxPermissions(this)
        return permissionRequest.isGranted(permission)
    }

    private fun showPermissionTipsDialog(title: String, message: String) {
        MessageDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setConfirmText(StringIds.to_open_2)
            .setOnConfirmListener { dialog: Dialog? ->
                dialog?.dismiss() //拦截自动关闭（手动关闭）
                // Opens this app's details page in system settings, where the user can grant a
                // permission that was refused before.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }.setOnCancelListener { dialog: Dialog? ->
                dialog?.dismiss() //拦截自动关闭（手动关闭）
            }
            .show()
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun initData() {
        // Ids 0, 9, 8 and 7 are what fillProduct compares against productFineness and what
        // submitProduct sends as newnessId.
        newnessList.add(NewnessInfo(0, "全新"))
        newnessList.add(NewnessInfo(9, "九成新"))
        newnessList.add(NewnessInfo(8, "八成新"))
        newnessList.add(NewnessInfo(7, "七成新"))

        viewModel.loadClassList()
        viewModel.classList.observe(this) {
            it?.result?.let { list -> classList.addAll(list) }
            // The detail request waits for the class list so fillProduct can look up the class. It
            // runs on every emission of classList, which also appends each emitted list.
            if (goodsId != 0L) {
                viewModel.loadProductDetail(ProductDetailParam(goodsId))
            }
        }

        viewModel.productDetailResult.observe(this) {
            it?.result?.let { product ->
                fillProduct(product)
            }
        }
        // The pickers are built with the list objects as they are now; the class list may still be
        // empty at this point.
        initHgTypePicker()
        initNewnessPicker()

        viewModel.addResult.observe(this) { response ->
            dismissLoading()
            // On a failed or null response only the loading indicator is dismissed and the screen
            // stays open for another try.
            if (response?.success == true) {
                TipsToast.showMessage(response.message)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        viewModel.uploadResult.observe(this) { uri ->
            if (!uri.isNullOrEmpty()) {
                images.add(uri)
                // With three images in the grid, the third non-empty URL makes the sizes equal and
                // triggers the product request.
                if (images.size == mAdapter.data.size) {
                    dismissLoading()
                    submitProduct()
                }
            }
        }
    }

    fun initHgTypePicker() {
        optionsPickerView = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            binding.tvHgType.text = classList[options1].className
            classId = classList[options1].id
        }
            .setTitleText("选择家当类型")
            .setSelectOptions(classIndex)
            .build()
        optionsPickerView.setPicker(classList)
    }

    fun initNewnessPicker() {
        optionsNewnessPickerView = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            binding.tvHgNewness.text = newnessList[options1].name
            // Stores the numeric id behind the chosen label; the label itself goes only to the
            // text view.
            newnessId = newnessList[options1].id
        }
            .setTitleText("选择新旧程度")
            .setSelectOptions(newnessIndex)
            .build()
        optionsNewnessPickerView.setPicker(newnessList)
    }

    fun submitProduct() {
        val hgType = binding.tvHgType.text?.trim().toString()
        val title = binding.etHgTitle.text?.trim().toString()
        val price = binding.etPrice.text?.trim().toString()
        val hgDesc = binding.etHgDesc.text?.trim().toString()
        val hgNewness = binding.tvHgNewness.text?.trim().toString()
        // User id and name stay empty strings when nobody is logged in.
        var userId = ""
        var userName = ""
        if (UserManager.isLogin()) {
            userId = UserManager.getUserInfo()?.id.toString()
            userName = UserManager.getUserInfo()?.username.toString()
        }
        if (images.isEmpty()) {
            TipsToast.showStringRes(StringIds.please_select_img)
            return
        }
        // Blank URLs are dropped; if nothing is left, the request is not sent.
        val imageList = images.filter { it.isNotEmpty() }
        if (imageList.isEmpty()) {
            TipsToast.showStringRes(StringIds.please_select_img)
            return
        }
        // The first URL is passed on its own, and all URLs are also joined with commas, for
        // example "a,b,c".
        val productParam = ProductParam(
            classId,
            delivery,
            hgDesc,
            newnessId.toString(),
            imageList[0],
            imageList.joinToString(","),
            price.toFloat(),
            title,
            userId,
            userName
        )
        // Only an edit, with goodsId not 0, sets productParam.id; a new item leaves id unset.
        if (goodsId == null || goodsId != 0L) {
            productParam.id = goodsId.toString()
        }
        showLoading()
        viewModel.addProduct(productParam)
    }

    fun fillProduct(product: Product) {
        classIndex =
            classList.indexOfFirst { it.id == product.classId.toString() }
        if (classIndex >= 0) {
            binding.tvHgType.text = classList[classIndex].className
            classId = classList[classIndex].id
        }
        newnessIndex =
            newnessList.indexOfFirst { it.id.toString() == product.productFineness }
        if (newnessIndex >= 0) {
            binding.tvHgNewness.text = newnessList[newnessIndex].name
            newnessId = newnessList[newnessIndex].id
        }
        // delivery is copied first, and checking the radio button below also fires the group
        // listener, which sets it again for "1" and "2".
        delivery = product.productDelivery.toString()
        if (product.productDelivery == "2") {
            binding.rgLabel.check(ViewIds.rb_btn_face)
        } else {
            binding.rgLabel.check(ViewIds.rb_btn_mail)
        }

        binding.etHgTitle.setText(product.productTitle)
        binding.etPrice.setText(product.productPrice.toString())
        binding.etHgDesc.setText(product.productDesc)
        if (!product.productImgs.isNullOrEmpty()) {
            // The stored comma list is split and trimmed, and blanks are skipped; "a.jpg, ,b.jpg"
            // adds two images.
            for (item in product.productImgs.split(",")) {
                val temp = item.trim().toString()
                if (temp.isNotEmpty()) {
                    // Loaded images have no local File and keep their stored path in the fourth
                    // argument.
                    val goodsImg = GoodsImg(0, null, "", temp)
                    mAdapter.addItem(goodsImg)
                }
            }
        }
    }
}
