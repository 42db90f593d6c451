/*
 * One queued analytics event; its token is sent per batch, not per event.
 */
package com.telriza.app.track

internal data class TrackEvent(
    val eid: String,
    val event: String,
    val page: String,
    val params: String,
    val ts: Long,
    val token: String,
)
