/*
 * Result of a measurement: a captured fix on success, or a reason and message on failure.
 */
package com.telriza.app.ui2

internal sealed class MeasureOutcome {
    data class Pass(val fix: CapturedFix) : MeasureOutcome()
    data class Fail(val kind: FailReason, val detail: String) : MeasureOutcome()
}
