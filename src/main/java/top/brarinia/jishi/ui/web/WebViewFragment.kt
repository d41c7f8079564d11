/*
 * Shows a web page in a WebView and bridges it with native features: JavaScript calls,
 * pull-to-refresh, file picking, back navigation and app update prompts. Instances come from
 * newInstance, whose arguments onCreate reads before onViewCreated loads the URL and attaches the
 * StJsBridge interface. Traffic from native code to the page goes through runJsCallback and
 * runJsAction, which escape their arguments into a JavaScript call run on the WebView's thread.
 * File chooser requests flow from onShowFileChooser through a bottom dialog to the camera or album
 * launchers, whose results end in the stored filePathCallback.
 */
package top.brarinia.jishi.ui.web

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.res.StringIds
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import top.brarinia.jishi.base.BaseDialog
import top.brarinia.jishi.base.BaseMvvmFragment
import top.brarinia.jishi.databinding.DialogAppUpdateBinding
import top.brarinia.jishi.databinding.FragmentWebviewBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.result.AppVersionInfo
import top.brarinia.jishi.ui.dialog.BotChooseBean
import top.brarinia.jishi.ui.dialog.BottomChooseDialog
import top.brarinia.jishi.utils.AppExit
import top.brarinia.jishi.utils.AppInfoUtils
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.StJavaScriptInterface
import top.brarinia.jishi.web.StWebViewCallback
import top.brarinia.jishi.widget.TipsToast
import unnamed.LogUtil
import com.tbruyelle.rxpermissions3.RxPermissions

