/*
 * Deletes the currently selected project with retry. Only on success are the shared id and name
 * cleared and the page popped, so a failure leaves everything unchanged.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.NavController

private suspend fun ResetSelectionAction(
    repo: LuopanRepository,
    nav: NavController
) {
    val id = AddBuildingState.currentId
    val r = repo.callWithRetry { com.telriza.app.luopanapi.deleteProject(id) }
    if (r.isSuccess) {
        AddBuildingState.currentId = 0L; AddBuildingState.currentName = ""
        nav.pop()
    }
}
