/*
 * Matches pending bus entries by record id, and is used to remove them.
 */
package com.telriza.app.camera

class RecordIdPredicate(
    private val recordId: Long,
) : (CameraCompassResultBus.Pending) -> Boolean {
    override fun invoke(pending: CameraCompassResultBus.Pending): Boolean = pending.recordId == recordId
}
