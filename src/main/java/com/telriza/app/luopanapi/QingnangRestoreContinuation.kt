package com.telriza.app.luopanapi

/**
 * This returns Result<Unit>, unlike the Unit? results of the record and address delete calls.
 */
internal suspend fun LuopanRepository.qingnangRestore(): Result<Unit> = safeCall { api.restoreQingnang() }
