/*
 * Defers a toggle request carrying the kind's wire value and all of m's position fields.
 */
package com.telriza.app.dianji

internal fun markToggleFetch(repo: DianjiRepository, type: MarkKind, m: DjMark): suspend () -> Any? =
    {
        repo.api.toggleMark(
            type.wire, m.bookId, m.volumeId, m.pieceId,
            m.segId, m.start, m.end, m.quote, m.sourceLabel
        )
    }
