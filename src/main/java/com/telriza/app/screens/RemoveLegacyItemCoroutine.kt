/*
 * Hides a legacy case through the API, then drops every item with that id from the shared
 * legacyItems state, so the list updates whether or not the call succeeds.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.legacy.LegacyCaseDto
import com.telriza.app.luopanapi.LuopanServices
import kotlinx.coroutines.CoroutineScope

internal class RemoveLegacyItemCoroutine(
    private val cid: String,
    private val legacyItems: MutableState<List<LegacyCaseDto>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // 接口调用失败时也照样从本地列表移除
        runCatching { LuopanServices.api.hideLegacyCase(cid) }
        legacyItems.value = legacyItems.value.filterNot { it.id == cid }
    }
}
