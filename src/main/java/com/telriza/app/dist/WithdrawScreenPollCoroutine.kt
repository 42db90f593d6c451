/*
 * Fetches the payee details through DistApi and returns the call's result unchanged.
 */
package com.telriza.app.dist

private class WithdrawScreenPollCoroutine {
    suspend fun run(api: DistApi) = api.payee()
}
