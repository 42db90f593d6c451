/*
 * Implements a one-argument function whose three constructor values change meaning with kind.
 * Callers must pass types that match the chosen branch, or the casts in invoke throw
 * ClassCastException. Both branches return their result typed as Any.
 */
package com.telriza.app.help

import com.telriza.app.screens.WebPage

/**
 * kind 为 0 时向 LazyRow 添加缩略图项；否则创建启用 JS 与 JS bridge、加载本地页面的 WebView。
 */
class HelpWebLambda(val state: Any, val extraTwo: Any, val extra: Any, val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        // The item count comes from the size of the state list; with a null key, Compose keys each
        // item by its position.
        0 -> run { (p1 as androidx.compose.foundation.lazy.LazyListScope).items(count = (state as List<*>).size, key = null, contentType = ItemKeyFunction(state), itemContent = ThumbnailItemContent(state, extraTwo as g0.b_2, extra as X4.c_2)) }
        else -> run { android.webkit.WebView(p1 as android.content.Context).also { wv ->
                wv.settings.javaScriptEnabled = true
                wv.settings.domStorageEnabled = true
                wv.settings.allowFileAccess = true
                // Page scripts reach the bridge object through the global name Android.
                wv.addJavascriptInterface(state as JsBridge, "Android")
                wv.webViewClient = WebPage.PageClient(extraTwo as androidx.compose.runtime.MutableState<Any?>, extra as androidx.compose.runtime.MutableState<Any?>)
                wv.webChromeClient = WebPage.PageChromeClient()
                wv.loadUrl("file:///android_asset/liji/index.html")
            } }
    }
}
