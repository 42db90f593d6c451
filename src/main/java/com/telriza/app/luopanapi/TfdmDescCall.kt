/*
 * Calls getTfdmDesc on the repository's api and returns its result as it is.
 */
package com.telriza.app.luopanapi

suspend fun tfdmDesc(repository: LuopanRepository) = repository.api.getTfdmDesc()
