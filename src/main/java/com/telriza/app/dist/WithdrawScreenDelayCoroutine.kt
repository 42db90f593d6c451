/*
 * Requests a withdrawal preview for an amount of zero cents and returns the result.
 */
package com.telriza.app.dist

private class WithdrawScreenDelayCoroutine {
    suspend fun run(api: DistApi) = api.withdrawPreview(0L)
}
