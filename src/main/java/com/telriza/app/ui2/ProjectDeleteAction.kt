/*
 * Runs as a suspend step: it reads the current project id from AddBuildingState, sends the delete
 * through repo.callWithRetry, and on failure shows the server message as a short toast, or a fixed
 * fallback text when that message is null.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDeleteSuspendLambda

// Deletes the current project and leaves the page on success.
    suspend fun ProjectDeleteAction(
        repo: LuopanRepository,
        nav: NavigationActions,
        ctx: Context,
    ) {
        val id = AddBuildingState.getCurrentId()
        val result = repo.callWithRetry(ProjectDeleteSuspendLambda(repo, id))
        if (result.isSuccess()) {
            nav.getPop().invoke()
        } else {
            Toast.makeText(ctx, result.message() ?: "删除失败", Toast.LENGTH_SHORT).show()
        }
    }
