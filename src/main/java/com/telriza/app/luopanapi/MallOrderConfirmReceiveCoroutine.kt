/*
 * Invoking the instance confirms receipt of the bound order id via shopApi.
 */
package com.telriza.app.luopanapi

private class MallOrderConfirmReceiveCoroutine(private val repository: LuopanRepository, private val id: Int) {
    suspend operator fun invoke() = repository.shopApi.confirmReceive(id)
}
