/*
 * A check outcome: Pass holds an EntryDetail, Fail a reason and detail.
 */
package com.telriza.app.screens

internal sealed class CheckResult {
    data class Pass(val fix: EntryDetail) : CheckResult()
    data class Fail(val kind: GateFailureReason, val detail: String) : CheckResult()
}
