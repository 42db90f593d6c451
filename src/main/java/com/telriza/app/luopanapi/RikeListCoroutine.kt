/*
 * Fetches the rike list filtered by building or by project.
 */
package com.telriza.app.luopanapi

/** 日课列表：buildingId>0 按楼栋查；否则 projectId>0 时按项目查。 */
class RikeListCoroutine(
    private val repository: LuopanRepository,
    private val buildingId: Long,
    private val projectId: Long,
) {
    suspend fun execute(): Any {
        val api = repository.api
        // Non-positive ids count as absent and are sent as null.
        val bid: Long? = if (buildingId > 0) buildingId else null
        // Building wins: (3, 7) sends (3, null), (0, 7) sends (null, 7), and (0, 0) sends both
        // null.
        val pid: Long? = if (projectId > 0 && buildingId <= 0) projectId else null
        return api.listRike(bid, pid)
    }
}
