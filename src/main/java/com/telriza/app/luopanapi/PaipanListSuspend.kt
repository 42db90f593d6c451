/*
 * Requests one page of charts; a project id of zero or less is sent as null.
 */
package com.telriza.app.luopanapi

suspend fun paipanListSuspend(repository: LuopanRepository, projectId: Long, index: Int, row: Int) =
    repository.getApi().listPaipan(projectId.takeIf { it > 0 }, index, row)
