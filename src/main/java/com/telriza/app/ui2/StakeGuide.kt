/*
 * Immutable data class grouping six guidance fields, with generated equality and copy.
 */
package com.telriza.app.ui2

data class StakeGuide(val live: Boolean, val remainCm: Double, val delta: Double, val curBearing: Double, val dir: String, val arrived: Boolean)
