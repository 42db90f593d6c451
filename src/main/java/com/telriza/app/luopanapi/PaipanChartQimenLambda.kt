/*
 * Invoking it fetches the chart for id through the generic api call, always passing the literal
 * "record" first.
 */
package com.telriza.app.luopanapi

internal class PaipanChartQimenLambda(private val repository: LuopanRepository, private val id: Long) {
    suspend operator fun invoke() = repository.api.getPaipanChartGeneric("record", id)
}
