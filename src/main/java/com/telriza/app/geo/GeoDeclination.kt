package com.telriza.app.geo

import android.hardware.GeomagneticField

/**
 * 磁偏角：按地点与日期由 [GeomagneticField]（世界磁场模型）求出，东偏为正、西偏为负，
 * 所以真方位 = 磁方位 + 磁偏角。
 */
object GeoDeclination {

    /** [lat]/[lng] in degrees, [altitudeMeters] above sea level, [timeMillis] the date (now by default). */
    @JvmStatic
    @JvmOverloads
    fun declination(
        lat: Double,
        lng: Double,
        altitudeMeters: Double = 0.0,
        timeMillis: Long = System.currentTimeMillis(),
    ): Double = GeomagneticField(lat.toFloat(), lng.toFloat(), altitudeMeters.toFloat(), timeMillis)
        .declination.toDouble()

    /** The same declination, for callers that also pass the altitude of a GPS fix. */
    @JvmStatic
    @JvmOverloads
    fun compute(lat: Double, lng: Double, altitudeMeters: Double = 0.0): Double =
        declination(lat, lng, altitudeMeters)
}