class WebViewFragment : BaseMvvmFragment<FragmentWebviewBinding, WebViewModel>(),
    StWebViewCallback, OnRefreshListener, ICallbackNativeToJsInterface {

    companion object Factory {
        const val KEY_URL = "web_url_key"
        const val KEY_ENABLE_REFRESH = "web_enable_native_refresh"

        /**
         * Arguments survive fragment recreation, which is why the URL and flag travel in a Bundle
         * instead of constructor parameters.
         */
        fun newInstance(url: String, enableRefresh: Boolean): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                    putBoolean(KEY_ENABLE_REFRESH, enableRefresh)
                }
            }
        }

        // Escapes a value for use inside a single-quoted JavaScript string literal
        private fun escapeJs(value: String?): String {
            // Backslashes are doubled first; doing it later would double the backslashes added for
            // quotes and line breaks. A null value becomes the text null. Example: it's becomes
            // it\'s, and a real newline becomes the two characters \n.
            return value.toString()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")
        }

        private fun runJsCallback(data: String?, callbackId: String?, fragment: WebViewFragment) {
            // Example: callbackId 7 and data {"ok":1} give StWeb.callback('7','{"ok":1}'), so the
            // page receives both as string literals.
            val statement = "StWeb.callback('${escapeJs(callbackId)}','${escapeJs(data)}')"
            LogUtil.debug("stweb.callback:response=${data}")
            val evaluate = "javascript:${statement}"
            // When binding or webView is null, nothing is evaluated.
            fragment.binding?.webView?.evaluateJavascript(evaluate, null)
        }

        private fun runJsAction(actionName: String, json: String, fragment: WebViewFragment) {
            // Example: actionName pushNotice with json {"a":"b'c"} gives
            // StWeb.invokeJsAction('pushNotice','{"a":"b\'c"}').
            val statement = "StWeb.invokeJsAction('${escapeJs(actionName)}','${escapeJs(json)}')"
            val evaluate = "javascript:${statement}"
            fragment.binding?.webView?.evaluateJavascript(evaluate, null)
        }

        private fun onCameraResult(fragment: WebViewFragment, result: ActivityResult) {
            LogUtil.debug("LauncherPicture:result:" + result.resultCode)
            //拍照保存路径有值，直接返回
            val uri = fragment.photoUri
            // The camera writes into photoUri itself, so success needs both RESULT_OK and a Uri
            // created by openCamera.
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                fragment.filePathCallback?.onReceiveValue(arrayOf(uri))
            } else {
                // On cancel or failure, the empty MediaStore entry inserted by openCamera is
                // deleted. Passing null tells the WebView the chooser request ended without files.
                uri?.let { fragment.activity?.contentResolver?.delete(it, null, null) }
                fragment.filePathCallback?.onReceiveValue(null)
            }
        }

        private fun onAlbumResult(fragment: WebViewFragment, it: List<Uri>) {
            // An empty list means the picker closed without a choice, which is reported as null
            // rather than an empty array.
            if (it.isNotEmpty()) {
                fragment.filePathCallback?.onReceiveValue(it.toTypedArray())
            } else {
                fragment.filePathCallback?.onReceiveValue(null)
            }
        }

        private fun onSettingsResult(it: ActivityResult) {
            // The settings result itself is not read; coming back from that screen only posts
            // RESULT_LOCATION_PERMISSION to the event bus.
            EventBus.getDefault().post(MessageEvent(MessageEventKt.RESULT_LOCATION_PERMISSION, ""))
        }
    }

    private lateinit var url: String
    private var enableRefresh = false
    private var loadingDialog: BaseDialog? = null

    /**
     * Set by each onShowFileChooser call and answered by the camera, album, permission-refusal or
     * cancel paths.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null//相册选择图片成功，回传列表
    /**
     * Target Uri for the camera picture, inserted in openCamera and read in onCameraResult.
     */
    private var photoUri: Uri? = null

    /**
     * Launchers are created as property initializers because registerForActivityResult has to be
     * called before the fragment is created.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCameraResult(this, it)
        }

    private val albumLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(16)) {
            onAlbumResult(this, it)
        }

    init {
        // Registration happens at construction, so events posted before the view exists still
        // reach onMessageEvent.
        EventBus.getDefault().register(this)
    }

    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSettingsResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // A missing argument leaves url empty. It has to be set here because onViewCreated reads
        // it, and onCreate comes first in the lifecycle.
        url = args?.getString(KEY_URL) ?: ""
        enableRefresh = args?.getBoolean(KEY_ENABLE_REFRESH, false) ?: false
    }

    override fun initListener() {}
    override fun initData() {
        viewModel.appVersionLiveData.observe(viewLifecycleOwner) {
            // A null value, or one without an update, shows nothing; observing with
            // viewLifecycleOwner stops delivery once the view is destroyed.
            if (it?.hasUpdate == true) showUpdateDialog(it)
        }
    }

    private fun showUpdateDialog(info: AppVersionInfo) {
        val dialog = BaseDialog(requireActivity())
        val view = DialogAppUpdateBinding.inflate(layoutInflater)
        view.tvDialogMessageTitle.setText(StringIds.dialog_tips_title)
        view.tvDialogMessageMessage.text = "${getString(StringIds.app_version)} ${info.versionName}"
        view.tvDialogMessageCancel.setOnClickListener { dialog.dismiss() }
        view.tvDialogMessageConfirm.setOnClickListener {
            dialog.dismiss()
            // Confirming opens downloadUrl in whichever app handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl)))
        }
        dialog.setContentView(view.root)
        dialog.show()
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.code == MessageEventKt.CLICK_PUSH_NOTICE) {
            dispatchJsAction("pushNotice", messageEvent.msg)
        } else if (messageEvent.code == MessageEventKt.CHECK_APP_VERSION) {
            sendDeviceId(1)
        } else if (messageEvent.code == MessageEventKt.GOTO_SYSTEM_SETTING) {
            openAppSettings(messageEvent.msg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化进度条
        val colorInt = Color.parseColor("#F2AF00")
        val colorDrawable = ColorDrawable(colorInt)
        // Clipping horizontally from the start edge makes the solid color fill from left to right
        // in step with the progress bar's level.
        val clipDrawable = ClipDrawable(colorDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
        binding?.progressBar?.progressDrawable = clipDrawable

        binding?.smartRefreshLayout?.setRefreshHeader(ClassicsHeader(activity))
        binding?.smartRefreshLayout?.setEnableRefresh(enableRefresh)
        binding?.smartRefreshLayout?.setOnRefreshListener(this)

        binding?.webView?.apply {
            // Exposes StJavaScriptInterface to page scripts as the global object StJsBridge. It
            // receives this fragment so that results can come back through it.
            addJavascriptInterface(
                StJavaScriptInterface(requireActivity(), this@WebViewFragment),
                "StJsBridge"
            )
            // Passes this fragment, as a StWebViewCallback, to receive page events such as start,
            // progress and finish.
            registerWebViewCallback(this@WebViewFragment)

            loadUrl(this@WebViewFragment.url)
        }
    }

    override fun onStart() {
        super.onStart()
        //创建按下回退事件监听器
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                LogUtil.debug("@@@@handleOnBackPressed")
                //用回退按钮时，如果页面可回退，则回退上一页，否则退出应用
                if (binding?.webView?.canGoBack() == true) {
                    binding?.webView?.goBack()
                } else {
                    AppExit.onBackPressed(requireActivity())
                }
            }

        }
        // 注册事件监听器
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun sendDeviceId(scene: Int) {
        // The value sent is the app's version code as text (42 becomes "42"), together with the
        // scene. With no context attached, nothing is requested.
        val deviceId = context?.let {
            AppInfoUtils.getVersionCode(it).toString()
        }
        deviceId?.let { viewModel.requestCheckAppVersion(it, scene) }
    }

    private fun openAppSettings(msg: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity?.packageName, null)
    }

    private fun showPhotoChooser() {
        val list = arrayListOf<BotChooseBean>()
        list.add(BotChooseBean(getString(StringIds.take_a_picture), "picture"))
        list.add(BotChooseBean(getString(StringIds.ablum), "album"))
        activity?.let {
            // The item key decides the route: album opens the picker, picture goes through the
            // camera permission check, and cancel ends the request with null.
            val dialog = BottomChooseDialog.Builder(it, list).setOnItemCall { json ->
                when (json) {
                    "album" -> {
                        openAlbum()
                    }

                    "picture" -> {
                        checkCameraPermission()
                    }

                    "cancel" -> {
                        filePathCallback?.onReceiveValue(null)
                    }
                }
            }.build()
            // Dismissing the dialog without a choice also answers the pending request with null.
            dialog.addCancelCallback { filePathCallback?.onReceiveValue(null) }
            dialog.show()
        }
    }

    override fun onPageStarted() {
        binding?.progressBar?.visibility = View.VISIBLE
        // The loading indicator is only shown while the fragment is added to its activity.
        if (isAdded) {
            showLoading()
        }
    }

    override fun onProgressChanged(newProgress: Int) {
        binding?.progressBar?.progress = newProgress
    }

    override fun onPageFinished() {
        binding?.progressBar?.visibility = View.GONE
        // Ends the pull-to-refresh that onRefresh started with its reload.
        binding?.smartRefreshLayout?.finishRefresh()
        if (isAdded) {
            dismissLoading()
        }
    }

    override fun onUpdateTitle(title: String) {}

    override fun onError() {}

    override fun handleCallback(callbackId: String?, data: String?) {
        // Calls without a callback id get no reply.
        if (!callbackId.isNullOrEmpty()) {
            // JavaScript interface methods run on a background thread, while evaluateJavascript
            // must run on the WebView's thread, hence the post.
            binding?.webView?.post {
                runJsCallback(data, callbackId, this@WebViewFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        loadingDialog?.dismiss()
    }

    private fun openCamera() {
        val intentCapture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val values = ContentValues()
        // An empty MediaStore image entry gives the camera a place to write. If the insert fails
        // or the fragment is detached, photoUri stays null and onCameraResult answers with null.
        photoUri =
            activity?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        LogUtil.info("photoUri:${photoUri?.authority},photoUri:${photoUri?.path}")
        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        cameraLauncher.launch(intentCapture)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        binding?.webView?.reload()
    }

    private fun checkCameraPermission() {
        activity?.let {
            val permission = RxPermissions(it)
            // A granted permission opens the camera; a refusal shows a toast and ends the pending
            // request with null.
            permission.request(Manifest.permission.CAMERA).subscribe { b ->
                if (b) {
                    openCamera()
                } else {
                    TipsToast.showStringRes(StringIds.default_agree_permission)
                    filePathCallback?.onReceiveValue(null)
                }
            }
        }

    }

    private fun openAlbum() {
        albumLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // Each request replaces the stored callback, which the path chosen in showPhotoChooser
        // then answers.
        this.filePathCallback = filePathCallback
        showPhotoChooser()
    }

    fun dispatchJsAction(actionName: String, json: String) {
        // Posting keeps the evaluation on the WebView's thread, whichever thread dispatches the
        // action.
        binding?.webView?.post {
            runJsAction(actionName, json, this)
        }
    }
}
