/*
 * Keeps measurement points in a process-wide singleton so separate pages share them: the two end
 * points of the current axis and the base/target azimuth points. Both maps keep insertion order,
 * and re-storing a key moves it to the end, which firstAxisPoint and firstAzPoint rely on.
 */
package com.telriza.app.ui2

// 测量流程跨页共享状态：当前轴的两端点与方位测量的基准/目标点
object AxisPointStore {

    // 轴的两端点 id
    fun endsForAxis(axis: String): List<String> = if (axis == "sit-face") listOf("face", "sit") else listOf("left", "right")

    private val _axisPts = LinkedHashMap<String, DraftPoint>()          // 当前轴的两端点
    private val _azPts = LinkedHashMap<String, DraftPoint>()            // 基准/目标点

    // 当前轴
    var axis: String? = null
        private set

    // 读取并清除重测标记
    fun consumeRetestReturn(): Boolean {
        val v = retestReturn
        retestReturn = false
        return v
    }

    private var retestReturn = false

    fun resetAxis() {
        axis = null
        _axisPts.clear()
        retestReturn = false
    }
    fun clearAzPts() = _azPts.clear()

    fun firstAxisPoint(): String? = _axisPts.keys.firstOrNull()

    // 当前轴该采哪一端（两端齐则 null）
    fun nextAxisPoint(): String? {
        val ax = axis ?: return null
        // Ends are checked in endsForAxis order, e.g. for "sit-face" with only "sit" stored this
        // returns "face".
        return endsForAxis(ax).firstOrNull { it !in _axisPts }
    }

    // 最先存入的方位点
    fun firstAzPoint(): String? = _azPts.keys.firstOrNull()

    // 尚未采集的方位点（两点齐则 null）
    fun nextAzPoint(): String? = listOf("base", "target").firstOrNull { it !in _azPts }

    // 重测：清空后保留一端点，并置重测标记
    fun restartAxis(axis: String, keptEnd: String, point: DraftPoint) {
        resetAxis()
        putAxisPoint(axis, keptEnd, point)
        // Set after putAxisPoint, since resetAxis clears the flag; consumeRetestReturn then
        // reports true exactly once.
        retestReturn = true
    }

    // 存点：轴变化时丢弃旧轴的点
    fun putAxisPoint(axis: String, end: String, point: DraftPoint) {
        if (AxisPointStore.axis != axis) { // 切轴 = 新测量，丢弃旧轴
            AxisPointStore.axis = axis
            _axisPts.clear()
        }
        _axisPts.remove(end) // 先移除再放入，使该端排到最后
        _axisPts[end] = point
    }

    fun putAzPoint(end: String, point: DraftPoint) {
        _azPts.remove(end) // 先移除再放入，使该端排到最后
        _azPts[end] = point
    }

    /**
     * Returns the live map, so callers' edits change the store.
     */
    fun getAxisPts(): LinkedHashMap<String, DraftPoint> = _axisPts

    fun getAzPts(): LinkedHashMap<String, DraftPoint> = _azPts
}
