package com.telriza.app.luopanapi

/**
 * Record ids are Long, unlike the Int address ids. A successful Result may hold null.
 */
internal suspend fun LuopanRepository.recordDelete(id: Long): Result<Unit?> = safeCall { api.deleteRecord(id) }
