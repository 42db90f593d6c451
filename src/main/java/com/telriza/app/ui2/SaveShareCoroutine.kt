/*
 * Saves a JSON payload for a building id through the repository's retry wrapper, then clears the
 * saving flag and shows a short toast with the outcome.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.TfdmSaveCall
import com.telriza.app.tfdm.TfdmStorage

class SaveShareCoroutine(
    val shareRepo: LuopanRepository, val bid: Long,
    val json: String, val ctx: Context, val saving: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val tr = shareRepo.callWithRetry (TfdmSaveCall(
            bid,
            null,
            shareRepo,
            json
        ))
        // This is set only after callWithRetry returns, so it stays true through every retry.
        saving.value = false
        val alias = TfdmStorage.buildingName.let { if (it.isBlank()) "该建筑" else it }
        // On failure a null errorMessage falls back to fixed text.
        val msg = if (tr.isSuccess) "已保存到「$alias」" else tr.errorMessage ?: "保存失败"
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }

}
