/*
 * Saves a building under the project token held in TransferState. On success it shows a long toast
 * naming the project and building, then goes back twice. Otherwise it stores the repository
 * message, or a fallback, in error.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository

private suspend fun saveBuilding(repo: LuopanRepository, b: BuildingDto, ctx: Context, nav: AppNav, saving: MutableState<Boolean>, error: MutableState<String?>) {
    val bid = b.id; val projectId = TransferState.token()
    val r = repo.lijiSaveSuspend(bid, projectId)
    // Cleared before branching, so the saving flag ends on both success and failure.
    saving.value = false
    if (r.isSuccess) {
        Toast.makeText(ctx, "已保存到「${TransferState.name()} · ${resolveDisplayName(b)}」,可在建筑三点菜单打开修改", Toast.LENGTH_LONG).show()
        // Two onBack calls leave two screens in one step.
        nav.onBack(); nav.onBack()
    } else error.value = r.errorMessage ?: "保存失败"
}
