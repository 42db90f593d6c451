/*
 * Invoking it fetches the chart for id through the detailed api call, always passing the literal
 * "record" first.
 */
package com.telriza.app.luopanapi

internal class PaipanChartXuankongLambda(private val repository: LuopanRepository, private val id: Long) {
    suspend operator fun invoke() = repository.api.getPaipanChartDetailed("record", id)
}
