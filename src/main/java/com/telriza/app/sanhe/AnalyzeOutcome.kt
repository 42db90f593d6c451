/*
 * Closed set of Sanhe analysis states; Error carries a message and Ok carries the parsed
 * SanheResult.
 */
package com.telriza.app.sanhe

/** 三合分析状态。 */
sealed class AnalyzeOutcome {
    object Idle : AnalyzeOutcome()
    object Unauthorized : AnalyzeOutcome()
    data class Error(val msg: String) : AnalyzeOutcome()
    data class Ok(val result: SanheResult) : AnalyzeOutcome()
}
