package com.telriza.app.legacy

/** 旧版分析结论的一条：吉凶、标题、正文。 */
data class LegacyContent(
    val verdict: String? = null,
    val title: String? = null,
    val content: String? = null,
)
