/*
 * Process-wide mutable holder for the target project and building ids and names plus two state
 * strings.
 */
package com.telriza.app.tfdm

// 跨界面“目标定位”的进程内内存状态。
object TargetState {
    var targetBuildingId: Long = 0
    var targetProjectId: Long = 0
    var targetProjectName: String = ""
    var targetBuildingName: String = ""

    var restoreState: String? = null
    var pendingSaveState: String = ""

    /**
     * Restores every field to its initial value.
     */
    fun reset() {
        targetBuildingId = 0
        targetProjectId = 0
        targetProjectName = ""
        targetBuildingName = ""
        restoreState = null
        pendingSaveState = ""
    }
}
