/*
 * Maps one argument to a result picked by the constructor's integer; each branch casts the
 * argument to its expected type, so a mismatched argument fails at the cast.
 */
package com.telriza.app.rtk.session

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import almanac.DouShouZhu
import com.telriza.app.luopanapi.RecordDto
import com.telriza.app.shop.MallOrder
import com.telriza.app.ui.DeviceItem
import com.telriza.app.screens.cleanShenweiName
import com.telriza.app.screens.isShenWei

/**
 * Shared function object; [kind] selects which mapping is applied to the argument.
 */
internal class DispatchFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> run {
            val current = p1 as LinkState
            // Returns a copy with proxyCloses raised by one; the GGA loop dispatches this after a
            // forced reconnect.
            current.copy(proxyCloses = current.proxyCloses + 1)
        }
        1 -> run {
            val it = p1 as MallOrder
            it.orderType + ""
        }
        2 -> run {
            val ctx = p1 as Context
            WebView(ctx).apply {
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
            }
        }
        3 -> run {
            val it = p1 as DeviceItem
            it.name
        }
        4 -> run {
            val it = p1 as RecordDto
            // Other types keep the text before the first @, so "rtk@a" gives "rtk"; a type with no
            // @ is returned whole.
            if (isShenWei(it.type)) cleanShenweiName(it.type) else it.type.substringBefore("@", it.type)
        }
        else -> run {
            // Selectors outside 0–4 land here; a null argument gives an empty string.
            val it = p1 as DouShouZhu?
            it?.fanhuaChangsheng ?: ""
        }
    }
}
