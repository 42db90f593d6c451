/*
 * Holds the current record's id, title and photos in process-wide mutable fields, and merges photo
 * lists.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanCompassState

// Shared record id, title and photos
object RecordStore {
    var photos: List<LuopanCompassState> = emptyList()
    var title: String = ""
    var recordId: Long = 0L

    /** Merge incoming photos with any already-stored photos, deduping by id. */
    fun mergePhotosById(
        base: List<LuopanCompassState>,
        incoming: List<LuopanCompassState>,
    ): List<LuopanCompassState> {
        val out = base.toMutableList()
        incoming.forEach { next ->
            if (out.none { existing -> existing.id == next.id }) {
                out.add(next)
            }
        }
        return out
    }
}
