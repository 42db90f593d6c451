/*
 * Selects project p, makes its first building current, fills FormStateHolder according to kind,
 * then swaps the current page for the matching parameter page.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.BuildingListCoroutine
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project

suspend fun SaveProjectLambda(
    p: Project,
    repo: LuopanRepository,
    kind: String,
    nav: NavController
) {
    AddBuildingState.selectProject(p)

    val buildingResult =
        repo.callWithRetry(BuildingListCoroutine(repo, p.id))

    // A null or empty list leaves the current building id and category as they were.
    val list =
        buildingResult.data as List<BuildingDto>?

    list?.firstOrNull()?.let { b ->
        AddBuildingState.currentBuildingId = b.id
        AddBuildingState.currentBuildingCategory = b.category
    }

    // Only this branch sets addKind; the other branch leaves it as it was.
    if (kind == "坐向") {

        FormStateHolder.addKind = "坐向"
        FormStateHolder.addType = "屋向"
        FormStateHolder.xiangLabel = "屋向"

        // Popping before pushing replaces this page instead of stacking the new one on top of it.
        nav.history.pop()
        nav.router.push(AppPage.D_ADDXIANG_PARAM)

    } else {

        FormStateHolder.xiangLabel = "屋向"

        FormStateHolder.addType =
            flattenSittingNames(
                "屋向"
            ).first()

        FormStateHolder.fangDirectSave = false

        nav.history.pop()
        nav.router.push(AppPage.D_ADDPARAM)

    }
}
