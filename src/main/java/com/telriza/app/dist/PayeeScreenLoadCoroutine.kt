/*
 * Fetches the saved payee details through DistApi and returns that call's result unchanged.
 */
package com.telriza.app.dist

private class PayeeScreenLoadCoroutine {
    suspend fun run(api: DistApi) = api.payee()
}
