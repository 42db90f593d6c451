/*
 * Groups a binding kind with one project's id and name and one building's id and name.
 */
package com.telriza.app.ui2

    data class SaveTargetSeed(
        val kind: BindingKind,
        val projectId: Long,
        val projectName: String,
        val buildingId: Long,
        val buildingName: String,
    )
