/*
 * Builds the export for the heaven-father and earth-mother hexagram sizes and shares it. Measures
 * become sections of readings that are scaled by the current facing and spec. The three counters
 * are read when the task is invoked, not when it is built, so they must already hold final
 * tallies.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.ExportPayload
import com.telriza.app.luopanapi.H5Stat
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Reading
import com.telriza.app.luopanapi.Section
import com.telriza.app.tfdm.DimensionSystem
import com.telriza.app.tfdm.Measure
import com.telriza.app.share.ShareExporter
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * 天父地母卦导出：关闭弹窗，汇总天父卦、地母卦各项尺寸与吉凶统计后交给 [ShareExporter] 分享。
 */
class LuopanExportTask(
    val context: Context,
    val scope: CoroutineScope,
    val repository: LuopanRepository,
    val modal: MutableState<Boolean>,
    val tianfuItems: List<Measure>,
    val dimuItems: List<Measure>,
    val allGood: Ref.IntRef,
    val midGood: Ref.IntRef,
    val withBad: Ref.IntRef,
    val xiang: MutableState<String>,
    val spec: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        modal.value = false
        val sections = ArrayList<Section>()
        // All heaven-father measures share one section with one width reading each. An empty list
        // adds no section.
        if (tianfuItems.isNotEmpty()) {
            val subtitle = "${tianfuItems.size} 项"
            val readings = tianfuItems.map {
                ComposeWidgets.reading(xiang, spec, it.label, it.width, DimensionSystem.TIANFU)
            }
            sections.add(Section("天", "r", title = "天父卦", subtitle = subtitle, items = readings))
        }
        // Each earth-mother measure gets its own section with width and depth readings, so n
        // measures add n sections.
        for (measure in dimuItems) {
            val title = "地母卦 · " + measure.label
            val readings: List<Reading> = listOf(
                ComposeWidgets.reading(xiang, spec, "宽度", measure.width, DimensionSystem.DIMU),
                ComposeWidgets.reading(xiang, spec, "深度", measure.depth, DimensionSystem.DIMU),
            )
            sections.add(Section("地", "y", title = title, items = readings))
        }
        // The spec is formatted with two decimals in the default locale. For example, 42.9 becomes
        // "42.90".
        val subtitle = String.format(
            "尺寸推算 · 屋向 " + ComposeWidgets.directionText(xiang.value) + " · 规格 %.2f 厘米",
            ComposeWidgets.specCm(spec),
        )
        // Each counter's current value is shown as text. For example, 3 becomes "3".
        val stats = listOf(
            H5Stat(allGood.element.toString(), "全吉", "g"),
            H5Stat(midGood.element.toString(), "中吉(无凶)", "y"),
            H5Stat(withBad.element.toString(), "含凶 · 见推荐", "r"),
        )
        val payload = ExportPayload("天父地母卦", subtitle, stats, sections)
        // The export is tagged "tfdm" and passed an empty string.
        ShareExporter.share(context, scope, repository, "tfdm", "", "天父地母卦", payload)
    }
}
