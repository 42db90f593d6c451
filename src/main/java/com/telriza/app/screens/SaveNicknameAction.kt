/*
 * Saves the nickname the same way: saving is true for the retried userUpdate call. On failure
 * editNick stays true; on success it turns false, info is reloaded with loading, then a toast
 * confirms.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberInfo

suspend fun saveNicknameAction(
    repo: LuopanRepository,
    v: String,
    saving: MutableState<Boolean>,
    editNick: MutableState<Boolean>,
    info: MutableState<MemberInfo>,
    loading: MutableState<Boolean>,
    ctx: Context
) {
    saving.value = true
    val r = repo.callWithRetry { repo.userUpdate(nickname = v) }
    saving.value = false
    if (!r.isSuccess) {
        showToast(ctx, if (r.message.isNotBlank()) r.message else "保存失败")
    } else {
        editNick.value = false
        loadMemberInfo(repo, info, loading)
        showToast(ctx, "昵称已更新")
    }
}
