/*
 * Lists a project's records through api, passing a null type on to listRecords unchanged.
 */
package com.telriza.app.luopanapi

internal suspend fun LuopanRepository.recordList(projectId: Long, type: String?): Result<List<RecordDto>> = safeCall { api.listRecords(projectId, type) }
