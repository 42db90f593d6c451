/*
 * Creates a project at the given coordinates from the shared AddBuildingState fields, retried
 * through the repository, and reports the outcome in a toast.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRepository

/** 保存项目位置,成功后记录坐标并提示精度,失败时提示错误信息。 */
suspend internal fun saveProjectLocation(
    repo: LuopanRepository,
    ctx: Context,
    lat: Double,
    lon: Double,
    acc: Float,
    busy: MutableState<Boolean>,
    coords: MutableState<Pair<Double, Double>?>
) {
    val res = repo.callWithRetry {
        repo.createProject(AddBuildingState.currentId, AddBuildingState.currentCategory,
            AddBuildingState.currentSubCategory, AddBuildingState.currentName, null, lat, lon)
    }
    // busy is cleared for both outcomes, before any toast is shown.
    busy.value = false
    if (res.isSuccess) {
        coords.value = lat to lon
        // acc.toInt() truncates, so 4.8 shows as 4 metres.
        Toast.makeText(
            ctx,
            "已记录项目位置 · 精度约 ${acc.toInt()} 米(仅用于项目位置管理)",
            Toast.LENGTH_SHORT
        ).show()
    } else {
        // A null message falls back to a fixed failure text.
        Toast.makeText(ctx, res.message ?: "保存失败", Toast.LENGTH_SHORT).show()
    }
}
