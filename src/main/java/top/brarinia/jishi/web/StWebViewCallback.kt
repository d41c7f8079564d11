package top.brarinia.jishi.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * What StWebViewClient and StWebChromeClient report to the screen that shows the web view.
 */
interface StWebViewCallback {
    fun onPageStarted()

    fun onPageFinished()

    fun onProgressChanged(newProgress: Int)

    fun onUpdateTitle(title: String)

    fun onError()

    /**
     * The page asked for files; [filePathCallback] must later get the chosen URIs, or null when
     * the choice is cancelled.
     */
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    )
}
