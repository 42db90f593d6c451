/*
 * Deletes one project on the server and, on success, bumps the shared reload counter so observers
 * refetch; on failure the error text goes into actionErr instead.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project

internal suspend fun DeleteItemAction(
    repo: LuopanRepository,
    project: Project,
    reloadKey: MutableIntState,
    actionErr: MutableState<String?>
) {
    val r = repo.callWithRetry { luopanProjectDelete(it, username, token, project.id) }
    if (r.isSuccess) reloadKey.intValue++ else actionErr.value = r.errorMessage
}
