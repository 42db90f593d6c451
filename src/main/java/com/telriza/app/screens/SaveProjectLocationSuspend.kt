/*
 * Saves the current selection's project with the given coordinates, then clears the busy flag and
 * reports the outcome in a toast.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectSaveSuspend

suspend fun SaveProjectLocationSuspend(repo: LuopanRepository, lat: Double, lon: Double, ctx: Context, acc: Float, busy: MutableState<Boolean>, coords: MutableState<Pair<Double, Double>?>) {
    val r = repo.callWithRetry(ProjectSaveSuspend(repo, CurrentSelection.currentId, CurrentSelection.currentCategory, CurrentSelection.currentSubCategory, CurrentSelection.currentName, null, lat, lon))
    // Cleared before the result is checked, so it resets on success and failure alike.
    busy.value = false
    if (r.isSuccess) {
        coords.value = lat to lon
        // Accuracy is truncated to whole metres, so 12.9 shows as 12.
        Toast.makeText(ctx, "已记录项目位置 · 精度约 ${acc.toInt()} 米(仅用于项目位置管理)", Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(ctx, r.message ?: "保存失败", Toast.LENGTH_SHORT).show()
    }
}
