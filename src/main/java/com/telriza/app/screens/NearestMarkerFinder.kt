/*
 * Implements (Offset) -> Unit, so it can be passed straight to a tap callback; each tap reads the
 * current MutableState positions, so markers are hit where they are now.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** 在处于 wait / flash 状态的标记点中找离触点最近的一个，落在命中范围内则回调其键名。 */
 class NearestMarkerFinder(
  private val baseLabel: String,
  private val targetLabel: String,
  private val onMarkerPick: (Any?) -> Unit,
  private val density: Z0.C_2,
  private val basePosition: MutableState<Offset>,
  private val hitRadius: Float,
  private val targetPosition: MutableState<Offset>,
) : (Offset) -> Unit {
  override fun invoke(tap: Offset) {
    val ds = AzimuthTapCoroutine.diagramScale(density)
    val base = Offset(AzimuthTapCoroutine.pointX(density, Geometry.baseOffsetOf(basePosition).x), AzimuthTapCoroutine.pointY(density, hitRadius, basePosition.value.y))
    val target = Offset(AzimuthTapCoroutine.pointX(density, Geometry.targetOffsetOf(targetPosition).x), AzimuthTapCoroutine.pointY(density, hitRadius, targetPosition.value.y))
    // The keys passed on are the literal strings base and target; if both markers are eligible and
    // equidistant, minByOrNull keeps base, the first in the list.
    val nearest = listOf(Triple("base", base, baseLabel), Triple("target", target, targetLabel))
      .filter { (_, _, label) -> label == "wait" || label == "flash" }
      .minByOrNull { (_, p, _) -> (p - tap).getDistance() }
    // The cutoff is ds * 44, not hitRadius, which only feeds pointY; for example, with ds 2 the
    // limit is 88, so a marker 80 away is picked and one 90 away is ignored.
    if (nearest != null && (nearest.second - tap).getDistance() < ds * 44f) onMarkerPick(nearest.first)
  }
}
