/*
 * Plain mutable fields shared across pages, reset together through clear().
 */
package com.telriza.app.screens

// 进程内单例：暂存目标项目 / 建筑、恢复状态与待保存状态，供跨页面使用。
object TransferState {
    var targetBuildingId: Long = 0
    var targetProjectId: Long = 0
    var targetProjectName: String = ""
    var targetBuildingName: String = ""
    var restoreState: String? = null
    var pendingSaveState: String = ""

    /**
     * Returns every field to its starting value, with restoreState set back to null.
     */
    fun clear() {
        targetBuildingId = 0L
        targetProjectId = 0L
        targetProjectName = ""
        targetBuildingName = ""
        restoreState = null
        pendingSaveState = ""
    }
}
