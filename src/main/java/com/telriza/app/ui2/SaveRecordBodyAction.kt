/*
 * Replaces a record's note with prefix plus the edited body, then bumps reloadKey or stores the
 * error.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun SaveRecordBodyAction(
    repo: LuopanRepository,
    rec: LuopanRecord,
    prefix: String,
    newBody: String,
    reloadKey: MutableIntState,
    actionErr: MutableState<String?>
) {
    val m = repo.callWithRetry {
        luopanRecordUpdateNote(
            it, username, token, rec.id,
            prefix + NoteTextUtil.trimAndLimit(newBody)
        )
    }
    if (m.isSuccess) reloadKey.intValue++ else actionErr.value = m.errorMessage ?: "备注保存失败"
}
