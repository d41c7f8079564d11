package top.brarinia.jishi.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import app.res.ColorIds
import top.brarinia.jishi.base.BaseDatabindActivity
import top.brarinia.jishi.databinding.ActivityThirdWebviewBinding

// A plain page (the privacy policy and user agreement) in a WebView under a title bar. The caller
// passes the address in web_url_key and the title in web_title_key.
class ThirdWebViewActivity : BaseDatabindActivity<ActivityThirdWebviewBinding>() {

    companion object {
        const val KEY_URL = "web_url_key"
        const val KEY_TITLE = "web_title_key"
    }

    override fun getStatusBarColor() = ColorIds.white

    @SuppressLint("SetJavaScriptEnabled")
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        binding.titleBar.setMiddleText(intent.getStringExtra(KEY_TITLE).orEmpty())
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Links followed inside the page stay in this WebView.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
            }
        }
        // Back goes back in the page's history first, then closes the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    override fun initData() {
        val url = intent.getStringExtra(KEY_URL)
        if (!url.isNullOrEmpty()) {
            binding.webView.loadUrl(url)
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
