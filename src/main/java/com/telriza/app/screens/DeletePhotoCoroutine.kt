/*
 * Deletes one record photo through the repository with retry, keeping busy true only during the
 * call; on success the photo is dropped by id from the local and shared lists before onDeleted
 * runs.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.RecordPhotoDto

private suspend fun deletePhotoCoroutine(
  repo: LuopanRepository,
  p: RecordPhotoDto,
  onDeleted: () -> Unit,
  busy: MutableState<Boolean>,
  err: MutableState<String?>,
  photos: MutableState<List<RecordPhotoDto>>
) {
  busy.value = true
  err.value = null
  val r = repo.callWithRetry { repo.recordPhotoDeleteCoroutine(p.id) }
  busy.value = false
  if (r.isSuccess) {
    val list = photos.value.filter { it.id != p.id }
    photos.value = list
    RecordState.setPhotos(list)
    onDeleted()
  } else err.value = r.message ?: "删除失败"
}
