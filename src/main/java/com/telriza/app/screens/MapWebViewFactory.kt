/*
 * Builds the WebView that hosts the bundled map page. It enables JavaScript and DOM storage and
 * exposes jsBridge to page scripts. Its page-load client is handed the shared page index, page
 * count and WebView holder states.
 */
package com.telriza.app.screens

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class MapWebViewFactory(
    val jsBridge: JsBridge,
    val pageIndexState: MutableState<Int?>,
    val pageCountState: MutableState<Int>,
    val webStateHolder: MutableState<WebView?>,
) : (Context) -> WebView {

    override fun invoke(ctx: Context): WebView = WebView(ctx).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Blocks http resources on the page.
        settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Page scripts reach the bridge through the global name "Android".
        addJavascriptInterface(jsBridge, "Android")
        webViewClient = PageLoadClient(pageIndexState, pageCountState, webStateHolder)
        webChromeClient = ChromeClient()
        loadUrl("file:///android_asset/map-webview/index.html")
    }
}
