/*
 * Creates a project after an optional tier quota check, then stores it as the current selection
 * and pops this page before pushing the detail page. The caller's saving flag is cleared on both
 * return paths, and limitHit or saveError reports the failure.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MembershipManager

private suspend fun newProjectSaveJob(
    repo: LuopanRepository,
    effCat: String,
    effSub: String,
    nav: NavActions,
    saving: MutableState<Boolean>,
    limitHit: MutableState<Boolean>,
    projName: MutableState<String>,
    projNote: MutableState<String>,
    projLat: MutableState<Double?>,
    projLon: MutableState<Double?>,
    saveError: MutableState<String>,
) {
    val limit = MembershipManager.tierLimit
    // The check is skipped until status is loaded or when tierLimit is negative; e.g. with limit
    // 3, three existing projects stop the save and two let it proceed.
    if (MembershipManager.isLoaded && limit >= 0) {
        // Null data counts as zero existing projects, so the save goes ahead.
        val existing = repo.fetchDefault().data
        // 已有数量达到上限时停止保存
        if ((existing?.size ?: 0) >= limit) {
            saving.value = false
            limitHit.value = true
            return
        }
    }

    val result = repo.callWithRetry {
        createProject(
            name = projName.value.trim(),
            category = effCat,
            subCategory = effSub,
            remark = projNote.value.trim().takeIf { it.isNotBlank() },
            latitude = projLat.value,
            longitude = projLon.value,
        )
    }
    saving.value = false
    if (result.isSuccess) {
        // A success without an id leaves 0L as the current id.
        val createdId = result.data?.id ?: 0L
        CurrentSelection.currentId = createdId
        CurrentSelection.currentName = projName.value.trim()
        CurrentSelection.currentCategory = effCat
        CurrentSelection.currentSubCategory = effSub
        nav.pop()
        nav.push(PageId.F4_DETAIL)
    } else {
        saveError.value = result.message ?: "保存失败"
    }
}
