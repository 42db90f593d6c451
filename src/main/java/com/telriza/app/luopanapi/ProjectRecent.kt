package com.telriza.app.luopanapi

/**
 * Passes limit to the recent-projects listing on the repository's API and returns the result
 * untyped.
 */
suspend fun projectRecent(repo: LuopanRepository, limit: Int): Any =
    LuopanRepository.api(repo).listRecentProjects(limit)
