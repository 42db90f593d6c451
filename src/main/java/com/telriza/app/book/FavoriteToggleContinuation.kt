package com.telriza.app.book

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Favorite toggle coroutine of the book detail screen. It sends the toggle request and sets
 * [isFav] from the reply, falling back to [want] when the reply has no data. On failure it
 * reverts [isFav] and shows the error message. [favBusy] is cleared in every case.
 */
internal class FavoriteToggleContinuation(
    private val repo: BookRepository,
    private val bookId: Int,
    private val want: Boolean,
    private val ctx: Context,
    private val isFav: MutableState<Boolean>,
    private val favBusy: MutableState<Boolean>,
) {
    /**
     * The finally block clears favBusy even when the request throws or the coroutine is cancelled,
     * so the button never stays locked.
     */
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = repo.call(
                suspend {
                    repo.api.toggleFav(bookId)
                }
            )
            if (result.isSuccess) {
                // The reply's own state wins over the requested one; if data is null, the safe
                // cast yields null and want is used instead.
                isFav.value = (result.data as BookFavToggleData?)?.isFav ?: want
            } else {
                // On a failed reply, the state is set opposite to the request.
                isFav.value = !want
                Toast.makeText(ctx, result.message, Toast.LENGTH_SHORT).show()
            }
        } finally {
            favBusy.value = false
        }
    }
}
