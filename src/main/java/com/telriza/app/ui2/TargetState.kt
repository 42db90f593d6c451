/*
 * Holds the target building and project ids and names, plus restore and pending-save strings, as
 * process-wide mutable fields. reset() returns them all to their starting values.
 */
package com.telriza.app.ui2

/** 目标楼栋、目标项目以及恢复态/待保存态的共享存储。 */
object TargetState {
    var targetBuildingId: Long = 0L
    var targetProjectId: Long = 0L
    var targetProjectName: String = ""
    var targetBuildingName: String = ""
    var restoreState: String? = null
    var pendingSaveState: String = ""

    /**
     * Ids go back to 0, names and pendingSaveState to empty, and restoreState to null.
     */
    fun reset() {
        targetBuildingId = 0L
        targetProjectId = 0L
        targetProjectName = ""
        targetBuildingName = ""
        restoreState = null
        pendingSaveState = ""
    }
}
