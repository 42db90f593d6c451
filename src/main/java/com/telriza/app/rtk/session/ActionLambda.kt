/*
 * A single-argument action whose behavior is chosen by kind, using arg captured at construction.
 * Kind 0 returns a copy of the LinkState with arg as its RtkSolution. Any other kind treats arg as
 * the survey point list and records the captured fix.
 */
package com.telriza.app.rtk.session

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.survey.PointLog
import com.telriza.app.ui2.CapturedFix
import nmea.RtkSolution
import points.SurveyPoint

internal class ActionLambda(
	val kind: Int,
	val arg: Any
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				return run {
					val it = p1 as LinkState
					it.copy(solution = arg as RtkSolution)
				}
			}
			else -> {
				return run {
					val a = this
					val captured = p1 as CapturedFix
					// Both the log entry and the new point read size before add, so their PT
					// labels match and the first point is PT0. A missing altitude is stored as
					// 0.0.
					PointLog.recordPoint("点线面 · PT${(a.arg as SnapshotStateList<SurveyPoint>).size}", "点线面", captured.lat, captured.lon, captured.alt, captured.quality.label)
					(a.arg as SnapshotStateList<SurveyPoint>).add(SurveyPoint(captured.lat, captured.lon, captured.alt ?: 0.0, captured.quality.label, System.currentTimeMillis(), "PT${(a.arg as SnapshotStateList<SurveyPoint>).size}", "测量"))
					Unit
				}
			}
		}
	}
}
