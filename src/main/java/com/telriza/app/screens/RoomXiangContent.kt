/*
 * Composes the cards for room-direction records under a fang: an empty hint, then one InfoCard per
 * entry in roomXiangs. For each entry it filters records down to sub-record types whose parent
 * type matches the entry's type, sorts them and builds the header texts. Book and delete handlers
 * are cached in the slot table and rebuilt only when their inputs change. The sorted children go
 * both to the delete launcher and to the card's nested list content.
 */
package com.telriza.app.screens

import C0.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.book.BookSideEffect
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.RecordDto
import kotlinx.coroutines.CoroutineScope

/**
 * 方位下的用事坐向卡片; 每张卡内列出归属于它的子记录.
 */
class RoomXiangContent(
    private val roomXiangs: ArrayList<RecordDto>,
    private val editMode: MutableState<kotlin.Boolean>,
    private val records: List<RecordDto>,
    private val nav: NavActions,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val confirmDel: (String, String, () -> kotlin.Unit) -> kotlin.Unit,
    private val actionErr: MutableState<String?>,
    private val reloadKey: MutableIntState,
) : (Composer, Int) -> kotlin.Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val k: Composer = p1
        val i = p2
        if ((i and 3) != 2 || !k.skipping) {
            k.startReplaceGroup(714727332)
            if (roomXiangs.isEmpty() && !editMode.value)
                MuteLabel("该方位下还没有用事方坐向,点右上「＋添加」录入事主或坐向(床向 / 灶向 / 神位向…)。", false, k, 6, 2)
            k.endReplaceGroup()
            roomXiangs.forEach { roomXiang: RecordDto ->
                // 归属于该坐向的子记录
                val sub = records.filter { isSubRecordType(it.type) && parentRecordType(it.type) == roomXiang.type }
                val sup = sub.sortedWith(SubNameComparator())
                // The title drops a leading 内· prefix, so 内·床向 shows as 床向. The subtitle falls
                // back to 未录坐向 when mountain is null or blank, then appends the degree to one
                // decimal, for example 子 · 12.3° for 12.34.
                val head = roomXiang.type.removePrefix("内·")
                val sec = roomXiang.mountain?.takeUnless { it.isBlank() } ?: "未录坐向"
                val supHead = sec + (roomXiang.luopanDeg?.let { v: kotlin.Double ->
                    String.format(" · %.1f°", v)
                } ?: "")
                val editing = editMode.value
                k.startReplaceGroup(714749843)
                var onBook: (() -> kotlin.Unit)? = null
                // In edit mode onBook stays null and no book handler is remembered.
                if (!editMode.value) {
                    k.startReplaceGroup(1547162103)
                    val bookChanged = k.changed(roomXiang) or k.changedInstance(nav)
                    var remembered = k.rememberedValue()
                    if (bookChanged || remembered === Composer.Empty) {
                        remembered = BookSideEffect(roomXiang, 8, nav)
                        k.updateRememberedValue(remembered)
                    }
                    onBook = remembered as () -> kotlin.Unit
                    k.endReplaceGroup()
                }
                k.endReplaceGroup()
                k.startReplaceGroup(1547166956)
                // The delete handler also depends on the sorted children, so a change in them
                // rebuilds it.
                val deleteChanged = k.changed(roomXiang) or k.changed(sup) or k.changed(scope) or k.changed(repo)
                var onDelete = k.rememberedValue()
                if (deleteChanged || onDelete === Composer.Empty) {
                    onDelete = DeleteConfirmLauncher(confirmDel, roomXiang, sup, scope, repo, actionErr, reloadKey)
                    k.updateRememberedValue(onDelete)
                }
                k.endReplaceGroup()
                val content = SubscriptionListContent(sup, editMode, nav, scope, repo, confirmDel, actionErr, reloadKey)
                InfoCard(head, supHead, editing, onBook, onDelete as () -> kotlin.Unit,
                    b_2.b(1962668603, content, k), k, 196608)
            }
        }
        else k.skipToGroupEnd()
    }
}
