package app.cors

/**
 * 一次账号问题弹窗提示。
 *
 * @param issue 问题种类
 * @param ctx   问题上下文（[CorsIssueCtx]）
 * @param pinned 是否固定该提示
 */
data class CorsIssuePrompt(
    val issue: CorsIssue,
    val ctx: CorsIssueCtx,
    val pinned: Boolean,
)
