/*
 * Stores one captured GNSS fix under its axis point key and, once both points of the axis are
 * captured, hands the pair to the compass result page. The key's formatted coordinates, the "done"
 * status, the raw latitude/longitude and the quality go into the shared snapshot maps, and the
 * point is also recorded in AxisSession. If the partner point is not done yet, it is marked
 * "flash" and becomes the flash target. Otherwise both points are copied into
 * CompassSelectionState, a sound plays when they are under 5 m apart, the session is reset and
 * B3_RESULT is pushed. modeState must be non-null whenever this runs.
 */
package com.telriza.app.screens

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.telriza.app.R
import com.telriza.app.geo.GeoMath
import gnss.GnssSystem

class DistanceAlertHandler(
    private val key: String,
    private val coordinatesByKey: SnapshotStateMap<String, Pair<String, String>>,
    private val statusByKey: SnapshotStateMap<String, String>,
    private val distancesByKey: SnapshotStateMap<String, Pair<Double, Double>>,
    private val plansByKey: SnapshotStateMap<String, GnssSystem?>,
    private val context: Context,
    private val navigator: NavActions,
    private val modeState: MutableState<String?>,
    private val flashTarget: MutableState<String?>,
) : (CapturedFix) -> Unit {
    override fun invoke(cf: CapturedFix) {
        val ctx = context
        coordinatesByKey[key] = Pair(
            SurveyScreens.formatLatitude(cf.lat),
            SurveyScreens.formatLongitude(cf.lon),
        )
        // The "done" status is what the partner check below reads when the other point's fix
        // arrives.
        statusByKey[key] = "done"
        distancesByKey[key] = Pair(cf.lat, cf.lon)
        plansByKey[key] = cf.quality
        // Record the captured axis point in the session.
        val pointKey = modeState.value!!
        AxisSession.putAxisPoint(
            pointKey,
            key,
            DraftPoint(cf.lat, cf.lon, cf.quality),
        )

        // The partner is the first axis option that differs from this key; first throws if the
        // mode offers no other key.
        val otherKey = AxisSession.axisOptions(modeState.value!!).first { k -> k != key }
        val otherDone = statusByKey[otherKey] == "done"
        if (!otherDone) {
            statusByKey[otherKey] = "flash"
            flashTarget.value = otherKey
        } else {
            CompassSelectionState.axis = modeState.value!!
            // Mode "sit-face" pairs sit with face, and every other mode is read as left/right, so
            // A and B are fixed by mode rather than by capture order.
            val aKey = if (modeState.value == "sit-face") "sit" else "left"
            val bKey = if (modeState.value == "sit-face") "face" else "right"
            CompassSelectionState.coordA = coordinatesByKey[aKey]
            CompassSelectionState.coordB = coordinatesByKey[bKey]
            CompassSelectionState.rawA = distancesByKey[aKey]
            CompassSelectionState.rawB = distancesByKey[bKey]
            CompassSelectionState.qualA = plansByKey[aKey]
            CompassSelectionState.qualB = plansByKey[bKey]
            // Play a warning sound when the two axis points are less than 5 m apart;
            // any playback failure is ignored.
            val rawA = distancesByKey[aKey]
            val rawB = distancesByKey[bKey]
            if (rawA != null && rawB != null) {
                val axisM = GeoMath.haversineDistance(
                    rawA.first, rawA.second, rawB.first, rawB.second,
                )
                if (axisM < 5.0) {
                    runCatching {
                        val mp = MediaPlayer.create(ctx.applicationContext, R.raw.dist_lt5m)
                        if (mp != null) {
                            mp.setOnCompletionListener(ReleaseOnCompletion())
                            mp.start()
                        }
                    }
                }
            }
            // Clear the axis session once its points are copied into CompassSelectionState.
            AxisSession.resetAxis()
            navigator.push(PageId.B3_RESULT)
        }
    }
}
