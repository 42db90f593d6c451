package com.telriza.app.luopanapi

/** What the save, move and delete calls answer: the id of the row they wrote. */
data class BuildingIdResult(
    val id: Long = 0,
)
