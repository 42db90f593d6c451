/*
 * Lets a signed-in user list their feedback items, open one item's message thread and add to it,
 * and submit a new item. Each screen first calls requireLogin, which draws a login prompt and
 * returns false when nav.isLoggedIn is false; the screen then returns before creating any state.
 * The selected id goes through AppState: the list calls AppState.setId before navigating to
 * "feedback/detail", and the detail screen reads it with AppState.getId. Each screen creates its
 * own LuopanRepository, loads data in a LaunchedEffect and shows a spinner, an error or the
 * content from Compose state. The list writes the unread total to AppState, and the detail screen
 * clears it.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.FeedbackDto as FeedbackItem
import com.telriza.app.luopanapi.FeedbackMsgDto as FeedbackMessage
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.launch
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.topAppBar

/**
 * 意见反馈相关屏：
 * - requireLogin：未登录时显示登录引导，已登录返回 true；
 * - FeedbackDetailScreen：反馈详情与消息线程，可继续补充；
 * - FeedbackListScreen：我的意见反馈列表；
 * - FeedbackNewScreen：提交意见表单。
 */

@Composable
fun FeedbackDetailScreen(nav: V4Nav) {
  // requireLogin has already drawn the login prompt when it returns false, so nothing else may be
  // drawn here.
  if (!requireLogin(nav, "反馈详情")) return

  val repo = remember { LuopanRepository() }
  val scope = rememberCoroutineScope()
  // The id is read once, when this screen enters composition; later AppState.setId calls do not
  // change which thread this instance loads.
  val fbId = remember { AppState.getId() }

  // 拉取详情（含消息线程）
  var loading by remember { mutableStateOf(true) }
  var error by remember { mutableStateOf<String?>(null) }
  var status by remember { mutableStateOf("") }
  var messages by remember { mutableStateOf<List<FeedbackMessage>>(emptyList()) }
  // 回复（追问）：成功后刷新线程
  var reply by remember { mutableStateOf("") }
  var sending by remember { mutableStateOf(false) }
  // This counter is the LaunchedEffect key, so raising it (for example from 0 to 1 after a
  // successful reply) restarts the effect and fetches the thread again.
  var reloadKey by remember { mutableStateOf(0) }

  // The effect runs on first composition and again on every reloadKey change.
  LaunchedEffect(reloadKey) {
    // While a reload runs, the spinner replaces the thread and the reply bar is hidden, because
    // the bar needs !loading.
    loading = true; error = null
    val r = repo.fetchFeedbackDetail(fbId)
    // A call that succeeds but returns null data goes to the error branch, not to an empty thread.
    if (r.isSuccess() && r.data() != null) {
      status = r.data()!!.status
      messages = r.data()!!.messages
      // The status of the opened item is passed on to AppState so other code can read it.
      AppState.setFeedbackStatus(status)
      // 标记已读
      if (AppState.getUnread() > 0) AppState.setUnread(0)
    } else {
      // An error with a blank message still shows text, because of the "加载失败" fallback.
      error = r.message().ifBlank { "加载失败" }
    }
    loading = false
  }

  // status stays "" until the first load succeeds, so the screen counts as open until then.
  val closed = status == "已关闭"
  Column(Modifier.fillMaxSize().imePadding()) {
  // The subtitle is left out while status is blank, for example during the first load.
  topAppBar(
                    "反馈详情",
                    if (status.isNotBlank()) "状态 · $status" else null,
                    nav.onBack,
                    actions = null,
          )

      when {
        // weight(1f) gives the spinner, the error or the thread all the height that is left, so
        // the divider and reply bar stay at the bottom of the column.
        loading -> Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.getRedBrand(), strokeWidth = 2.dp)
          }
        error != null -> Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text("加载失败:$error", color = AppColors.getRedBrand(), fontSize = 14.sp)
          }
        else -> Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
                      for (m in messages) {
                      // Only role "user" counts as the user's own message, aligned to the start
                      // and labelled "我"; any other role is shown as an official reply aligned to
                      // the end.
                      val isUser = m.role == "user"
                      Row(Modifier.fillMaxWidth().padding(vertical = 5.dp), horizontalArrangement = if (isUser) Arrangement.Start else Arrangement.End) {
                          // Bubbles are at most 280dp wide, and each side gets its own fill and
                          // border colour.
                          Column(Modifier.widthIn(max = 280.dp).clip(RoundedCornerShape(14.dp)).background(if (isUser) AppColors.getSurface2() else AppColors.getSurface3()).border(1.dp, if (isUser) AppColors.getLine() else AppColors.getRedBrand().copy(alpha = 0.4f), RoundedCornerShape(14.dp)).padding(12.dp)) {
                              Text(if (isUser) "我" else "官方回复", color = if (isUser) AppColors.getInk2() else AppColors.getRedBrand(), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                                Spacer(Modifier.height(4.dp))
                                Text(m.content, color = AppColors.getInk(), fontSize = 15.sp)
                                Spacer(Modifier.height(4.dp))
                                Text(m.time, color = AppColors.getInk4(), fontSize = 10.sp)
                            }
                        }
                    }
                    Spacer(Modifier.height(12.dp))
            }
      }
      // The divider and input area appear only after a successful load, so there is no reply bar
      // under a spinner or an error.
      if (!loading && error == null) {
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.getLine()))
                    // 发送追问回复 → 成功后刷新线程
                    if (closed) {
                      Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                        Text("该反馈已关闭,如有新问题请重新提交意见", color = AppColors.getInk4(), fontSize = 13.sp)
                      }
                    }
                      else {
                      Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                          Box(Modifier.weight(1f).clip(RoundedCornerShape(20.dp)).background(AppColors.getSurface2()).border(1.dp, AppColors.getLine(), RoundedCornerShape(20.dp)).padding(horizontal = 14.dp, vertical = 10.dp)) {
                              // The placeholder sits under the text field in the same Box and
                              // shows only while the input is empty.
                              if (reply.isEmpty()) Text("继续补充…", color = AppColors.getInk4(), fontSize = 15.sp)
                              BasicTextField(value = reply, onValueChange = { reply = it }, modifier = Modifier.fillMaxWidth(), textStyle = TextStyle(color = AppColors.getInk(), fontSize = 15.sp))
                          }
                          Spacer(Modifier.size(10.dp))
                          // The button is enabled only for non-blank text when no send is running;
                          // input such as "   " keeps it disabled.
                          val can = reply.isNotBlank() && !sending
                          Box(Modifier.clip(RoundedCornerShape(20.dp)).background(if (can) AppColors.getRedBrand() else AppColors.getLine()).clickable(enabled = can) {
                                  // sending is set before the coroutine starts, so the next
                                  // recomposition disables the button and a second send cannot
                                  // start.
                                  sending = true
                                  scope.launch {
                                      // fbId is the id read at entry, and the reply is sent
                                      // trimmed.
                                      val r = repo.sendReply(fbId, reply.trim())
                                      // On success the input is cleared and reloadKey is raised to
                                      // fetch the new thread. On failure only the button is
                                      // enabled again, and the typed text stays for another try.
                                      if (r.isSuccess()) { reply = ""; sending = false; reloadKey++ }
                                        else sending = false
                                    }
                                }.padding(horizontal = 18.dp, vertical = 10.dp), contentAlignment = Alignment.Center) {
                              // While a send is running the label changes to "…".
                              Text(if (sending) "…" else "发送", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                          }
                      }
                  }
      }
  }
}

