/*
 * A one-argument function object, so it fits any (Any?) -> Any? slot.
 */
package com.telriza.app.qingnang

import android.webkit.WebView

/**
 * mode 0：判断书的 id 是否等于 key 的谓词；
 * 其他 mode：让 WebView 加载 key 指向的地址。
 */
class QingNangCallback(
    @JvmField val key: String,
    @JvmField val mode: Int,
) : ((Any?) -> Any?) {
    /**
     * Mode 0 returns a Boolean, and other modes return loadUrl's result.
     */
    override fun invoke(arg: Any?): Any? =
        if (mode == 0) (arg as Book).id == key
        else (arg as WebView).loadUrl(key)
}
