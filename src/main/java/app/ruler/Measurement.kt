package app.ruler

/** 一次量度的结果：所落大字 [label]、子词 [tag]，[ok] 为吉 */
data class Measurement(val label: String, val tag: String, val ok: Boolean)
