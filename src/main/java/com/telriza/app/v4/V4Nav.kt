/*
 * The navigation the v4 screens take: the PageId graph's NavActions, with the names those screens
 * call it by.
 */
package com.telriza.app.v4

import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.Project
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId

typealias V4Nav = NavActions

val NavActions.isLoggedIn: Boolean get() = loggedIn
val NavActions.onBack: () -> Unit get() = pop
fun NavActions.back() = pop()
fun NavActions.openLogin() = requestLogin()

/** A building of the current project opens the project detail with that building picked. */
fun NavActions.openBuilding(building: BuildingDto) {
    AddBuildingState.currentBuildingId = building.id
    AddBuildingState.currentBuildingCategory = building.category
    push(PageId.F4_DETAIL)
}

fun NavActions.openNewBuilding() {
    com.telriza.app.luopanapi.PrefillProject.setPrefillProjectId(AddBuildingState.currentId)
    push(PageId.NEW_BUILDING)
}

/** The project's lessons (课) and its charts (排盘案例). */
fun NavActions.openClassRecords(project: Project?) {
    project?.let { ScopeStore.setProject(it.name, it.id) }
    push(PageId.RIKE_LIST)
}

fun NavActions.openCaseRecords(project: Project?) {
    project?.let { ScopeStore.setProject(it.name, it.id) }
    push(PageId.PAIPAN_LIST)
}
