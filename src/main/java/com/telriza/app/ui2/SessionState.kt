/*
 * Holds process-wide pending values for record type, building id and save label. Callers fill
 * these with the setters before enable() arms them, and consumeSession packs them into a Triple
 * once for each enable.
 */
package com.telriza.app.ui2

internal object SessionState {
    private var enabled = false
    private var recordType: String = ""
    private var buildingId: Long = 0L
    private var saveLabel: String = ""
    private var session: Triple<String, Long, String>? = null

    fun reset() {
        session = null
        enabled = false
    }

    fun setBuildingId(id: Long) {
        buildingId = id
    }

    fun enable() {
        enabled = true
    }

    fun setRecordType(type: String) {
        recordType = type
    }

    fun setSaveLabel(label: String) {
        saveLabel = label
    }

    /**
     * Without a new enable() this returns the last packed Triple again, and it returns null after
     * reset(); setter calls made after packing have no effect until the next enable.
     */
    fun consumeSession(): Triple<String, Long, String>? {
        if (enabled) {
            session = Triple(recordType, buildingId, saveLabel)
            enabled = false
        }
        return session
    }
}
