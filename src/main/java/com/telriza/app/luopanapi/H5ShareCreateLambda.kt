/*
 * Holds four strings and, when invoked, passes them as type, ref, title and payload to the
 * repository's api to create an H5 share.
 */
package com.telriza.app.luopanapi

internal class H5ShareCreateLambda(
    private val repository: LuopanRepository,
    private val type: String,
    private val ref: String,
    private val title: String,
    private val payload: String
) {
    suspend operator fun invoke() = repository.api.createH5Share(type, ref, title, payload)
}
