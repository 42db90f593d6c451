/*
 * Fetches the "android" recommendation list with retries and replaces the given list's contents
 * with it.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.AppRecommendCall
import com.telriza.app.luopanapi.AppRecommendItemDto
import com.telriza.app.luopanapi.AppRecommendListDto
import com.telriza.app.luopanapi.LuopanRepository

suspend fun LoadDiscoverItemsSuspend(items: MutableList<AppRecommendItemDto>) {
    val repo = LuopanRepository()
    val r = repo.callWithRetry(AppRecommendCall(repo, "android"))
    // On failure or a null list, items keeps its old contents.
    if (r.isSuccess) { (r.data as AppRecommendListDto?)?.list?.let { items.clear(); items.addAll(it) } }
}
