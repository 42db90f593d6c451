/*
 * A process-wide holder that passes compass photo results to screens, keyed by record id. post
 * appends an entry, and takeCompassState removes and returns every entry for one id. upload sends
 * a JPEG off the main thread and, on success, posts the uploaded file as a new entry, so callers
 * read it back with takeCompassState. The uploading and error fields are Compose state that
 * screens observe.
 */
package com.telriza.app.camera

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanCompassState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.PhotoUploadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object CameraCompassResultBus {
    data class Pending(
        val recordId: Long,
        val photo: LuopanCompassState,
    )

    /**
     * A snapshot list, so Compose readers recompose when entries are added or removed.
     */
    val pending: SnapshotStateList<Pending> = SnapshotStateList()

    var uploading: Boolean by mutableStateOf(false)
        private set

    var error: String? by mutableStateOf<String?>(null)

    /**
     * SupervisorJob keeps one failed upload from cancelling the others, and the scope is only
     * created on the first upload.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    private val repo: LuopanRepository by lazy { LuopanRepository() }

    fun post(recordId: Long, photo: LuopanCompassState) {
        pending.add(Pending(recordId, photo))
    }

    /**
     * Entries come back in posting order, and the result is empty when nothing matches.
     */
    fun takeCompassState(recordId: Long): ArrayList<LuopanCompassState> {
        val matched = pending.filter { it.recordId == recordId }
        if (matched.isNotEmpty()) {
            pending.removeAll(RecordIdPredicate(recordId))
        }
        return matched.mapTo(ArrayList(matched.size)) { it.photo }
    }

    fun upload(recordId: Long, jpg: ByteArray) {
        scope.launch {
            uploading = true
            error = null
            val result = repo.callWithRetry(
                PhotoUploadRequest(recordId, jpg, "image/jpeg", "${System.currentTimeMillis()}.jpg", repo, null),
            )
            uploading = false
            if (result.isSuccess) {
                val uploaded = result.data
                // A success with no data posts nothing.
                if (uploaded != null) {
                    post(recordId, LuopanCompassState(0, uploaded.fileId, uploaded.url, uploaded.thumbUrl))
                }
            } else {
                // Falls back to a fixed message when the result has none.
                error = result.message ?: "照片上传失败"
            }
        }
    }
}
