/*
 * Hides a legacy case on the server, ignoring any failure, then removes every list entry whose id
 * equals cid.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.legacy.LegacyCase
import com.telriza.app.luopanapi.LuopanServices

suspend fun deleteLegacyCase(cid: String, legacyItems: MutableState<List<LegacyCase>>) {
    // 调用接口隐藏云档(失败忽略), 再从列表移除
    try { LuopanServices.getApi().hideLegacyCase(cid) } catch (_: Throwable) {}
    legacyItems.value = legacyItems.value.filterNot { it.id == cid }
}
