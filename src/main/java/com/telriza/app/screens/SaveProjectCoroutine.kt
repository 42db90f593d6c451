/*
 * Handles two project flows. The first marks a project as current, copies its first building into
 * CurrentSelection and opens a parameter page. The second saves the current project's category,
 * subcategory and name, then updates the shared selection.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.ProjectSaveSuspend
import com.telriza.app.ui2.FormStateHolder as DraftFormState
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto

private suspend fun saveProjectCoroutine(
    p: ProjectDto,
    repo: LuopanRepository,
    paramKind: String,
    nav: NavActions,
) {
    CurrentSelection.selectProject(p)
    // Only the first building is used; with no buildings the previous building id and category
    // stay set.
    val br = repo.fetchProject(p.id).data?.firstOrNull()
    if (br != null) {
        CurrentSelection.currentBuildingId = br.id
        CurrentSelection.currentBuildingCategory = br.category
    }
    // Draft fields are set before the push so the new page finds them. The pop followed by the
    // push swaps out the current page.
    if (paramKind == "坐向") {
        DraftFormState.addKind = "坐向"
        DraftFormState.addType = "屋向"
        DraftFormState.xiangLabel = "屋向"
        nav.pop()
        nav.push(PageId.D_ADDXIANG_PARAM)
    } else {
        DraftFormState.xiangLabel = "屋向"
        // first() throws if flattenPeaks returns an empty list.
        DraftFormState.addType = flattenPeaks("屋向").first()
        DraftFormState.fangDirectSave = false
        nav.pop()
        nav.push(PageId.D_ADDPARAM)
    }
}

internal suspend fun saveProjectCoroutine(repo: LuopanRepository, cat: String, sub: String, name: String, ctx: Context, project: MutableState<ProjectDto?>, showEdit: MutableState<Boolean>, reloadKey: MutableIntState) {
    // The project's note, lat and lon pass through unchanged, or as null when no project is
    // loaded.
    val r = repo.callWithRetry(ProjectSaveSuspend(repo, CurrentSelection.currentId, cat, sub, name, project.value?.note, project.value?.lat, project.value?.lon))
    if (r.isSuccess()) {
        CurrentSelection.currentName = name
        CurrentSelection.currentCategory = cat
        CurrentSelection.currentSubCategory = sub
        showEdit.value = false
        reloadKey.intValue = reloadKey.intValue + 1
    } else {
        // With no message the toast falls back to "保存失败".
        Toast.makeText(ctx, r.message ?: "保存失败", Toast.LENGTH_SHORT).show()
    }
}
