/*
 * Keeps one process-wide, mutable selection for adding a building. selectProject copies a
 * project's id, name and categories and resets the building fields to their defaults. The project
 * that 添加建筑 opens with is handed over in PrefillProject.
 */
package com.telriza.app.luopanapi

object AddBuildingState {
    var currentId: Long = 0L
    var currentName: String = ""
    var currentCategory: String = ""
    var currentSubCategory: String = ""
    var currentBuildingId: Long = 0L
    var currentBuildingCategory: String = "阳宅"

    fun selectProject(project: Project) {
        currentId = project.id
        currentName = project.name
        currentCategory = project.category
        currentSubCategory = project.subCategory
        currentBuildingId = 0L
        currentBuildingCategory = "阳宅"
    }
}
