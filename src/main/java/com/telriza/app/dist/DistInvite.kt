/*
 * The invite gate of the shell: once signed in, an invite code found on the clipboard (a shared
 * invite text or link) is checked with Dist/inviteState; when the server says to show it, a dialog
 * names the inviter and binds to the code or skips it.
 */
@file:JvmName("DistInviteKt")
package com.telriza.app.dist

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.launch

/**
 * The clipboard check runs each time loggedIn changes. code and state are remembered, so the
 * dialog stays up across recompositions until it is accepted, skipped or dismissed.
 */
@Composable
fun DistInviteGate(nav: NavigationActions) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var code by remember { mutableStateOf("") }
    var state by remember { mutableStateOf<DistInviteState?>(null) }
    LaunchedEffect(nav.loggedIn) {
        if (!nav.loggedIn) return@LaunchedEffect
        // An empty code, meaning nothing usable on the clipboard, ends the check before any
        // network call.
        val c = extractInviteCode(clipboardText(context))
        if (c.isEmpty()) return@LaunchedEffect
        val r = distCall { it.inviteState(c) }
        // The dialog is armed only when the reply succeeds and its data sets isShow. Any other
        // reply leaves state null, so nothing is shown.
        if (r.isSuccess && r.data?.isShow == true) { code = c; state = r.data }
    }
    // While state is null the gate draws nothing.
    val s = state ?: return
    Dialog(onDismissRequest = { state = null }) {
        WhiteCard("好友邀请") {
            val who = s.inviter?.name?.takeIf { it.isNotBlank() } ?: "好友"
            Text("$who 邀请你加入，邀请码 $code", fontSize = 15.sp, color = AppColors.ink)
            Spacer(Modifier.height(12.dp))
            Text("接受邀请", Modifier.clickable {
                // state is cleared before the bind is launched, so the dialog closes at once. The
                // bind's reply is not read, and the bind's source is marked as the clipboard.
                state = null
                scope.launch { distCall { it.bind(code, "clipboard", "luopan", "android") } }
            }.padding(vertical = 8.dp), color = AppColors.red, fontSize = 15.sp)
            Text("跳过", Modifier.clickable {
                // Skipping also closes the dialog first and then reports the skip in the
                // background.
                state = null
                scope.launch { distCall { it.inviteSkip("luopan", "android") } }
            }.padding(vertical = 8.dp), color = AppColors.ink3, fontSize = 14.sp)
        }
    }
}

/**
 * Only the first clip item is read, and coerceToText turns a non-text item into text where it can.
 * A missing service, an empty clip or a null result each give an empty string.
 */
private fun clipboardText(context: Context): String {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return ""
    val clip = cm.primaryClip ?: return ""
    if (clip.itemCount == 0) return ""
    return clip.getItemAt(0).coerceToText(context)?.toString().orEmpty()
}

/** 从分享文字或链接中取邀请码："邀请码：D12"、"...?code=D12"，或整段即邀请码；没有时为空串。 */
fun extractInviteCode(text: String): String {
    val t = text.trim()
    // A labelled code wins. After "code=" or the invite-code label with an optional colon and
    // spaces, up to 16 letters or digits are taken and uppercased, so "...?code=ab12" gives AB12.
    Regex("""(?:code=|邀请码[:：]?\s*)([A-Za-z0-9]{2,16})""").find(t)?.let { return it.groupValues[1].uppercase() }
    // Otherwise the whole trimmed text must be 2 to 16 letters or digits, so "d12" becomes D12.
    // Anything else, such as a sentence or a 17-character string, gives an empty string.
    return if (Regex("""[A-Za-z0-9]{2,16}""").matches(t)) t.uppercase() else ""
}
