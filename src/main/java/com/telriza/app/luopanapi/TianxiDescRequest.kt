/*
 * Invoking an instance, inside a coroutine, returns the repository api's getTianxiDesc result.
 */
package com.telriza.app.luopanapi

/** 天喜说明请求。 */
class TianxiDescRequest(
    private val repo: LuopanRepository,
) {
    suspend operator fun invoke() = repo.api.getTianxiDesc()
}
