/*
 * Creates a WebView with JavaScript and DOM storage turned on. It attaches a PayWebViewClient
 * built from the stored bridge, error state, repository and context, then loads the url.
 */
package com.telriza.app.shop

import android.content.Context
import android.webkit.WebView

internal class WebViewFactory(
    private val url: String,
    private val bridge: Z4.c_2,
    private val errorState: androidx.compose.runtime.MutableState<Boolean>,
    private val luopanApi: com.telriza.app.luopanapi.LuopanRepository,
    private val context: Context,
    private val repository: com.telriza.app.ui2.NavigationActions
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        val webView = WebView(context)
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // Two contexts reach the client: the one passed to invoke, which also built the view, and
        // the one stored at construction, passed as context2.
        webView.webViewClient = PayWebViewClient(
            context = context,
            bridge = bridge,
            errorState = errorState,
            luopanApi = luopanApi,
            context2 = this.context,
            repository = repository
        )
        webView.loadUrl(url)
        return webView
    }
}
