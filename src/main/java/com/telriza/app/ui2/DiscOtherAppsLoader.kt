/*
 * Fetches the Android app recommendations with retry and replaces the caller's list only when the
 * call succeeds with a non-null list.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.AppRecommendItemDto
import com.telriza.app.luopanapi.LuopanRepository

suspend fun DiscOtherAppsLoader(items: MutableList<AppRecommendItemDto>) {
    val repo = LuopanRepository()
    val r = repo.callWithRetry { recommendApps(platform = "android") }
    if (r.isSuccess) r.getOrNull()?.list?.let {
        items.clear()
        items.addAll(it)
    }
}
