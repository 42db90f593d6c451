/*
 * Remembers which issue kinds were already prompted. The set's add result signals a first showing,
 * and clearing re-enables every kind at once.
 */
package app.cors

import java.util.HashSet

/**
 * 故障弹窗只弹一次：同一个问题类型在本回合只弹一次。用法：
 *   - [markShown] 返回 true 表示首次，应弹窗。
 *   - [clearShown] 在问题消失时调用，之后可再次弹出。
 */
class IssuePromptTracker {
    private val shown = HashSet<CorsIssue>()

    /** 标记某问题本回合已弹过。返回 true 表示首次（应弹），false 表示已弹过（不应弹）。 */
    fun markShown(issue: CorsIssue): Boolean = shown.add(issue)

    /** 清空本回合状态。在问题不再存在时调用。 */
    fun clearShown() = shown.clear()
}
