/*
 * Forwards page-start, page-finish and load-error events from WebView to StWebViewCallback,
 * dropping the URL, request and error details.
 */
package top.brarinia.jishi.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class StWebViewClient(
    private val callback: StWebViewCallback) : WebViewClient() {

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // WebView calls this for failing subresources too, not only the main page, so onError can
        // fire several times in one load.
        callback.onError()
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        callback.onPageFinished()
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        callback.onPageStarted()
    }
}
