/*
 * Routes a single-argument setter to one of several write rules chosen by kind, each working on
 * the same state.
 */
package com.telriza.app.shop

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import settings.AppSettings

/**
 * 写入 state 的单参数回调，按 kind 分流：
 * 1 把非空 Bitmap 交给 state 中保存的回调；6 解析数值并限制在 2.0–4.5 后写入并同步到 AppSettings；
 * 7 写入 Double；默认分支只保留数字且最多 6 位；其余直接写入字符串。
 */
class ValueSetterLambda2(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0, 2, 3, 4, 5 -> state.value = value as String
            // Here state holds a Bitmap callback rather than a value, and a null bitmap is
            // ignored.
            1 -> {
                val bitmap = value as Bitmap?
                if (bitmap != null) {
                    (state.value as (Bitmap) -> Unit)(bitmap)
                }
            }
            6 -> {
                // Non-numeric text is ignored and state stays unchanged.
                val number = (value as String).toFloatOrNull()
                if (number != null) {
                    // Out-of-range input is clamped, e.g. 5 becomes 4.5 and 1 becomes 2.0, and
                    // AppSettings receives the clamped value.
                    state.value = number.coerceIn(2.0f, 4.5f)
                    AppSettings.updateValue((state.value as Number).toFloat())
                }
            }
            7 -> state.value = value as Double
            else -> state.value = (value as String).filter { it.isDigit() }.take(6)
        }
    }
}
