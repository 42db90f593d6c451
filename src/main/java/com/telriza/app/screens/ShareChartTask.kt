/*
 * Builds a shareable snapshot summary of the 天父地母卦 measurements and hands it to
 * H5Share.shareSnapshot. All Tianfu measures go into one group. Each Dimu measure gets its own
 * group with width and depth items. The three IntRef tallies supply the summary's counts. The
 * direction and size states are read for every item and for the description line.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.H5Group
import com.telriza.app.luopanapi.H5Stat
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SnapSummary
import com.telriza.app.share.H5Share
import com.telriza.app.tfdm.MeasureKind
import com.telriza.app.tfdm.TfdmMeasure
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ShareChartTask(
    private val context: Context,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val loadingState: MutableState<Boolean>,
    private val tianfuList: List<TfdmMeasure>,
    private val diMuList: List<TfdmMeasure>,
    private val fullLuckRef: Ref.IntRef,
    private val midLuckRef: Ref.IntRef,
    private val misfortuneRef: Ref.IntRef,
    private val directionState: MutableState<String>,
    private val sizeState: MutableState<Float>,
) : () -> Unit {
    override fun invoke() {
        loadingState.value = false
        val groups = mutableListOf<H5Group>()
        if (tianfuList.isNotEmpty()) {
            // The group key is the item count; for example, three measures give "3 项".
            val key = "${tianfuList.size} 项"
            val items = tianfuList.map {
                createLuopanItem(directionState, sizeState,
                    it.name, it.cm, MeasureKind.TIANFU)
            }
            groups += H5Group("天", "r", null, "天父卦", key, items)
        }
        // Each Dimu measure yields a two-item group: its cm value as the width and its cm2 value
        // as the depth.
        diMuList.forEach {
            val title = "地母卦 · ${it.name}"
            val items = listOf(
                createLuopanItem(directionState, sizeState,
                    "宽度", it.cm, MeasureKind.DIMU),
                createLuopanItem(directionState, sizeState,
                    "深度", it.cm2, MeasureKind.DIMU),
            )
            groups += H5Group("地", "y", null, title, items = items)
        }
        // The size is formatted to two decimals; for example, 12.5 becomes "12.50".
        val desc = "尺寸推算 · 屋向 ${directionState.value.findLabel()} · 规格 %.2f 厘米".format(
            sizeState.unwrapFloat(),
        )
        // The IntRef counts are read when invoke runs, so they reflect the totals at the moment of
        // sharing.
        val summary = SnapSummary(
            title = "天父地母卦",
            desc = desc,
            stats = listOf(
                H5Stat("${fullLuckRef.element}", "全吉", "g"),
                H5Stat("${midLuckRef.element}", "中吉(无凶)", "y"),
                H5Stat("${misfortuneRef.element}", "含凶 · 见推荐", "r"),
            ),
            groups = groups,
        )
        H5Share.shareSnapshot(
            context, scope, repo,
            tool = "tfdm", projectId = "", chartLabel = "天父地母卦",
            summary = summary,
        )
    }
}
