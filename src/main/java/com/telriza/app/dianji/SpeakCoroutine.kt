/*
 * Starts speech for the piece currently held in the state, which may be null.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun speakCoroutine(it: DianjiSpeech, ctx: Context, repo: DjOfflineRepository, bookId: Int, data: MutableState<PieceData?>) {
    it.speak(ctx, repo, bookId, data.value)
}
