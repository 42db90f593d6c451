package com.telriza.app.luopanapi

/** Delete the current account. */
suspend fun LuopanRepository.deregister(): Result<Unit> = api.deregisterAccount()
