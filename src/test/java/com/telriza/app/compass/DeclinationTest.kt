package com.telriza.app.compass

import android.Manifest
import android.content.Context
import android.hardware.GeomagneticField
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.data.AppPrefs
import com.telriza.app.geo.DeclinationFormat
import com.telriza.app.geo.GeoDeclination
import com.telriza.app.screens.MagDeclScreen
import com.telriza.app.screens.NavActions
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.GregorianCalendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DeclinationTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun prefs() = AppPrefs.init(RuntimeEnvironment.getApplication())

    @Test
    fun declinationIsTheFieldModelsForThePlaceAndDate() {
        val date = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply { set(2025, 5, 1, 0, 0, 0) }.timeInMillis
        val model = GeomagneticField(39.9f, 116.4f, 0f, date).declination.toDouble()
        assertEquals(model, GeoDeclination.declination(39.9, 116.4, 0.0, date), 1e-9)
        // Beijing lies west of magnetic north (about -7°), Seattle east (about +15°)
        assertEquals("西偏", DeclinationFormat.describeDeviation(model))
        assertEquals("东偏", DeclinationFormat.describeDeviation(GeoDeclination.declination(47.6, -122.3, 0.0, date)))
    }

    @Test
    fun screenTurnsAMagneticBearingIntoATrueOne() {
        compose.setContent { MagDeclScreen(NavActions({}, {}, {}, {}, {}, {}, false, {}, {})) }
        compose.onNodeWithText("纬度").performTextInput("39.9")
        compose.onNodeWithText("经度").performTextInput("116.4")
        compose.onNodeWithText("磁方位（罗盘读数）°").performTextInput("3")
        val delta = GeoDeclination.declination(39.9, 116.4)
        // true = magnetic + δ; δ is about -7° here, so 3° magnetic wraps to about 355° true, still 子 (the wrong sign would give 癸)
        val trueBearing = DeclinationFormat.normalizeAngle(3 + delta)
        compose.onNodeWithText("真方位 " + DeclinationFormat.formatOneDecimal(trueBearing) + "°  子山").assertExists()
    }

    @Test
    fun theCurrentPlaceIsTakenInACommaDecimalLocale() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4 },
        )
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            compose.setContent { MagDeclScreen(NavActions({}, {}, {}, {}, {}, {}, false, {}, {})) }
            compose.onNodeWithText("使用当前位置").performClick()
            compose.onNodeWithText("39.900000").assertExists()
            compose.onNodeWithText("磁偏角 δ", substring = true).assertExists()
        } finally {
            Locale.setDefault(locale)
        }
    }
}
