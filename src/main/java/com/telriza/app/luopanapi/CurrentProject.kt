package com.telriza.app.luopanapi

/** The project the project page shows: the one last picked into AddBuildingState. */
object CurrentProject {
    val id: Long get() = AddBuildingState.currentId
    val name: String get() = AddBuildingState.currentName
}
