/*
 * Deletes one address through the repository's fallback call. A 200 response shows a confirmation
 * toast and pops the current screen. Any other code only shows a failure toast.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.DeleteAddressCall
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.NavigationActions

suspend fun deleteAddressCoroutine(
    repo: LuopanRepository,
    edit: MallAddress,
    ctx: Context,
    nav: NavigationActions,
) {
    val r = repo.callWwwFallback(call = DeleteAddressCall(repo, edit.id))
    if (r.code() == 200) { showToast(ctx, "已删除"); nav.pop() } else showToast(ctx, "删除失败")
}
