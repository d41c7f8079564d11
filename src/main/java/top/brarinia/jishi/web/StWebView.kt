/*
 * A WebView subclass that fills the command registry and applies shared settings in each
 * constructor. registerWebViewCallback then attaches both a page-loading client and a chrome
 * client that report to the same callback object.
 */
package top.brarinia.jishi.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import top.brarinia.jishi.web.command.CommandManager

@SuppressLint("SetJavaScriptEnabled")
class StWebView : WebView {

    constructor(context: Context ) : super(context, null) {
        // This runs for every new view, but CommandManager keeps the first command stored under
        // each name, so repeat calls only add names not yet present.
        CommandManager.registerCommands()
        StWebViewSettings.initSettings(this) // Set WebView settings
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        CommandManager.registerCommands()
        StWebViewSettings.initSettings(this) // Set WebView settings
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        CommandManager.registerCommands()
        StWebViewSettings.initSettings(this) // Set WebView settings
    }

    fun registerWebViewCallback(
        callback: StWebViewCallback
    ) {
        this.webViewClient = StWebViewClient(callback)
        this.webChromeClient = StWebChromeClient(callback)
    }
}
