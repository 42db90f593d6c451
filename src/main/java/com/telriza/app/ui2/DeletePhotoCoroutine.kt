/*
 * Deletes one photo record through the repository with retry, setting busy while the call runs. On
 * success it drops the photo from both the local list and RecordStore, then calls onDeleted.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.DeleteRecordCall
import com.telriza.app.luopanapi.LuopanCompassState
import com.telriza.app.luopanapi.LuopanRepository

suspend fun DeletePhotoCoroutine(
    repo: LuopanRepository,
    p: LuopanCompassState,
    onDeleted: () -> Unit,
    busy: MutableState<Boolean>,
    err: MutableState<String?>,
    photos: MutableState<List<LuopanCompassState>>,
) {
    busy.value = true
    err.value = null
    val resp = repo.callWithRetry(DeleteRecordCall(repo, p.getId()))
    // Cleared before the result check, so busy resets on both success and failure.
    busy.value = false
    if (!resp.isSuccess()) {
        // Uses the fallback text when the response has no message.
        err.value = resp.message() ?: "删除失败"
        return
    }
    // Matches by id, so every entry sharing that id is removed.
    val next = photos.value.filterNot { it.getId() == p.getId() }
    photos.value = next
    RecordStore.setPhotos(next)
    onDeleted()
}
