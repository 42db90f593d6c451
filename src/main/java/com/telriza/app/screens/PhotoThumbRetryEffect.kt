/*
 * Retries a failed thumbnail: after 600 ms it clears failed and increments attempt, stopping once
 * attempt reaches maxRetry.
 */
package com.telriza.app.screens

import kotlinx.coroutines.delay

suspend fun PhotoThumbRetryEffect(maxRetry: Int, failed: androidx.compose.runtime.MutableState<Boolean>, attempt: androidx.compose.runtime.MutableState<Int>) {
    if (failed.value && attempt.value < maxRetry) {
        delay(600)
        failed.value = false
        attempt.value = attempt.value + 1
    }
}
