/*
 * Saves one door dimension, height or width, as a new record built from an existing one. The new
 * record is written first and the old one is deleted after that. On success it shows a toast and
 * pops three navigation entries. On failure it stores a message in error and increments reload.
 * saving is cleared in both outcomes.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.RecordDto

suspend fun SaveDoorCoroutine(
    repo: LuopanRepository,
    door: RecordDto,
    sel: BuildingDto?,
    isHeight: Boolean,
    cm: Float,
    pid: Long,
    ctx: Context,
    nav: NavActions,
    saving: MutableState<Boolean>,
    isDing: Boolean,
    error: MutableState<String?>,
    reload: MutableIntState
) = run {
    // A building id of zero or less, or no selection at all, gives null. For example, sel.id = 0
    // gives null.
    val siteName = sel?.id?.takeIf { it > 0 }
    val r = repo.updateSettings(
        pid,
        type = door.type,
        source = door.source.ifBlank { "手动" },
        siteName = siteName,
        doorHCm = if (isHeight) cm.toDouble() else door.doorHCm,
        doorWCm = if (!isHeight) cm.toDouble() else door.doorWCm,
        luopanDeg = door.luopanDeg,
        mountain = door.mountain,
        note = door.note,
    )
    // The existing record is deleted only after the new one is written, so a failed write leaves
    // it in place; a failed delete is reported like a failed write.
    val deleted = if (r.isSuccess) repo.callWithRetry { repo.recordDelete(door.id) } else r
    // This is cleared before branching, so both the success and the failure path end the saving
    // state.
    saving.value = false
    if (deleted.isSuccess) {
        // For a type of "A@B", the non-ding path gives "A".
        val target = if (isDing) door.type.cleanShenweiName() else door.type.substringBefore("@")
        val pole = if (isHeight) "高" else "宽"
        // "%.0f" rounds cm to a whole number, so 210.6 is shown as 211.
        Toast.makeText(ctx, "已保存 $target · $pole ${"%.0f".format(cm)} 厘米", Toast.LENGTH_SHORT)
            .show()
        nav.pop();
        nav.pop();
        nav.pop()
    } else {
        // When the failure carries no message, a fixed fallback text is used. Incrementing reload
        // changes its value, and state observing it can react to that change.
        error.value = deleted.message ?: "保存失败"; reload.intValue++
    }
}
