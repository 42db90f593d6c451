/*
 * Invoking it fetches a paipan detail by id, with the caller-chosen source passed before id.
 */
package com.telriza.app.luopanapi

internal class PaipanDetailLambda(private val id: Long, private val repository: LuopanRepository, private val source: String) {
    suspend operator fun invoke() = repository.api.getPaipanDetail(source, id)
}
