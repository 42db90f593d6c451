package com.telriza.app.screens

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * Loads of the map page: a failed load of the page itself leaves its error code in [errorState]
 * (null while the page loads or once it has loaded); each finished load counts up [loadsState]
 * and publishes the WebView in [webState], so the screen can hand the page its data.
 */
class PageLoadClient(
    private val errorState: MutableState<Int?>,
    private val loadsState: MutableState<Int>,
    private val webState: MutableState<WebView?>,
) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        errorState.value = null
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) errorState.value = error.errorCode
    }

    override fun onPageFinished(view: WebView, url: String?) {
        webState.value = view
        loadsState.value = loadsState.value + 1
    }
}
