/*
 * Builds the map WebView with JavaScript and DOM storage on and mixed content blocked, exposes
 * jsBridge to page scripts as "Android", passes the loading, error and URL states to the page
 * client, and loads the bundled asset page.
 */
package com.telriza.app.ui2

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewFactory(
    private val jsBridge: JsBridge,
    private val pageLoading: MutableState<Boolean>,
    private val pageError: MutableState<String?>,
    private val currentUrl: MutableState<String>,
) : (Context) -> WebView {
    override fun invoke(c: Context): WebView {
        val webView = WebView(c)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.addJavascriptInterface(jsBridge, "Android")
        webView.webViewClient = PickPointWebViewClient(pageLoading, pageError, currentUrl)
        webView.webChromeClient = PickPointWebChromeClient()
        // Loaded last, so the bridge and clients are in place before the page starts running.
        webView.loadUrl("file:///android_asset/map-webview/index.html")
        return webView
    }
}
