package top.brarinia.jishi.web

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The settings every StWebView gets: JavaScript and DOM storage on (the page talks to the app
 * through the StJsBridge interface and keeps its own storage), pages fitted to the screen,
 * file access for chosen pictures, mixed content allowed, default caching, no zoom.
 */
object StWebViewSettings {
    @SuppressLint("SetJavaScriptEnabled")
    fun initSettings(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = true
            allowContentAccess = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            textZoom = 100
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            mediaPlaybackRequiresUserGesture = false
            defaultTextEncodingName = "UTF-8"
        }
    }
}
