/*
 * Keeps the selected project and building in one in-memory singleton, so every caller reads and
 * writes the same state.
 */
package com.telriza.app.luopanapi

// ───────────────────────────────── 当前工程 / 当前建筑 状态（内存中）────

object CurrentSelection {
    var currentId: Long = 0
    var currentName: String = ""
    var currentCategory: String = ""
    var currentSubCategory: String = ""
    var currentBuildingId: Long = 0         // 0 = 尚未选
    var currentBuildingCategory: String = "阳宅"
    var openAddBuilding: Boolean = false    // 起始就打开「新建建筑」弹框

    fun selectProject(p: ProjectDto) {
        currentId = p.id
        currentName = p.name
        currentCategory = p.category
        currentSubCategory = p.subCategory
        // Switching projects clears the building choice, so a building id from the previous
        // project is not carried over.
        currentBuildingId = 0
        currentBuildingCategory = "阳宅"
    }
}
