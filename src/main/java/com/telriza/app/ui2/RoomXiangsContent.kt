/*
 * Shows one card per facing record in roomXiangs, each holding the inner entries matched to that
 * record, or shows a hint when there is nothing to list. The caller's shared state drives it.
 * editMode switches the cards between opening the editor and selection mode. noteTarget and
 * confirmDel start the note and delete actions. The remaining state is passed unchanged into each
 * card's InnerEntryList.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class RoomXiangsContent(
    private val roomXiangs: List<LuopanRecord>,
    private val editMode: MutableState<Boolean>,
    private val records: List<LuopanRecord>,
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
                    // The hint appears only outside edit mode, so an empty list in edit mode
                    // renders nothing at all.
                    if (roomXiangs.isEmpty() && !editMode.value) {
                        EmptyHint(
                            "该方位下还没有用事方坐向,点右上「＋添加」录入事主或坐向(床向 / 灶向 / 神位向…)。"
                        )
                    }
                    roomXiangs.forEach { r ->
                        val entries = records
                            .filter { isInnerEntry(it.key) && formatFacing(it.key) == r.key }
                            .sortedWith(SubjectComparator())
                        RoomXiangCard(
                            kind = r.key.removePrefix("内·"),
                            subtitle = (r.sitting?.takeIf { !it.isBlank() } ?: "未录坐向") +
                                (r.degree?.let { String.format(" · %.1f°", it) } ?: ""),
                            selectMode = editMode.value,
                            onCardClick = if (!editMode.value) ({ nav.navigateEdit(r) }) else null,
                            isNoted = !NoteTextUtil.trimAndLimit(r.note).second.isBlank(),
                            onNoteClick = { noteTarget.value = r },
                            onDeleteClick = { confirmDel(r.key, r.sitting ?: "", {}) }
                        ) {
                            InnerEntryList(
                                entries, editMode, nav, scope, repo,
                                noteTarget, confirmDel, actionErr, reloadKey
                            )
                        }
                    }
    }
}
