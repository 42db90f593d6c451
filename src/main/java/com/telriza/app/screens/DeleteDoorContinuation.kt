/*
 * Asks the repository to delete a door. On success it bumps reloadKey so observers reload. On
 * failure it stores the returned message, or a default text.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.DoorRecord
import com.telriza.app.luopanapi.LuopanRepository

private suspend fun deleteDoor(
    repo: LuopanRepository,
    rec: DoorRecord,
    reloadKey: MutableIntState,
    actionErr: MutableState<String?>
) {
    // Clears any earlier error, so a retry doesn't keep showing a stale message.
    actionErr.value = null
    val result = repo.deleteDoor(rec.id)
    if (result.ok) {
        reloadKey.intValue++
    } else {
        actionErr.value = result.message ?: "删除失败"
    }
}
