/*
 * What the feedback screens (V4ScreensFeedback.kt) call: the routes they open by name, the
 * feedback calls of the repository, the DTO fields under the names they read, and the state the
 * list hands to the detail screen (the opened id, its status, the unread total).
 */
package com.telriza.app.v4

import androidx.compose.runtime.mutableStateOf
import com.telriza.app.luopanapi.FeedbackDto
import com.telriza.app.luopanapi.FeedbackListDto
import com.telriza.app.luopanapi.FeedbackMsgDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.navigate as navigateByName
import com.telriza.app.ui2.AppColors

/** The feedback screens' routes ("feedback/new", "feedback/detail", "login"); any other goes by its PageId name. */
fun NavActions.navigate(route: String) {
    when (route) {
        "feedback/new" -> push(PageId.FEEDBACK_NEW)
        "feedback/detail" -> push(PageId.FEEDBACK_DETAIL)
        "login" -> requestLogin()
        else -> navigateByName(route)
    }
}

suspend fun LuopanRepository.listFeedback() = call { api.listFeedback() }
suspend fun LuopanRepository.fetchFeedbackDetail(id: Long) = call { api.getFeedbackDetail(id) }
suspend fun LuopanRepository.sendReply(id: Long, content: String) = call { api.replyFeedback(id, content) }
suspend fun LuopanRepository.submitFeedback(content: String, contact: String) = call { api.createFeedback(content, contact) }

val FeedbackListDto.items: List<FeedbackDto> get() = list
val FeedbackListDto.unread: Int get() = unreadTotal
val FeedbackDto.unread: Int get() = userUnread
val FeedbackDto.body: String get() = lastMsg
val FeedbackDto.date: String get() = createdAt
val FeedbackMsgDto.time: String get() = createdAt

fun AppColors.getHairline() = hair

/** The feedback item the list opened, the status the detail screen read, and the unread total. */
object AppState {
    private val unreadState = mutableStateOf(0)
    private var id = 0L
    var feedbackStatus = ""
        private set

    fun getUnread(): Int = unreadState.value
    fun setUnread(n: Int) { unreadState.value = n }
    fun getId(): Long = id
    fun setId(value: Long) { id = value }
    fun setFeedbackStatus(status: String) { feedbackStatus = status }
}
