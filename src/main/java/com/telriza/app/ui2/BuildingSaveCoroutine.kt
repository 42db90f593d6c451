/*
 * Saves the pending target state to the chosen building through the repository's retrying call,
 * then either shows a confirmation toast and pops two screens, or stores the error message for the
 * caller to display.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SaveBuildingRequest

/** 把当前目标保存到所选建筑;成功后提示并返回两级,失败时写入错误信息. */
suspend fun buildingSaveCoroutine(
    repo: LuopanRepository,
    building: BuildingDto,
    ctx: Context,
    nav: NavigationActions,
    saving: MutableState<Boolean>,
    error: MutableState<String>,
) {
    val res = repo.callWithRetry(
        SaveBuildingRequest(
            building.id,
            null,
            repo,
            TargetState.getPendingSaveState(),
        )
    )
    // The saving flag is cleared before branching, so it drops on both success and failure.
    saving.value = false
    if (res.isSuccess()) {
        android.widget.Toast.makeText(
            ctx,
            "已保存到「${TargetState.getTargetProjectName()} · ${resolveDisplayName(building)}」,可在建筑三点菜单打开修改",
            android.widget.Toast.LENGTH_LONG,
        ).show()
        // 返回两级页面
        nav.pop()
        nav.pop()
    } else {
        // A null error message falls back to the generic failure text.
        val msg = res.errorMessage() ?: "保存失败"
        error.value = msg
    }
}
