/*
 * Requests a withdrawal preview for the cent amount that was given at construction.
 */
package com.telriza.app.dist

private class WithdrawAmountRequestCoroutine(
    private val cent: Long,
) {
    suspend fun run(api: DistApi) = api.withdrawPreview(cent)
}
