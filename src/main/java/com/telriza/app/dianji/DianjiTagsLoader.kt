/*
 * Fetches the tag list by delegating straight to the repository's API.
 */
package com.telriza.app.dianji

/** 拉取标签列表。 */
class DianjiTagsLoader(private val repo: DianjiRepository) {
    suspend fun load() = repo.api.getTags()
}
