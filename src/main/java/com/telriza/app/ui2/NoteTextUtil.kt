/*
 * Plain string helpers for note text.
 */
package com.telriza.app.ui2

/** 备注正文处理:拆出开头的「关联…:」标签,保存前去空并截到 [MAX] 字. */
object NoteTextUtil {
    /**
     * Matches a leading 关联 label up to the first ASCII or full-width colon; the label itself may
     * not contain a colon or ·.
     */
    private val PREFIX = Regex("^关联[^:：·]+[:：]")
    const val MAX = 200

    /** 返回 (标签, 其余正文);没有标签时标签为空串. */
    fun splitRelationPrefix(s: String?): Pair<String, String> {
        if (s == null) return Pair("", "")
        val m = PREFIX.find(s) ?: return Pair("", s)
        return Pair(m.value, s.substring(m.value.length))
    }

    fun trimAndLimit(body: String): String {
        val t = body.trim()
        // Trimming happens before the length check.
        return if (t.length > MAX) t.substring(0, MAX) else t
    }
}
