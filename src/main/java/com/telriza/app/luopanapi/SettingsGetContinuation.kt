/*
 * Suspending extension that returns api.getSettings() on the main api client, not shopApi.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.settingsGet() = api.getSettings()
