package com.telriza.app.ui2

import androidx.compose.runtime.mutableStateOf
import com.telriza.app.luopanapi.FetchMessagesCall
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MessageListResponse
import com.telriza.app.luopanapi.UserMessageDto

object PopupQueue {
    private var queue = emptyList<UserMessageDto>()
    private val unread = mutableStateOf(0)
    private val popup = mutableStateOf<UserMessageDto?>(null)
    private val popupPos = mutableStateOf(0)
    private val popupTotal = mutableStateOf(0)

    fun getUnreadCount(): Int = unread.value

    fun getPopupItem(): UserMessageDto? = popup.value

    fun getPopupPosition(): Int = popupPos.value

    fun getPopupTotal(): Int = popupTotal.value

    fun setUnreadCount(v: Int) {
        unread.value = v
    }

    fun setPopupItem(v: UserMessageDto?) {
        popup.value = v
    }

    // Shows the next queued message (positions are 1-based) and returns the one that was showing
    fun advance(): UserMessageDto? {
        val result = getPopupItem() ?: return null
        val nextPos = getPopupPosition() + 1
        when {
            nextPos <= queue.size -> {
                popupPos.value = nextPos
                setPopupItem(queue[nextPos - 1])
            }
            else -> reset()
        }
        return result
    }

    fun reset() {
        setPopupItem(null)
        popupPos.value = 0
        popupTotal.value = 0
        queue = emptyList()
    }

    suspend fun load(repository: LuopanRepository, showPopup: Boolean) {
        val response = repository.callWithRetry(FetchMessagesCall(repository, null))
        if (!response.isSuccess) return
        val unreadCount = (response.data as MessageListResponse?)?.unreadCount ?: 0
        setUnreadCount(unreadCount)
        if (showPopup && getPopupItem() == null) {
            val messages = (response.data as MessageListResponse?)?.messages
            val pending = if (messages != null) {
                val unreadMessages = ArrayList<UserMessageDto>()
                for (m in messages) {
                    if (!m.isRead) unreadMessages.add(m)
                }
                unreadMessages as List<UserMessageDto>
            } else emptyList()
            queue = pending
            val total = pending.size
            popupTotal.value = total
            popupPos.value = if (!pending.isEmpty()) 1 else 0
            setPopupItem(pending.firstOrNull())
        }
    }
}
