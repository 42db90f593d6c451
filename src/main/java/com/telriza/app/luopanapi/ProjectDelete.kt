/*
 * Asks the repository's API to delete the project with this id and returns the result untyped.
 */
package com.telriza.app.luopanapi

suspend fun projectDelete(repo: LuopanRepository, id: Long): Any =
    LuopanRepository.api(repo).deleteProject(id)
