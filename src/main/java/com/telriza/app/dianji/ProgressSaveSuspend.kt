/*
 * Splits a progress record's position fields and update time into separate arguments for the save
 * call.
 */
package com.telriza.app.dianji

suspend fun DianjiRepository.progressSave(p: DjProgress) =
    api.saveProgress(p.bookId, p.volumeId, p.pieceId, p.segId, p.segOffset, p.percent, p.updatedAt)
