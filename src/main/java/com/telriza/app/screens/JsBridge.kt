package com.telriza.app.screens

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The `Android` object of the bundled map page (map-webview/index.html): the page calls
 * `Android.postMessage(json)`. WebView calls it on its own thread, so each message is handed to
 * [onMessage] on the main thread.
 */
class JsBridge(private val onMessage: (String) -> Unit) {
    private val main = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(json: String) {
        main.post { onMessage(json) }
    }
}
