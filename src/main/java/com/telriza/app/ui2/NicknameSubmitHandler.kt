/*
 * Checks a submitted nickname and, if it is not blank, launches a coroutine in the given scope
 * that runs SaveNicknameAction with the repository, the context and the four state holders.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 提交昵称：为空时提示，否则在协程中保存 */
private class NicknameSubmitHandler(
    val scope: CoroutineScope,
    val context: Context,
    val repo: LuopanRepository,
    val userState: MutableState<UserDto?>,
    val tokenState: MutableState<String?>,
    val profileState: MutableState<ProfileResponseDto?>,
    val sessionState: MutableState<SessionDetailDto?>,
) : (String) -> Unit {
    override fun invoke(v: String) {
        // Whitespace-only input counts as blank, so it shows the toast and no coroutine is
        // launched.
        if (v.isBlank()) { showToast(context, "昵称不能为空"); return }
        scope.launch {
            SaveNicknameAction(repo, v, userState, tokenState, profileState, sessionState, context)
        }
    }
}
