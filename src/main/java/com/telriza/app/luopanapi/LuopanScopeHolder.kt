/*
 * Shared mutable singleton holding the current scope name with a building or project id, plus a
 * separately set RikeDto.
 */
package com.telriza.app.luopanapi

object LuopanScopeHolder {
    var scopeName: String = ""
        private set
    var buildingId: Long = 0L
        private set
    var projectId: Long = 0L
        private set
    var detail: RikeDto? = null
        private set

    fun setBuildingScope(scopeName: String, buildingId: Long) {
        this.scopeName = scopeName
        this.buildingId = buildingId
        // Clearing the other id keeps at most one id nonzero.
        this.projectId = 0L
    }

    fun setProjectScope(name: String, projectId: Long) {
        this.scopeName = name
        this.projectId = projectId
        this.buildingId = 0L
    }

    fun setDetail(detail: RikeDto?) {
        this.detail = detail
    }
}
