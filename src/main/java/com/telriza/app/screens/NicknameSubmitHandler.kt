/*
 * Submit handler for a nickname dialog that rejects blank input with a toast. Otherwise it
 * launches SaveNicknameAction in the given scope, passing the raw input and all the shared states.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NicknameSubmitHandler(
    val scope: CoroutineScope,
    val repository: LuopanRepository,
    val nickname: MutableState<String?>,
    val savedNickname: MutableState<String?>,
    val loading: MutableState<Boolean?>,
    val dialogOpen: MutableState<Boolean?>,
    val context: Context
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Whitespace-only input such as "   " counts as blank, but non-blank input is passed on
        // untrimmed.
        if (input.isBlank()) {
            showToast(context, "昵称不能为空")
            return
        }
        scope.launch(
            block = SaveNicknameAction(repository, input, nickname, savedNickname, loading, dialogOpen, context)
        )
    }
}
