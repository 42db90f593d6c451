/*
 * Loads one chart's detail by source and id through the repository API.
 */
package com.telriza.app.luopanapi

suspend fun paipanDetailSuspend(repository: LuopanRepository, source: String, id: Long) =
    repository.getApi().getPaipanDetail(source, id)
