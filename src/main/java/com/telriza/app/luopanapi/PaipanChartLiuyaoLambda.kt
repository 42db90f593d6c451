/*
 * Invoking it fetches the chart for id through the typed api call, always passing the literal
 * "record" first.
 */
package com.telriza.app.luopanapi

internal class PaipanChartLiuyaoLambda(private val repository: LuopanRepository, private val id: Long) {
    suspend operator fun invoke() = repository.api.getPaipanChartTyped("record", id)
}
