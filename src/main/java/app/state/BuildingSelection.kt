/*
 * Two mutable fields shared across the process, defaulting to 0 and empty, which keep a value
 * until it is overwritten.
 */
package app.state

/** 鲁班尺保存流程中选中的建筑（鲁班尺·选建筑页写入，选门位页读取） */
object BuildingSelection {
    @JvmStatic
    var buildingId: Long = 0L

    @JvmStatic
    var buildingName: String = ""
}
