/*
 * Describes one measure: an id, a MeasureKind type, a name, and cm and cm2 values.
 */
package com.telriza.app.tfdm

data class TfdmMeasure(
    val id: String,
    val type: MeasureKind,
    val name: String,
    val cm: Double,
    val cm2: Double,
)
