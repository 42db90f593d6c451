/*
 * Passes page and limit to the help listing on the repository's API and returns the result
 * untyped.
 */
package com.telriza.app.luopanapi

suspend fun helpList(repo: LuopanRepository, page: Int, limit: Int): Any =
    LuopanRepository.api(repo).listHelp(page, limit)
