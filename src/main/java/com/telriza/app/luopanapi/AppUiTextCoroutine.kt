/*
 * Suspends to load UI text from the main API and returns its result unchanged.
 */
package com.telriza.app.luopanapi

suspend fun appUiTextCoroutine(repository: LuopanRepository) = repository.api.getUiText()
