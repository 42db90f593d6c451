/*
 * Deletes the project whose id is currently held in CurrentSelection, using a retried call. On
 * success it pops navigation, and on failure it stays and shows the error text.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDeleteCoroutine

internal suspend fun deleteProjectCoroutine(repo: LuopanRepository, nav: NavActions, ctx: Context) {
    val r = repo.callWithRetry(ProjectDeleteCoroutine(repo, CurrentSelection.currentId))
    if (r.isSuccess()) {
        nav.pop()
    } else {
        Toast.makeText(ctx, r.message ?: "删除失败", Toast.LENGTH_SHORT).show()
    }
}
