/*
 * Process-wide holder for the selected project and building, changed only through setSelection and
 * clear.
 */
package com.telriza.app.ui2

object BuildingContext {
    var projectId: Long = 0
        private set
    var buildingId: Long = 0
        private set
    var buildingName: String = ""
        private set
    var fromBuilding: Boolean = false
        private set

    fun setSelection(projectId: Long, buildingId: Long, buildingName: String) {
        // fromBuilding is true only when both ids are positive, but the ids and name are stored
        // either way: setSelection(0, 5, "A") keeps buildingId 5 with fromBuilding false.
        fromBuilding = projectId > 0L && buildingId > 0L
        this.projectId = projectId
        this.buildingId = buildingId
        this.buildingName = buildingName
    }

    fun clear() {
        fromBuilding = false
        projectId = 0
        buildingId = 0
        buildingName = ""
    }
}
