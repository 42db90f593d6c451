/*
 * Imports one photo into a record. The image is read on the IO dispatcher first. If that succeeds,
 * an upload is started in scope; if it fails, an error message goes into err. run must be called
 * from a coroutine.
 */
package com.telriza.app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanCompassState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportPhotoJob(private val ctx: Context, private val uri: Uri,
    private val scope: CoroutineScope, private val repo: LuopanRepository, private val recordId: Long,
    private val busy: MutableState<Boolean>, private val err: MutableState<String>, private val photos: MutableState<List<LuopanCompassState>>) {
  suspend fun run() {
    val bytes = withContext(Dispatchers.IO) {
        LoadPhotoBytesJob(ctx, uri).load() }
    if(bytes!=null) {
      // This returns right after launching, without waiting for the upload. busy, err and photos
      // are handed to the upload block.
      scope.launch(block = UploadPhotoCoroutine(repo, recordId, bytes, busy, err, photos))
    } else {
      err.value = "读取图片失败"
    }
  }
}
