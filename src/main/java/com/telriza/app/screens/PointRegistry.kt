/*
 * Process-wide mutable store of picked points: axis points keyed by role for one current axis
 * type, and azimuth points keyed base or target, with helpers that report the first still-missing
 * key in a fixed order.
 */
package com.telriza.app.screens

/** 点位注册表：保存已拾取的轴线点与方位点。 */
internal object PointRegistry {
  val axisPts = LinkedHashMap<String, DraftPoint>()
  val azPts = LinkedHashMap<String, DraftPoint>()
  var axis: String? = null
  fun resetAxis() {
    axis = null
    axisPts.clear()
  }

  fun clearAzPoints() {
    azPts.clear()
  }

  fun axisOptions(axis: String): List<String> =
    if (axis == "sit-face") listOf("face", "sit") else listOf("left", "right")

  fun firstAxisKey(): String? = axisPts.keys.firstOrNull()
  fun firstAzKey(): String? = azPts.keys.firstOrNull()
  fun firstMissingAxisPoint(): String? {
    val current = axis ?: return null
    return axisOptions(current).firstOrNull { !axisPts.containsKey(it) }
  }

  fun firstMissingAzPoint(): String? = listOf("base", "target").firstOrNull { !azPts.containsKey(it) }
  /**
   * Switching to another axis type drops the earlier points, so left/right keys never mix with
   * face/sit keys.
   */
  fun putAxisPoint(axis: String, key: String, point: DraftPoint) {
    if (PointRegistry.axis != axis) {
      PointRegistry.axis = axis
      axisPts.clear()
    }
    axisPts[key] = point
  }

  fun putAzPoint(key: String, point: DraftPoint) {
    azPts[key] = point
  }
}
