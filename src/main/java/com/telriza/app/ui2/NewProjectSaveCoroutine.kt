/*
 * Saves a new project after checking the member's project quota. The create request is sent with
 * retry, and `saving` is cleared on every path that returns normally. On success the new project's
 * id, name and categories go into `AddBuildingState`, and the navigation moves to the detail page.
 * On failure the message goes into `saveError`.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.CreateProjectRequest
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberGate
import com.telriza.app.track.Track

internal suspend fun newProjectSave(
    repo: LuopanRepository,
    effCat: String,
    effSub: String,
    nav: NavigationActions,
    saving: MutableState<Boolean>,
    limitHit: MutableState<Boolean>,
    projName: MutableState<String>,
    projNote: MutableState<String>,
    projLat: MutableState<Double?>,
    projLon: MutableState<Double?>,
    saveError: MutableState<String>,
) {
    val limit = MemberGate.projectLimit()
    // The quota applies only to members with a non-negative limit. For example, with a limit of 3
    // and 3 listed projects, `limitHit` is set and no request is sent.
    if (MemberGate.isMember() && limit >= 0) {
        val list = repo.listAll().data()
        // A null listing counts as zero projects, so a failed listing does not block creation.
        val count = list?.size ?: 0
        if (count >= limit) {
            saving.value = false
            limitHit.value = true
            return
        }
    }

    val result = repo.callWithRetry(
        CreateProjectRequest(
            repo = repo,
            projectId = null,
            category = effCat,
            subCategory = effSub,
            projectName = projName.value.trim(),
            note = projNote.value.trim().ifEmpty { null },
            latitude = projLat.value,
            longitude = projLon.value,
        )
    )
    saving.value = false

    if (result.isSuccess()) {
        // 跟踪埋点：项目创建
        Track.track("project_create", mapOf("from" to "new_project"))
        // A missing id is stored as 0L.
        val projectId = result.data()?.id() ?: 0L
        AddBuildingState.currentId = projectId
        AddBuildingState.currentName = projName.value.trim()
        AddBuildingState.currentCategory = effCat
        AddBuildingState.currentSubCategory = effSub
        // Pop comes before push, so the detail page replaces the current page instead of stacking
        // on it.
        nav.pop.invoke()
        nav.push.invoke(AppPage.F4_DETAIL)
    } else {
        saveError.value = result.errorMessage() ?: "保存失败"
    }
}
