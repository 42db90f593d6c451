/*
 * Loads up to 100 older cases in one request and keeps no error state; an exception or an
 * unsuccessful response leaves the previous list untouched and only clears the loading flag.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.legacy.LegacyCase
import com.telriza.app.luopanapi.LuopanServices

/**
 * 加载旧版历史案例列表；失败时保持原列表不变。
 */
suspend fun LegacyLoadEffect(
    legacyLoading: MutableState<Boolean>,
    legacyItems: MutableState<List<LegacyCase>>,
) {
    legacyLoading.value = true
    // runCatching turns any exception from the request into a failure that is silently ignored.
    runCatching { LuopanServices.getApi().listLegacyCases(1, 100) }.onSuccess { resp ->
        if (resp.isSuccess) {
            legacyItems.value = resp.data?.records.orEmpty()
        }
    }
    legacyLoading.value = false
}
