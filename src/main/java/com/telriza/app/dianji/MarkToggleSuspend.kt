/*
 * Flattens a DjMark and the kind's wire value into separate toggleMark request parameters.
 */
package com.telriza.app.dianji

/**
 * Toggle a favorite/highlight server-side.
 */
suspend fun DianjiRepository.markToggle(type: MarkKind, m: DjMark): Envelope<MarkToggleResult> {
    // Field names differ on the wire: pieceId is sent as chapterId and sourceLabel as theme.
    return api.toggleMark(
        type = type.wire,
        bookId = m.bookId,
        volumeId = m.volumeId,
        chapterId = m.pieceId,
        segId = m.segId,
        start = m.start,
        end = m.end,
        quote = m.quote,
        theme = m.sourceLabel,
    )
}
