/*
 * Fetches UI text from the repository's api and needs no other arguments.
 */
package com.telriza.app.luopanapi

suspend fun appUiText(repository: LuopanRepository) = repository.api.getUiText()
