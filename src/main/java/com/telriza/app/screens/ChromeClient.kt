package com.telriza.app.screens

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

/**
 * The map page's chrome: its 使用当前位置 asks the browser for the device's position, which a
 * WebView refuses unless its chrome client answers; the app holds the location permission, so it
 * is granted (not remembered).
 */
class ChromeClient : WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        callback.invoke(origin, true, false)
    }
}
