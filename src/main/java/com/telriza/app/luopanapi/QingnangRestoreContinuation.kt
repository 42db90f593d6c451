package com.telriza.app.luopanapi

/**
 * The reply's backup blob (null when none is stored) as a Result, unlike the Unit? results of the record and address delete calls.
 */
internal suspend fun LuopanRepository.qingnangRestore(): Result<QnRestoreDto?> = safeCall { api.restoreQingnang() }
