/*
 * Loads the marks for the current piece into the given state by way of reloadMarks.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

private suspend fun marksLoadCoroutine(repo: DjOfflineRepository, bookId: Int, pieceId: MutableIntState, marks: MutableState<PageMarksData?>) {
    reloadMarks(repo, bookId, pieceId, marks)
}