@Composable
fun FeedbackListScreen(nav: V4Nav) {
  // The same login gate as the detail screen, with this screen's title.
  if (!requireLogin(nav, "意见反馈")) return

  val repo = remember { LuopanRepository() }

  // 拉取反馈清单 + 未读数
  var loading by remember { mutableStateOf(true) }
  var error by remember { mutableStateOf<String?>(null) }
  var items by remember { mutableStateOf<List<FeedbackItem>>(emptyList()) }

  // The Unit key makes the list load once each time this composable enters composition.
  LaunchedEffect(Unit) {
    loading = true; error = null
    val r = repo.listFeedback()
    if (r.isSuccess()) {
      // Null data counts as an empty list, which leads to the empty-state message, and the unread
      // total falls back to 0.
      items = r.data()?.items ?: emptyList()
      // The server's unread total replaces the global count that the detail screen sets to zero.
      AppState.setUnread(r.data()?.unread ?: 0)
    } else { error = r.message().ifBlank { "加载失败" } }
    loading = false
  }

      Column(Modifier.fillMaxSize()) {
          topAppBar("意见反馈", "有问题/建议?和我们聊聊", nav.onBack, actions = null)
          // The submit button stays visible above the list in every state: loading, error, empty
          // or loaded.
          Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.getRedBrand()).clickable { nav.navigate("feedback/new") }.padding(vertical = 13.dp), contentAlignment = Alignment.Center) { Text("＋ 提交意见", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
          when {
            loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.getRedBrand(), strokeWidth = 2.dp) }
              error != null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("加载失败:$error", color = AppColors.getRedBrand(), fontSize = 14.sp) }
              // The empty message shows only after a load succeeded with no items, because loading
              // and error are checked first.
              items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("还没有反馈,点上方「提交意见」开始", color = AppColors.getInk4(), fontSize = 14.sp) }
              else -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                for (g in items) {
                  // "已回复" uses the OK colour and "已关闭" a muted ink colour. Any other status, blank
                  // included, uses the warning colour, which the badge tints to 12%
                  // alpha.
                  val col = when (g.status) { "已回复" -> AppColors.getStateOk(); "已关闭" -> AppColors.getInk4(); else -> AppColors.stateWarn }
                    // The id must be stored in AppState before navigating, because the detail
                    // screen reads its id from there and not from the route.
                    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.getSurface()).border(1.dp, AppColors.getHairline(), RoundedCornerShape(14.dp)).clickable { AppState.setId(g.id); nav.navigate("feedback/detail") }.padding(14.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                          Box(Modifier.clip(RoundedCornerShape(6.dp)).background(col.copy(alpha = 0.12f)).padding(horizontal = 8.dp, vertical = 3.dp)) {
                            // A blank status is shown as "待回复" and coloured like the other
                            // unmapped statuses.
                            Text(g.status.ifBlank { "待回复" }, color = col, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                          }
                          Spacer(Modifier.weight(1f))
                          // 有未读回复时显示红点
                          if (g.unread > 0) Box(Modifier.size(8.dp).clip(RoundedCornerShape(4.dp)).background(AppColors.getRedBrand()))
                        }
                          Spacer(Modifier.height(8.dp))
                          // Bodies are cut to two lines, and a blank body shows a placeholder.
                          Text(g.body.ifBlank { "(无内容)" }, color = AppColors.getInk(), fontSize = 15.sp, fontWeight = FontWeight.Medium, maxLines = 2)
                          Spacer(Modifier.height(6.dp))
                          Text(g.date, color = AppColors.getInk4(), fontSize = 11.sp)
                      }
                }
                Spacer(Modifier.height(20.dp))
              }
          }
      }
}

