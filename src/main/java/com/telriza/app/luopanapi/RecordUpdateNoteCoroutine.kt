/*
 * Changes the note of one record through the main API.
 */
package com.telriza.app.luopanapi

/** 改一条记录的备注。 */
class RecordUpdateNoteCoroutine(
    private val id: Long,
    private val repository: LuopanRepository,
    private val note: String,
) {
    /**
     * Returns whatever updateRecord returns, typed as Any.
     */
    suspend fun execute(): Any = repository.api.updateRecord(id, note)
}
