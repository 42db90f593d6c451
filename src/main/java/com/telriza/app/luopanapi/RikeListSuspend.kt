/*
 * Lists rike entries filtered by a building or, failing that, by a project, with ids of zero or
 * below treated as unset.
 */
package com.telriza.app.luopanapi

import retrofit2.Response

class RikeListSuspend internal constructor(
    private val repository: LuopanRepository,
    private val buildingId: Long,
    private val projectId: Long,
) {
    /**
     * 列出日课：楼盘优先，否则项目全量。
     */
    suspend operator fun invoke(): Response<RikeListResponseDto> {
        val bid = if (buildingId > 0) buildingId else null
        // A project is sent only when no building is set: buildingId 5 with projectId 3 sends only
        // building 5, while 0 with 3 sends project 3.
        val pid = if (projectId > 0 && buildingId <= 0) projectId else null
        return repository.api.listRike(buildId = bid, projectId = pid)
    }
}
