/*
 * 消息中心 (MSG_LIST): the message list of V4ScreensMessage.kt, with the state the app keeps about
 * messages (the unread count, the message waiting to pop up) and the message calls it makes.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.UserMessageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MsgListScreen(nav: NavActions) = MessageListScreen(nav)

/** Page header of the message screens: back arrow and title. */
@Composable
fun MessageHeader(title: String, back: () -> Unit) = PageHeader(title, onBack = back, trailing = null)

suspend fun LuopanRepository.getMessages() = api.listMessages()
suspend fun LuopanRepository.markMessageRead(id: Long) = api.markMessageRead(id)

/** The unread message count the app shows, and the message waiting to pop up. */
object UnreadState {
    @get:JvmName("unreadValue") @set:JvmName("unreadValue")
    var unread by mutableStateOf(0)
    @get:JvmName("popupValue") @set:JvmName("popupValue")
    var popup by mutableStateOf<UserMessageDto?>(null)
    val popupMessage: UserMessageDto? get() = popup
    private var refreshedAt = 0L

    fun setUnread(count: Int) { unread = count }
    fun setPopup(message: UserMessageDto?) { popup = message }

    /** Asks the server for the unread count, at most once a minute unless forced. */
    suspend fun refreshUnread(repo: LuopanRepository, force: Boolean) {
        val now = System.currentTimeMillis()
        if (!force && now - refreshedAt < 60_000L) return
        refreshedAt = now
        val r = repo.callWithRetry { repo.api.getUnreadCount() }
        val data = r.data
        if (r.ok && data != null) unread = data.unread
    }
}

/** Closes the popup at once and marks its message read; the server's count then replaces the badge. */
class MessageDismissAction(
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val msg: UserMessageDto,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        UnreadState.popup = null
        scope.launch {
            val cnt = repo.callWithRetry { repo.markMessageRead(msg.id) }.data
            if (cnt != null) UnreadState.unread = cnt.unread
        }
    }
}
