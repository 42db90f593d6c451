/*
 * Runs ProjectDeleteCoroutine with the item's id through callWithRetry. Success increments
 * reloadTick so its readers refetch, and failure stores the result message in errHolder.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDeleteCoroutine
import com.telriza.app.luopanapi.ProjectDto

suspend fun FetchDetailAction(
    repo: LuopanRepository,
    item: ProjectDto,
    reloadTick: MutableIntState,
    errHolder: MutableState<String?>,
) {
    // Only item.id is sent; the rest of the ProjectDto is not used.
    val result = repo.callWithRetry { com.telriza.app.luopanapi.ProjectDeleteCoroutine(item.id) }
    if (result.isSuccess) reloadTick.intValue++
    else errHolder.value = result.message
}
