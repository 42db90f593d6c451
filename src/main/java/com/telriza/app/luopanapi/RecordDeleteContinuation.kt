package com.telriza.app.luopanapi

/**
 * Record ids are Long, unlike the Int address ids. The reply carries the deleted id.
 */
internal suspend fun LuopanRepository.recordDelete(id: Long) = api.deleteRecord(id)
