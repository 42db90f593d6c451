/*
 * Builds a rewards call for page next, reading kind and month when the call is invoked.
 */
package com.telriza.app.dist

import androidx.compose.runtime.MutableState

fun EarningsLoadCoroutine(next: Int, kind: MutableState<String>, month: MutableState<String>): suspend DistApi.() -> DistResponse<*> = {
    rewards(kind.value, month.value, next)
}
