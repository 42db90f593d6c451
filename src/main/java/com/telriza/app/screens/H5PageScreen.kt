/*
 * H5 网页 (H5_PAGE): the page whose address and title the caller left in ShareState (the legal
 * pages, shared links), shown in a WebView. Back walks the page's own history before leaving.
 */
package com.telriza.app.screens

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun H5PageScreen(nav: NavActions) {
    // The address and the header title are read from ShareState once, when the screen enters
    // composition, so a later change there does not reload the page.
    val url = remember { ShareState.getShareUrl() }
    val title = remember { ShareState.getShareTitle() }
    // The title the loaded page reports through the chrome client, shown in the header only when
    // the caller left the title blank.
    var pageTitle by remember { mutableStateOf("") }
    var loading by remember { mutableStateOf(true) }
    var webView by remember { mutableStateOf<WebView?>(null) }
    // Back first steps through the WebView's own history and leaves the screen only when there is
    // no history or no view yet; the header arrow and system back share it.
    val back: () -> Unit = {
        val w = webView
        if (w != null && w.canGoBack()) w.goBack() else nav.pop()
    }
    BackHandler(onBack = back)
    // Destroys the WebView when the screen leaves composition, so the view does not outlive the
    // page.
    DisposableEffect(Unit) { onDispose { webView?.destroy() } }

    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        PageHeader(title.ifBlank { pageTitle }, onBack = back, trailing = null)
        // A blank address shows a message in place of the page, and the early return skips both
        // the progress bar and the WebView.
        if (url.isBlank()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("页面地址为空", color = AppPalette.textSecondary, fontSize = 15.sp)
            }
            return@Column
        }
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth().height(2.dp), color = AppPalette.brand)
        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        // The load callbacks drive the 2dp progress bar, which is shown from the
                        // start of a page load until it finishes, including for each link followed
                        // inside the page.
                        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) { loading = true }
                        override fun onPageFinished(view: WebView, url: String?) { loading = false }
                    }
                    webChromeClient = object : WebChromeClient() {
                        override fun onReceivedTitle(view: WebView, t: String?) { pageTitle = t ?: "" }
                    }
                    loadUrl(url)
                    // Kept in state so the back action and the dispose step can reach the view the
                    // factory created.
                    webView = this
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
