/*
 * Runs one of several screen callbacks chosen by t, casting the argument and the stored tmp and
 * nav to whatever that branch expects. Branches 0 to 2 only update state and return Unit, while
 * any other t builds and returns a compass view from a Context.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.book.BookStateEffect
import com.telriza.app.geo.GeoMath
import com.telriza.app.geo.MagneticDeclination
import com.telriza.app.rtk.session.SessionLambda
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

internal class MultiActionHandler(
    private val tmp: Any,
    private val t: Int,
    private val nav: Any,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (t) {
                // At most one stake stays 'active': any active base or target drops back to 'wait'
                // before k is marked active, and nav then holds k.
                0 -> {
                    val k = it as String; val u = tmp as MutableMap<String, String>
        if (u["base"] == "active") u["base"] = "wait"
        if (u["target"] == "active") u["target"] = "wait"
        u[k] = "active"; (nav as MutableState<String>).value = k
                }
                1 -> { val m = it as CapturedFix
            SurveyState2.rawA = m.lat to m.lon
            SurveyState2.qualA = m.quality
            // 由磁偏角与桩位朝向推算真方位,再沿大圆求目标点 B
            val zuo = SurveyState2.targetZuoDeg
            if (zuo != null) {
                val decl = MagneticDeclination.magneticDeclination(m.lat, m.lon)
                // The side offset is added to the sitting angle, so zuo 30, 'left' (90) and
                // declination 5 give a true bearing of 125 degrees; any unknown side counts as
                // 270.
                val face = when (tmp as String) { "face" -> 0.0; "sit" -> 180.0; "left" -> 90.0; else -> 270.0 }
                SurveyState2.targetTrueBearing = GeoMath.normalizeBearing(zuo + face + decl)
                val rLat = Math.toRadians(m.lat); val rLon = Math.toRadians(m.lon)
                // Angular distance is metres divided by the mean Earth radius; the next two lines
                // are the great-circle destination-point formulas.
                val rBr = Math.toRadians(SurveyState2.targetTrueBearing!!); val rD = SurveyState2.distM / 6371000.0
                val pLat = asin(sin(rLat) * cos(rD) + cos(rLat) * sin(rD) * cos(rBr))
                val pLon = rLon + Math.atan2(sin(rBr) * sin(rD) * cos(rLat), cos(rD) - sin(rLat) * sin(pLat))
                SurveyState2.targetB = Math.toDegrees(pLat) to Math.toDegrees(pLon)
            }
            (nav as NavActions).push(PageId.C2_FAR)
        }
                // Keeps at most four digits, so 'a12b345' becomes '1234'; an empty result passes 0
                // to the callback.
                2 -> { val k = it as String; val digits = k.filter { it.isDigit() }.take(4)
        (nav as MutableState<String>).value = digits
        (tmp as (Int) -> Unit)(digits.toIntOrNull() ?: 0) }
                else -> { val c = it as Context; return createCompassView(c, tmp as NavActions, false, BookStateEffect(nav as MutableState<Any?>, 9), SessionLambda(3), null, true) }
                }
        return Unit
    }
}
