/*
 * Bundles three callbacks chosen by kind: kind 0 lays out a list of book entries, kind 1 turns a
 * captured position fix into a stored target point and moves to the next page, and kind 2 applies
 * a keep-screen-on flag to a view. The secondary constructors fix the argument order: the View one
 * always gives kind 2, and the other swaps its first two arguments into first and second. Kind 1
 * reads and writes the shared MeasureState, so its target fields depend on targetZuoDeg and distM
 * having been set earlier.
 */
package com.telriza.app.book

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telriza.app.geo.GeoDeclination
import com.telriza.app.geo.GeoMath
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.CapturedFix
import com.telriza.app.ui2.KeepScreenOnDisposable
import com.telriza.app.ui2.MeasureState
import com.telriza.app.ui2.NavigationActions
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class BookScreenEffects private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?>{
    constructor(view: View, keepOn: MutableState<Boolean>) : this(2, view, keepOn)

    constructor(second: Any?, first: NavigationActions, kind: Int) : this(kind, first, second)

    override fun invoke(p1: Any?) = when(kind){
        0 -> {
            val scope = p1 as LazyListScope
            scope.item(content = BookListComposables.spacer12)
            val listState = second as MutableState<List<BookDetailData>>
            val detailCount = listState.value.size
            scope.items(detailCount) { index ->
                BookListItem(first as NavigationActions, listState.value[index])
            }
            scope.item(content = BookListComposables.spacer24)
        }
        1 -> {
            val fix = p1 as CapturedFix
            val lat = fix.lat
            val lon = fix.lon
            // The raw fix and its quality are recorded even when no target direction is set.
            MeasureState.rawA = lat to lon
            MeasureState.qualA = fix.quality
            val targetZuo = MeasureState.targetZuoDeg
            if (targetZuo != null) {
                val decl = GeoDeclination.declination(lat, lon)
                // The side string adds a fixed offset: face 0, left 90, sit 180, any other string
                // 270. With targetZuo 10, "left" and a declination of 5, the sum 105 goes to
                // normalizeDeg.
                val azMag = GeoMath.normalizeDeg(targetZuo + when (second as String) {
                    "face" -> 0.0
                    "left" -> 90.0
                    "sit" -> 180.0
                    else -> 270.0
                } + decl)
                MeasureState.targetTrueBearing = azMag

                // Compute target lat/lon from bearing + distance.
                val dist = MeasureState.distM
                val delta = dist / 6.371E6 // angular distance on a sphere of Earth's mean radius in metres
                val phi1 = Math.toRadians(lat)
                val lam1 = Math.toRadians(lon)
                val theta = Math.toRadians(azMag)
                // Spherical destination-point formula: latitude comes from the spherical law of
                // cosines, and the longitude change from atan2 of the east and north components.
                // For example, 637.1 m gives a delta of 0.0001 rad.
                val sinPhi2 = sin(phi1) * cos(delta) + cos(phi1) * sin(delta) * cos(theta)
                val phi2 = asin(sinPhi2)
                val y = sin(theta) * sin(delta) * cos(phi1)
                val x = cos(delta) - sin(phi1) * sin(phi2)
                val lam2 = lam1 + atan2(y, x)
                MeasureState.targetB = Math.toDegrees(phi2) to Math.toDegrees(lam2)
            }
            (first as NavigationActions).navigator.push(AppPage.C2_FAR)
            Unit
        }
        else -> {
            val isActive = (second as MutableState<Boolean>).value
            val view = first as View
            view.keepScreenOn = isActive
            // The caller receives this disposable for kind 2, with the flag already applied to the
            // view.
            KeepScreenOnDisposable(view)
        }
    }
}
