/*
 * Launches one coroutine for each dismissal, going through the repository's retry wrapper.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.UserMessageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 标记消息已读，并以返回的未读数刷新角标。 */
fun MsgDismissLambda(scope: CoroutineScope, repo: LuopanRepository, msg: UserMessageDto) {
    // When data is null, the unread count keeps its old value.
    scope.launch { val cnt = repo.callWithRetry { repo.markMessageRead(msg.id) }.data
        if (cnt != null) UnreadState.unread = cnt.unread }
}
