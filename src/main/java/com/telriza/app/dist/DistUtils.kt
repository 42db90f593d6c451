/*
 * Small conversions the affiliate models and pages share: loose JSON flags to Boolean, and cent
 * amounts to yuan text.
 */
package com.telriza.app.dist

import java.io.Serializable

object DistUtils {
    /** JSON 标志位容错：true / 非零数字 / "1" "true" 为真，其余（含 null）为假。 */
    fun Serializable?.toBool(): Boolean = when (this) {
        is Boolean -> this
        is Number -> toDouble() != 0.0
        is String -> trim() == "1" || trim().equals("true", ignoreCase = true)
        else -> false
    }

    /** 分 → 元：整元不带小数，其余保留两位，1250 → "12.50"，3000 → "30"。 */
    fun formatCent(cent: Long): String =
        if (cent % 100 == 0L) (cent / 100).toString() else String.format(java.util.Locale.US, "%.2f", cent / 100.0)
}
