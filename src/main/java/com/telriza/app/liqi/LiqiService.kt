/*
 * Wraps each call on LuopanServices.liqiCaseApi in runCatching, so callers get a Result instead of
 * a thrown exception. The functions suspend, so they must be called from a coroutine.
 */
package com.telriza.app.liqi

import com.telriza.app.luopanapi.LuopanServices

class LiqiService {
    suspend fun deleteCase(id: Long) = runCatching { LuopanServices.liqiCaseApi.deleteCase(id) }
    suspend fun fetchCaseDetail(id: Long) = runCatching { LuopanServices.liqiCaseApi.getCaseDetail(id) }
    suspend fun fetchCasePage(page: Int, size: Int) =
        runCatching { LuopanServices.liqiCaseApi.listCases(page, size) }

    /**
     * The arguments reach saveCase in the same order: name, scene, payload.
     */
    suspend fun saveCase(name: String, scene: String, payload: String) =
        runCatching {
            LuopanServices.liqiCaseApi.saveCase(
                name,
                scene,
                payload
            )
        }
}
