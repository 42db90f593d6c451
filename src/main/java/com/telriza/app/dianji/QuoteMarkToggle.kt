/*
 * Builds a mark from the current piece and selection, toggles it through the repository, and works
 * out whether it is now marked. When the last result came from the fixture, that answer comes from
 * the local pending list. It then sets a toast and reloads the piece's marks.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * 切换条文的高亮 / 收藏标记，并提示结果后重新加载本篇标记。
 */
internal suspend fun quoteMarkToggle(repo: DjRepository, type: MarkKind, bookId: Int, seg: Segment, sel: SegmentSelection,
    quoteOverride: String, sourceOverride: String, dataState: MutableState<PieceData>, pieceIdState: MutableIntState,
    selState: MutableState<SegmentSelection?>, toastState: MutableState<String>,
    marksState: MutableState<DjPageMarksData>,
) {
    // Quote and source come from the override arguments, not from the segment text.
    val mark = DjMark(
        bookId = bookId,
        volumeId = dataState.value.piece.volumeId,
        pieceId = pieceIdState.intValue,
        segId = seg.segId,
        start = sel.start,
        end = sel.end,
        quote = quoteOverride,
        source = sourceOverride,
    )
    val api = repo.markToggle(type, mark)
    // The selection is cleared whether or not the call succeeds.
    selState.value = null
    if (api.isSuccess) {
        val isMarkedByWire = if (repo.isLastFromFixture) {
            // 本地模式：在待同步列表中切换该标记，已存在则移除，否则加入
            val queueKey = DianjiPendingMarks.buildKey(type, mark.bookId, mark.pieceId)
            val list = DianjiPendingMarks.loadMarks(type, mark.bookId, mark.pieceId)
            // A mark matches only on the same segId, start and end; the quote is not compared.
            val existing = list.firstOrNull { tm -> tm.segId == mark.segId && tm.start == mark.start && tm.end == mark.end }
            if (existing != null) {
                DianjiPendingMarks.saveList(queueKey, list - existing)
                false
            } else {
                // The stored copy carries type.key, so the list can be told apart by kind.
                DianjiPendingMarks.saveList(queueKey, list + mark.copy(type = type.key))
                true
            }
        } else {
            // 响应缺少 isMarked 时按"已添加"处理
            api.data?.isMarked ?: true
        }
        // The four messages cover highlight or favourite, each either added or removed.
        toastState.value = when {
            type == MarkKind.HIGHLIGHT && isMarkedByWire -> "已高亮"
            type == MarkKind.HIGHLIGHT -> "已取消高亮"
            isMarkedByWire -> "已收藏条文"
            else -> "已取消收藏"
        }
        // Marks are reloaded only after a successful toggle.
        loadMarks(repo, bookId, pieceIdState, marksState)
    } else {
        toastState.value = api.message
    }
}
