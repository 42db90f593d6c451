/*
 * Deletes an address through the fallback call. On HTTP 200 it shows a toast and refreshes the
 * list through loadAddresses, passing the same scope, list and loading/error state holders, so the
 * screen stays open. Other codes only show a failure toast.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.DeleteAddressCall
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

suspend fun deleteAndReloadCoroutine(
    repo: LuopanRepository,
    addr: MallAddress,
    ctx: Context,
    scope: CoroutineScope,
    list: SnapshotStateList<MallAddress>,
    loadingDelegate: MutableState<Boolean>,
    errorDelegate: MutableState<Boolean>,
) {
    val r = repo.callWwwFallback(call = DeleteAddressCall(repo, addr.id))
    if (r.code() == 200) { showToast(ctx, "已删除"); loadAddresses(scope = scope, repo = repo, list = list, loadingDelegate = loadingDelegate, errorDelegate = errorDelegate) } else showToast(ctx, "删除失败")
}
