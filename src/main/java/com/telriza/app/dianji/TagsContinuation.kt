/*
 * Fetches tags through the repository's API and returns the result as Any?.
 */
package com.telriza.app.dianji

internal suspend fun tags(repo: DianjiRepository): Any? = repo.api.getTags()
