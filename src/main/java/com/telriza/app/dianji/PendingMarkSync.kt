/*
 * Re-syncs marks by delegating to loadMarks, which refreshes marksState for the current piece id.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * 重新加载当前篇的条文标记。
 */
internal suspend fun pendingMarkSync(repo: DjRepository, bookId: Int, pieceIdState: MutableIntState, marksState: MutableState<DjPageMarksData>) {
    loadMarks(repo, bookId, pieceIdState, marksState)
}
