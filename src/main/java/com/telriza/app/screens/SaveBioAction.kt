/*
 * Saves the bio through userUpdate wrapped in callWithRetry, with saving true for the call.
 * Failure only shows a toast and leaves the editor open; success closes it and reloads info before
 * confirming.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberInfo

suspend fun saveBioAction(
    repo: LuopanRepository,
    v: String,
    saving: MutableState<Boolean>,
    editBio: MutableState<Boolean>,
    info: MutableState<MemberInfo>,
    loading: MutableState<Boolean>,
    ctx: Context
) {
    saving.value = true
    val r = repo.callWithRetry { repo.userUpdate(bio = v) }
    saving.value = false
    if (!r.isSuccess) {
        // A blank server message falls back to a fixed failure text.
        showToast(ctx, if (r.message.isNotBlank()) r.message else "保存失败")
    } else {
        editBio.value = false
        loadMemberInfo(repo, info, loading)
        showToast(ctx, "简介已保存")
    }
}
