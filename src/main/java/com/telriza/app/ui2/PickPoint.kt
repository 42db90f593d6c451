/*
 * Holds one picked position with coordinates, optional altitude, timestamp and source, plus
 * project and building fields that default to zero and empty.
 */
package com.telriza.app.ui2

data class PickPoint(
    val key: String,
    val name: String,
    val lat: Double,
    val lon: Double,
    val alt: Double?,
    val ts: Long,
    val src: String,
    val projectId: Long = 0,
    val buildingId: Long = 0,
    val projectName: String = "",
    val buildingName: String = "",
    val local: Boolean,
    val tempId: Long? = null,
)
