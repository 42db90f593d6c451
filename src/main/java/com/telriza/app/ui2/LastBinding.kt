/*
 * Holds the last chosen category, sub-directory, project and building for the life of the process;
 * the fields are only written together through setSelection.
 */
package com.telriza.app.ui2

/** 进程内会话态：记住上次选的 分类/子名录/项目/楼栋。 */
object LastBinding {
    var catName: String = ""; private set
    var subName: String = ""; private set
    var projectId: Long = 0L; private set
    var projectName: String = ""; private set
    var buildingId: Long = 0L; private set
    var buildingName: String = ""; private set

    fun setSelection(projectId: Long, buildingId: Long, catName: String, subName: String, projectName: String, buildingName: String) {
        this.catName = catName; this.subName = subName; this.projectId = projectId; this.projectName = projectName
        this.buildingId = buildingId; this.buildingName = buildingName
    }

    /**
     * True only when both ids are above zero, so the initial 0L of either one counts as
     * incomplete.
     */
    val isSelectionComplete: Boolean get() = projectId > 0L && buildingId > 0L
}
