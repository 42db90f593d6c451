/*
 * Captures every field of one measurement record at construction, then on invoke forwards them all
 * to the main API's saveRecord call.
 */
package com.telriza.app.luopanapi

import retrofit2.Response

/**
 * Only projectId, type and source are required; each nullable field is forwarded as given,
 * including null.
 */
class RecordSaveSuspend internal constructor(
    private val repository: LuopanRepository,
    private val projectId: Long,
    private val type: String,
    private val source: String,
    private val buildingId: Long?,
    private val doorHCm: Double?,
    private val doorWCm: Double?,
    private val luopanDeg: Double?,
    private val trueBearing: Double?,
    private val decl: Double?,
    private val conv: Double?,
    private val mountain: String?,
    private val latA: Double?,
    private val lonA: Double?,
    private val latB: Double?,
    private val lonB: Double?,
    private val fixQuality: Int?,
    private val distM: Double?,
    private val note: String?,
) {
    /**
     * Arguments are positional, so reordering either signature can silently swap same-typed values
     * such as the many Double fields.
     */
    suspend operator fun invoke(): Response<RecordMutationResultDto> = repository.api.saveRecord(projectId, type, source, buildingId, doorHCm, doorWCm, luopanDeg, trueBearing, decl, conv, mountain, latA, lonA, latB, lonB, fixQuality, distM, note)
}
