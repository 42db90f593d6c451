/*
 * Asks the repository to toggle a book's favourite flag, then updates the favourite state and sets
 * the toast text on success, or shows the API message on failure.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableState
import com.telriza.app.dianji.DianjiRepository as DjRepository

internal suspend fun bookFavToggle(repo: DjRepository, bookId: Int, bookFavState: MutableState<Boolean>, toastState: MutableState<String>) {
    val api = repo.bookFavToggle(bookId)
    if (api.isSuccess) {
        // If the response carries no isFav, the old local value is flipped, so false becomes true.
        bookFavState.value = api.data?.isFav ?: !bookFavState.value
        toastState.value = if (bookFavState.value) "已收藏本书" else "已取消收藏"
    } else {
        toastState.value = api.message
    }
}
