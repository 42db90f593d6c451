package com.telriza.app.dianji

/** 保存阅读进度。 */
suspend fun BookRepository.saveProgress(progress: Progress) =
    dianjiDao().saveProgress(
        progress.bookId, progress.volumeId, progress.pieceId,
        progress.segId, progress.segOffset, progress.percent, progress.updatedAt
    )
