package com.telriza.app.screens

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
    // Only the first building is used. If there is none, the building id and category from the
    // previous selection stay in place.
    val br = repo.fetchProject(p.id).data?.firstOrNull()
    if (br != null) {
        CurrentSelection.currentBuildingId = br.id
        CurrentSelection.currentBuildingCategory = br.category
    }
    if (paramKind == "坐向") {
        DraftFormState.addKind = "坐向"
        DraftFormState.addType = "屋向"
        DraftFormState.xiangLabel = "屋向"
        // The current page is popped before the push, so the new page replaces it rather than
        // stacking on top.
        nav.pop()
        nav.push(PageId.D_ADDXIANG_PARAM)
    } else {
        DraftFormState.xiangLabel = "屋向"
        DraftFormState.addType = flattenPeaks("屋向").first()
        DraftFormState.fangDirectSave = false
        nav.pop()
        nav.push(PageId.D_ADDPARAM)
    }
}
