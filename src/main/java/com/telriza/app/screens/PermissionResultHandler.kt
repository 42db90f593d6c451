/*
 * Builds the callback for a multi-permission request. Every entry is logged first, and then
 * scanning starts or a toast explains why it cannot.
 */
package com.telriza.app.screens

import android.content.Context
import com.telriza.app.track.Track
import com.telriza.app.ui.RtkViewModel

/** 处理权限请求结果：逐项埋点，全部授予时开始扫描，否则提示。 */
fun RtkViewModel.permissionResultHandler(
    userInitiated: Boolean,
    context: Context
): (Map<String, Boolean>) -> Unit {
    return { result ->
        result.forEach { (key, granted) ->
            Track.track("permission_result", mapOf("perm" to key.substringAfterLast('.'), "granted" to granted))
        }
        // An empty result map counts as granted and starts the scan; a single denial shows the
        // toast instead.
        if (result.isEmpty() || result.values.all { it }) RtkViewModel.startScan(this, userInitiated)
        else Dialogs.showToast(context, "需要蓝牙/定位权限才能扫描附近设备")
    }
}
