/*
 * Intercepts navigation inside the cashier WebView. A URL containing /pay/done starts
 * confirmPayment unless the shared checking flag shows one already running. URLs with one fixed
 * host prefix are reloaded with a Referer header, non-HTTP schemes are handed to external apps,
 * and plain web URLs load normally.
 */
package com.telriza.app.shop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PaymentWebViewClient(
    private val appContext: Context,
    private val scope: CoroutineScope,
    private val checking: MutableState<Boolean>,
    private val repo: LuopanRepository,
    private val context: Context,
    private val nav: NavActions,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // This check comes first, so a completion URL is caught even if it also matches a later
        // rule. Returning true keeps the WebView from loading it.
        if (url.contains("/pay/done")) {
            if (!checking.value) {
                checking.value = true
                scope.launch { confirmPayment(repo, context, false, nav, checking) }
            }
            return true
        }
        if (url.startsWith("https://wx.tenpay.com")) {
            view.loadUrl(url, mapOf("Referer" to "https://www.merchant.example"))
            return true
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Clearing component and selector, with the BROWSABLE category, leaves resolution
                // to browsable activities. NEW_TASK lets startActivity work from a non-Activity
                // context.
                intent.component = null
                intent.selector = null
                appContext.startActivity(intent)
            } catch (e: Exception) {
                showToast(appContext, "未安装对应支付客户端")
            }
            return true
        }
        return false
    }
}
