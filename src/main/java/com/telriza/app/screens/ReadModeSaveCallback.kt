/*
 * On dispose, saves a reading offset through QingNangStore. Mode 1 takes it from page ranges and
 * any other mode takes it from blocks. An empty source saves nothing.
 */
package com.telriza.app.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.telriza.app.qingnang.QingNangStore

// Stores the current reading position when the reader leaves the composition.
class ReadModeSaveCallback(
    private val readMode: Int,
    private val pager: g0.T_2,
    private val id: String,
    private val blockMarks: List<Pair<Int, Int>>,
    private val blocks: List<Pair<Int, *>>,
    private val listState: e0.D_2,
    private val pagesDelegate: MutableState<List<IntRange>>,
) : DisposableEffectResult {
    override fun dispose() {
        if (readMode == 1) {
            val ps = pagesDelegate.value
            if (ps.isNotEmpty()) {
                // Clamping keeps a stale index in range. With 4 pages, an index of 7 picks page 3,
                // and that page's first value becomes sp.
                val sp = ps[pager.j().coerceIn(0, ps.lastIndex)].first
                // The offset is the second value of the last mark whose first value is at most sp,
                // or 0 if there is none.
                val off = blockMarks.lastOrNull { (bi, _) -> bi <= sp  }?.second ?: 0
                QingNangStore.saveProgress(off, id)
            }
        } else {
            if (blocks.isNotEmpty()) {
                val off = blocks[listState.h().coerceIn(0, blocks.size - 1)].first
                QingNangStore.saveProgress(off, id)
            }
        }
    }
}
