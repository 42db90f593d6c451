/*
 * Process-wide holder that copies recordType, buildingId and saveLabel into one session the first
 * time it is consumed after enable(), then keeps returning that copy until reset().
 */
package com.telriza.app.screens

/**
 * 一次性记录会话：启用后首次领取时按当前参数生成，之后保持到重置为止。
 */
object RecordSession {

    private var enabled = false

    private var buildingId: Long = 0L

    private var recordType: String = ""

    private var saveLabel: String = ""

    private var session: Triple<String, Long, String>? = null

    /**
     * 设置建筑ID
     */
    fun setBuildingId(id: Long) {
        buildingId = id
    }

    /**
     * 启用会话
     */
    fun enable() {
        enabled = true
    }

    /**
     * 设置记录类型
     */
    fun setRecordType(type: String) {
        recordType = type
    }

    /**
     * 设置保存标签
     */
    fun setSaveLabel(label: String) {
        saveLabel = label
    }

    /**
     * 清除会话
     */
    fun reset() {
        session = null
        enabled = false
    }

    /**
     * 消费会话(如果已启用)
     */
    fun consumeSession(): Triple<String, Long, String>? {
        if (enabled) {
            // The snapshot takes the setter values at this moment; setters called afterwards leave
            // it unchanged until another enable() is followed by a consume.
            session = Triple(recordType, buildingId, saveLabel)
            enabled = false
        }
        return session
    }
}
