/*
 * Starts reading aloud the current piece by passing its data and the repository to SpeechHelper.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun speechStart(
    speech: SpeechHelper, ctx: Context, repo: DjRepository,
    bookId: Int, dataState: MutableState<PieceData>,
) {
    speech.speak(ctx, repo, bookId, dataState.value)
}
