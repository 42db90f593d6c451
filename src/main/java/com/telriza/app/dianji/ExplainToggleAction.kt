/*
 * Click actions chosen by kind. Kind 0 toggles and saves the explanation switch, kind 1 handles
 * going back from the list view, and kind 2 closes a flag and selects a building. Kind 3 turns on
 * cloud backup, kind 4 clears a stored entry and leaves the page, and any other kind dismisses an
 * unread message. The host, state and value arguments mean something different for each kind and
 * are cast to match it.
 */
package com.telriza.app.dianji

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.data.LoginSession
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.UserMessageDto
import com.telriza.app.qingnang.QingNangBackup
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.UnreadState
import com.telriza.app.screens.writeFlagState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 释文开关、列表返回、云端备份等点击 action,按 kind 分派. */
class ExplainToggleAction(private val kind: Int, private val host: Any?, private val state: Any, private val value: Any) :
    () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val s = state as MutableState<Boolean>; s.value = !s.value
            // 释文开关持久化到 SP
            val expOn = s.value; DianjiPreferences.prefs?.edit()?.putBoolean("explain_open", expOn)?.apply()
            // This check runs only when the switch turns on. If no segment of the current piece
            // has explanation text, host receives a message: the book-level text when the book
            // brief reports zero explanation volumes, otherwise the piece-level text.
            if (s.value) {
                val segs = (value as MutableState<PieceData>).value.segs
                val hasExp = segs.any { !it.explain.isBlank() }
                if (!hasExp) { (host as MutableState<String?>).value = if (ReaderState.bookBrief?.explainVolumeCount == 0) "本书暂无释文" else "本篇暂无释文" }
            }
            Unit
        }
        1 -> { val s = state as MutableState<String?>;
            // Outside the list view, a press returns to the list and clears value's state.
            // Pressing while already on the list pops the page instead.
            if (s.value != "list") { s.value = "list"; (value as MutableState<Any?>).value = null } else (host as NavActions).pop()
        }
        // The building is copied only when it is non-null, so a null host keeps the earlier
        // selection.
        2 -> { writeFlagState(state as MutableState<Boolean>, false); val b = host as BuildingDto?; if (b != null) (value as MutableState<BuildingDto?>).value = b; Unit }
        // The backup flag is set before enableAndSync runs. The toast text depends on whether a
        // login token is present.
        3 -> { (state as MutableState<Boolean>).value = true; QingNangPrefs.cloudBackup = true; (value as MutableState<Boolean?>).value = false
            QingNangBackup.enableAndSync()
            Toast.makeText(host as Context, if (LoginSession.token.isNotBlank()) "云端备份已开启,正在同步"
                else "云端备份已开启,登录后自动同步", Toast.LENGTH_LONG).show()
        }
        // Clears the store entry keyed by value, then hides the state and pops the page.
        4 -> { QingNangStore.clear(value as String); (state as MutableState<Boolean>).value = false; (host as NavActions).pop() }
        else -> {
            // The popup is cleared right away, while the dismiss request runs in a coroutine
            // launched in the given scope, so the click does not wait for it.
            UnreadState.popup = null
            (state as CoroutineScope).launch {
                (value as LuopanRepository).dismissMessage((host as UserMessageDto).id)
            }
            Unit
        }
    }
}
