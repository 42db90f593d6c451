/*
 * If failed is set and attempt is below maxRetry, waits 600 ms, clears failed and increments
 * attempt; otherwise returns immediately.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend internal fun dPhotoThumbRetry(
    maxRetry: Int,
    failed: MutableState<Boolean>,
    attempt: MutableState<Int>
) {
    if (failed.value && attempt.value < maxRetry) {
        delay(600)
        failed.value = false
        attempt.value++
    }
}
