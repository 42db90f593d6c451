/*
 * A single-argument callback whose meaning depends on the mode. The target and callback are cast
 * differently in each branch, so a wrong pairing throws ClassCastException at call time.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.telriza.app.geo.GeoConverter
import com.telriza.app.tianxi.ChartData

/**
 * 按 [mode] 分派的单参回调：
 * - 0：写入选中的序号，并清空 [callback] 所指的状态。
 * - 1：数值输入框：只保留数字与小数点、截取前 6 位后回写；能解析时把换算结果交给 [callback]。
 * - 其余：交给 [TianxiUi.drawChart] 绘制。
 */
class FieldUpdateLambda(val target: Any?, val mode: Int, val callback: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val index = p1 as Int
                @Suppress("UNCHECKED_CAST")
                val selected = target as MutableState<Int?>
                // Selecting a new index clears the dependent state held in callback.
                selected.value = index
                @Suppress("UNCHECKED_CAST")
                val cleared = callback as MutableState<Any?>
                cleared.value = null
                Unit
            }

            1 -> {
                val newText = p1 as String
                // 逐字过滤数字和小数点
                val cleaned = buildString {
                    for (ch in newText) {
                        if (ch.isDigit() || ch == '.') append(ch)
                    }
                }
                // The limit applies after filtering. For example, "12a.345678" cleans to
                // "12.345678", and the first six characters give "12.345".
                val limited = cleaned.take(6)
                @Suppress("UNCHECKED_CAST")
                val stateRef = target as MutableState<String>
                stateRef.value = limited

                // Text such as "." or "1.2.3" is still written back but fails to parse, so the
                // callback is skipped.
                val degree = limited.toDoubleOrNull()
                if (degree != null) {
                    @Suppress("UNCHECKED_CAST")
                    val cb = callback as (Any?) -> Any?
                    val geo = GeoConverter.convert(degree.toDouble())
                    cb.invoke(geo)
                }
                Unit
            }

            else -> {
                // The chart draw result is returned as is.
                TianxiUi.drawChart(target as ChartData, callback as n1.E_2, p1 as DrawScope)
            }
        }
    }
}
