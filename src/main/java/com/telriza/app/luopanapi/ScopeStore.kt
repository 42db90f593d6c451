/*
 * Singleton holding the selected scope, a project or a building, with its name and the current
 * RikeDto detail.
 */
package com.telriza.app.luopanapi

object ScopeStore {

    var projectId: Long = 0
        private set

    var buildingId: Long = 0
        private set

    var scopeName: String? = ""
        private set

    /** 当前日课详情。 */
    var detail: RikeDto? = null
        private set

    fun setProject(name: String, id: Long) {
        projectId = id
        // Zeroing the other id keeps at most one of projectId and buildingId nonzero.
        buildingId = 0
        scopeName = name
    }

    fun setBuilding(name: String?, id: Long) {
        buildingId = id
        // Mirrors setProject, so choosing a building drops any selected project id.
        projectId = 0
        scopeName = name
    }

    fun setDetail(detail: RikeDto?) {
        this.detail = detail
    }
}
