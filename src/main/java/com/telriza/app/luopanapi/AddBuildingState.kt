/*
 * Keeps one process-wide, mutable selection for adding a building. selectProject copies a
 * project's id, name and categories, resets the building fields to their defaults, and leaves
 * openAddBuilding unchanged.
 */
package com.telriza.app.luopanapi

object AddBuildingState {
    var currentId: Long = 0L
    var currentName: String = ""
    var currentCategory: String = ""
    var currentSubCategory: String = ""
    var currentBuildingId: Long = 0L
    var currentBuildingCategory: String = "阳宅"
    var openAddBuilding: Boolean = false

    fun selectProject(project: Project) {
        currentId = project.id
        currentName = project.name
        currentCategory = project.category
        currentSubCategory = project.subCategory
        currentBuildingId = 0L
        currentBuildingCategory = "阳宅"
    }
}
