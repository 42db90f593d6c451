/*
 * Replaces one dimension of a door record: it updates the project with the door's other fields
 * copied and only the chosen height or width replaced, then deletes the existing door through the
 * retrying call. Either failure stops the flow, writes the error and bumps the reload counter; an
 * update failure leaves the existing door in place. Success shows a toast and pops three screens.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.DeleteDoorRequest
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository

/**
 * 先把新的高或宽写入项目,再删除原门记录;成功后提示并返回三级,
 * 失败时写入错误信息并触发重新加载.
 */
suspend fun doorSaveCoroutine(
    repo: LuopanRepository,
    door: LuopanRecord,
    sel: BuildingDto?,
    isHeight: Boolean,
    value: Float,
    pid: Long,
    ctx: Context,
    nav: NavigationActions,
    saving: MutableState<Boolean>,
    isDing: Boolean,
    error: MutableState<String>,
    reload: MutableIntState
) {
    val idDoor = door.id
    val projName = door.name
    var typeStr = door.measureSource
    // A blank measure source is saved as 手动.
    if (typeStr.isBlank()) typeStr = "手动"

    // 只有正数 id 才算选中了建筑
    val bId = if (sel?.id != null && sel.id > 0L) sel.id else null
    val upd = door.bearing
    val sT = door.doorType
    val sOn = door.relation
    // value fills the height when isHeight is true and the width otherwise; the other dimension
    // keeps the door's current value.
    val hVal = if (isHeight) value.toDouble() else door.height
    val wVal = if (!isHeight) value.toDouble() else door.width

    val updRes = repo.updateProject(
        id = pid,
        projectName = projName,
        doorName = typeStr,
        buildingId = bId,
        inHeight = hVal,
        inWidth = wVal,
        updateRule = upd,
        socialType = sT,
        socialRelation = sOn
    )
    // The existing door is deleted only once the update has succeeded, so a failed update keeps it.
    val delRes = if (updRes.isSuccess()) repo.callWithRetry(DeleteDoorRequest(repo, idDoor, null)) else updRes
    saving.value = false

    if (delRes.isSuccess()) {
        val label = if (isDing) formatGodName(door.name) else door.name.substringBefore("@")
        val dir = if (isHeight) "高" else "宽"
        // The value is shown rounded to whole centimetres, e.g. 182.6 becomes 183.
        Toast.makeText(ctx, "已保存 ${label} · ${dir} ${"%.0f".format(value)} 厘米", Toast.LENGTH_SHORT).show()
        // 返回三级页面
        nav.pop()
        nav.pop()
        nav.pop()
    } else {
        error.value = delRes.errorMessage() ?: "保存失败"
        val currentCount = reload.intValue
        // The reload counter is raised on either failure, so the list shows what the server holds.
        reload.intValue = currentCount + 1
    }
}
