package ruler

/**
 * 鲁班尺保存流程中选中的项目（鲁班尺·选项目页写入）：[buildingId] / [buildingName] 是所选项目的
 * id 与名称，[buildingIdZero] 与 [buildingNote] 在重新选项目时清空。
 */
object RulerSession {
    var buildingId: Long = 0L
    var buildingName: String = ""
    var buildingIdZero: Long = 0L
    var buildingNote: String = ""
}
