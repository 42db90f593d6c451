/*
 * Loads the points of a chosen building into pts by passing the repository, loading flag, project
 * and building to loadBuildingPoints.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project

/** v4 打点页：选中建筑后加载该建筑的点位。 */
private suspend fun pickBuilding(
    repo: LuopanRepository,
    ptsLoading: MutableState<Boolean>,
    pts: MutableState<List<PickPoint>>,
    project: Project,
    b: BuildingDto,
) {
    loadBuildingPoints(repo, ptsLoading, pts, project, b)
}