/**
 * This composable both draws UI and returns a value. It draws the prompt only when the user is not
 * logged in and returns false, so the caller must return at once to avoid drawing its own screen
 * over the prompt.
 */
@Composable fun requireLogin(nav: V4Nav, text: String): Boolean {
    if (nav.isLoggedIn) return true
    Column(Modifier.fillMaxSize()) {
        // The title passed by the caller is reused, so the prompt looks like the screen it stands
        // in for.
        topAppBar(text, onBack = nav.onBack, actions = null)
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("登录后提交/查看意见反馈", color = AppColors.getInk2(), fontSize = 15.sp)
                // The button only navigates to "login"; a caller shows its real content once
                // nav.isLoggedIn is true at a later recomposition.
                Box(Modifier.clip(RoundedCornerShape(12.dp)).background(AppColors.getRedBrand()).clickable { nav.navigate("login") }.padding(horizontal = 28.dp, vertical = 14.dp), contentAlignment = Alignment.Center) { Text("登录账号", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold) }
            }
        }
    }
    return false
}

@Composable
fun FeedbackNewScreen(nav: V4Nav) {
  // The same login gate, with the form's title.
  if (!requireLogin(nav, "提交意见")) return

  val repo = remember { LuopanRepository() }
  val scope = rememberCoroutineScope()
  var content by remember { mutableStateOf("") }
  var contact by remember { mutableStateOf("") }
  var submitting by remember { mutableStateOf(false) }
  // err holds the last submit failure and is cleared when the next attempt starts.
  var err by remember { mutableStateOf<String?>(null) }

  Column(Modifier.fillMaxSize().imePadding()) {
  topAppBar("提交意见", onBack = nav.onBack, actions = null)

  Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // 提交意见（content/contact）→ 成功后返回
        Text("意见内容", color = AppColors.getInk2(), fontSize = 13.sp)
          Spacer(Modifier.height(6.dp))
          Box(Modifier.fillMaxWidth().height(140.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.getSurface2()).border(1.dp, AppColors.getLine(), RoundedCornerShape(12.dp)).padding(14.dp)) {
            if (content.isEmpty()) Text("说说你遇到的问题或建议(≤2000字)…", color = AppColors.getInk4(), fontSize = 15.sp)
            // fillMaxSize lets the text field take the whole 140dp box, minus its padding, so a
            // tap anywhere in it reaches the field.
            BasicTextField(value = content, onValueChange = { content = it }, modifier = Modifier.fillMaxSize(), textStyle = TextStyle(color = AppColors.getInk(), fontSize = 15.sp))
          }
          Spacer(Modifier.height(16.dp))
          Text("联系方式(选填)", color = AppColors.getInk2(), fontSize = 13.sp)
          Spacer(Modifier.height(6.dp))
          Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.getSurface2()).border(1.dp, AppColors.getLine(), RoundedCornerShape(12.dp)).padding(horizontal = 14.dp, vertical = 12.dp)) {
            if (contact.isEmpty()) Text("微信 / 手机号(方便回访,≤64字)", color = AppColors.getInk4(), fontSize = 15.sp)
            // singleLine keeps the contact field to one line.
            BasicTextField(value = contact, onValueChange = { contact = it }, modifier = Modifier.fillMaxWidth(), textStyle = TextStyle(color = AppColors.getInk(), fontSize = 15.sp), singleLine = true)
          }
          if (err != null) {
            Spacer(Modifier.height(12.dp))
            Text(err!!, color = AppColors.getRedBrand(), fontSize = 13.sp)
          }
          Spacer(Modifier.height(20.dp))
          // Only the content is required; the contact may be empty, and it is then sent as "".
          val canSubmit = content.isNotBlank() && !submitting
          Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(if (canSubmit) AppColors.getRedBrand() else AppColors.getLine()).clickable(enabled = canSubmit) {
                  // The flag and the error are set before launching, so the button is disabled and
                  // the old message is gone in the next frame.
                  submitting = true; err = null
                  scope.launch {
                      // Both fields are trimmed, so leading and trailing spaces are not sent.
                      val r = repo.submitFeedback(content.trim(), contact.trim())
                      // On success the screen goes back and submitting stays true, because the
                      // form is left. On failure the server message, or "提交失败" if it is blank, is
                      // shown and the button is enabled again with the input kept.
                      if (r.isSuccess()) { nav.onBack() } else { err = r.message().ifBlank { "提交失败" }; submitting = false }
                    }
                }.padding(vertical = 14.dp), contentAlignment = Alignment.Center) { Text(if (submitting) "提交中…" else "提交", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
    }
  }
}
