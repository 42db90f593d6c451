/*
 * Saves the TFDM JSON for building bid with retry, clears the saving flag and shows a short toast
 * with the outcome.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.TfdmSave
import com.telriza.app.tfdm.TargetState

suspend fun tfdmSaveCoroutine(
    shareRepo: LuopanRepository,
    bid: Long,
    json: String,
    ctx: Context,
    saving: MutableState<Boolean>
) {
    val r = shareRepo.callWithRetry(TfdmSave(bid, shareRepo, json))
    // Cleared on success and failure alike, once callWithRetry returns.
    saving.value = false
    // A blank target name falls back to a default label.
    val name = TargetState.targetBuildingName.ifBlank { "该建筑" }
    val msg = if (r.isSuccess()) "已保存到「$name」" else (r.message ?: "保存失败")
    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
}
