/*
 * Relays title, load progress and file-chooser events from the WebView's chrome client to one
 * StWebViewCallback.
 */
package top.brarinia.jishi.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class StWebChromeClient(
    private val callback: StWebViewCallback,
) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Null titles are skipped, so the callback only receives non-null text.
        title?.let {
            callback.onUpdateTitle(it)
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        callback.onProgressChanged(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        callback.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        // Returning true tells WebView the chooser is handled here, so the callback has to answer
        // filePathCallback itself.
        return true
    }
}
