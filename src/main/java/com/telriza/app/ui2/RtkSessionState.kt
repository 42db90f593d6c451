/*
 * Holds shared session data in one process-wide object. The point list, heightInput and importTick
 * are Compose snapshot state, so composition that reads them updates on change; the plain vars are
 * not observed.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.SurveyDto
import survey.SurveyPoint

object RtkSessionState {
    val points = SnapshotStateList<SurveyPoint>()

    internal var heightInput by mutableStateOf("")

    internal var importTick by mutableIntStateOf(0)

    var rtkProjectId = 0L
    var rtkProjectName = ""
    var rtkBuildingId = 0L
    var rtkBuildingName = ""

    var rtkRecordsKind = "measure"

    /** 待保存目标工程 */
    var saveTargetProjectId = 0L
    var saveTargetProjectName = ""
    var saveTargetBuildingId = 0L
    var saveTargetBuildingName = ""

    var detail: SurveyDto? = null

    /** 导航目标点位置 */
    var navTargetLat = 0.0
    var navTargetLon = 0.0
    var navTargetName = ""

    /**
     * Clears only the points, height input and save target; the project, building, navigation
     * target, detail and importTick keep their values.
     */
    fun reset() {
        points.clear()
        heightInput = ""
        clearSaveTarget()
    }

    fun clearSaveTarget() {
        saveTargetProjectId = 0L
        saveTargetProjectName = ""
        saveTargetBuildingId = 0L
        saveTargetBuildingName = ""
    }
}
