/*
 * Loads the first page of up to 50 records and writes the result into the three states owned by
 * LiqiCaseScreen.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.CaseRepository
import com.telriza.app.liqi.LiqiRecord

/** 加载理气案例列表，并更新加载、错误与列表状态。 */
suspend fun LiqiLoadEffect(
    repo: CaseRepository,
    liqiLoading: MutableState<Boolean>,
    liqiError: MutableState<String?>,
    liqiItems: MutableState<List<LiqiRecord>>,
) {
    liqiLoading.value = true
    liqiError.value = null
    // There are three outcomes: a successful response replaces the list, with a null data or items
    // giving an empty list; an unsuccessful one keeps the list and sets the server message or a
    // fallback; a failed call sets a network message.
    repo.fetchCases(1, 50).onSuccess { resp ->
        if (resp.isSuccess) {
            liqiItems.value = resp.data?.items.orEmpty()
        } else {
            val message = resp.message
            liqiError.value = if (message.isBlank()) "加载失败" else message
        }
    }.onFailure { liqiError.value = "网络异常，请稍后重试" }
    // Reached on every path of the Result chain, so the spinner always stops whether the request
    // succeeded or failed.
    liqiLoading.value = false
}
