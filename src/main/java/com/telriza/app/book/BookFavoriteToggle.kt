/*
 * Runs one favorite request through the repository's retry wrapper and writes the result into two
 * Compose states that the caller also holds. It only ever clears the busy state and never sets it.
 */
package com.telriza.app.book

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.data.ApiResult

// 收藏切换：以接口返回的收藏状态为准；失败时回退并提示，结束后总是清除忙碌标记
class BookFavoriteToggle(
    private val repo: BookRepository,
    private val bookId: Int,
    private val want: Boolean,
    private val ctx: Context,
    private val isFavDelegate: MutableState<Boolean>,
    private val favBusyDelegate: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            val res: ApiResult<BookFavToggleData> =
                repo.call { repo.favToggle(bookId) }
            if (res.isSuccess()) {
                val v = res.value()
                // A success with no payload keeps the requested value want as the shown state.
                isFavDelegate.value = v?.getIsFav() ?: want
            } else {
                // On failure the shown state becomes the opposite of want, and the server message
                // is shown briefly.
                isFavDelegate.value = !want
                Toast.makeText(ctx, res.message(), Toast.LENGTH_SHORT).show()
            }
        } finally {
            // This runs even when the call throws or the coroutine is cancelled, so the busy state
            // cannot stay stuck on true.
            favBusyDelegate.value = false
        }
    }
}
