/*
 * Lists the subs records as SubCards, or a darker hint when none exist outside edit mode. Each
 * card's subtitle combines the two labels that splitRecordLabel extracts from the record with its
 * optional degree. Edit taps go to navigation, note taps set the shared noteTarget for the caller
 * to act on, and delete taps go through confirmDel with the record's key and sitting.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository
import labels.splitRecordLabel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class SubsContent(
    private val subs: List<LuopanRecord>,
    private val editMode: MutableState<Boolean>,
    private val nav: NavigationActions,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val noteTarget: MutableState<LuopanRecord?>,
    private val confirmDel: (String, String, () -> Unit) -> Unit,
    private val actionErr: MutableState<String>,
    private val reloadKey: MutableIntState
) {
    @Composable
    operator fun invoke() {
                    // In edit mode an empty list shows no hint, leaving only whatever the caller
                    // places around it.
                    if (subs.isEmpty() && !editMode.value) {
                        EmptyHint(
                            "暂无门窗动象,点「＋动象」添加。",
                            darker = true
                        )
                    }
                    subs.forEach { s ->
                        val (hall, xiang) = splitRecordLabel(s)
                        // The degree part appears only when degree is non-null, e.g. hall "A",
                        // 45.0, xiang "B" gives "A · 45.0° · B", else "A · B".
                        val subtitle =
                            "$hall${s.degree?.let { String.format(" · %.1f°", it) } ?: ""} · $xiang"
                        SubCard(
                            rec = s,
                            subtitle = subtitle,
                            editMode = editMode.value,
                            onEditClick = { nav.navigateEdit(s) },
                            onNoteClick = { noteTarget.value = s },
                            onDeleteClick = { confirmDel(s.key, s.sitting ?: "", {}) }
                        )
                    }
    }
}
