/*
 * Marks the message read through repo.callWithRetry, then, when a result value exists, passes its
 * unread count to PopupQueue.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MarkMessagesReadCall
import com.telriza.app.luopanapi.UserMessageDto

// 将当前消息标记为已读，并用返回的未读数更新计数
internal suspend fun msgPopupHostNext(
    repo: LuopanRepository,
    done: UserMessageDto,
) {
    val r = repo.callWithRetry(MarkMessagesReadCall(repo, done.id))
    // 无返回值时保持计数不变
    r.value?.let { PopupQueue.setUnreadCount(it.unread) }
}
