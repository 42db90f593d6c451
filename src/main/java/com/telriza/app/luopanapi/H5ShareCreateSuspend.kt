/*
 * Asks the API to create a share from type, ref, title and payload.
 */
package com.telriza.app.luopanapi

suspend fun h5ShareCreateSuspend(repository: LuopanRepository, type: String, ref: String, title: String, payload: String) =
    repository.getApi().createH5Share(type, ref, title, payload)
