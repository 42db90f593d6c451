/*
 * Immutable record of one captured position with an optional fix state, an optional source and a
 * timestamp.
 */
package com.telriza.app.ui2

import gnss.RtkFixState

data class DraftPoint(val lat: Double, val lon: Double, val qual: RtkFixState?, val src: String?, val ts: Long)
