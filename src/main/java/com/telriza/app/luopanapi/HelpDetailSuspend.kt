/*
 * Loads one help entry by id straight from the repository's API.
 */
package com.telriza.app.luopanapi

suspend fun helpDetailSuspend(repository: LuopanRepository, id: Long) = repository.getApi().getHelpDetail(id)
