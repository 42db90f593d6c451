/*
 * Works out a location's magnetic declination δ and grid convergence γ and converts bearings
 * between magnetic and true. It also holds two helpers used elsewhere in the app: mountainOf and
 * lastKnownLocation. The inputs are plain strings that are parsed on every recomposition. δ and γ
 * exist only while both coordinates parse and are in range. Only the "use current location" action
 * writes the coordinates to LuopanPrefs, where saveLuopanReading later reads them; typed
 * coordinates are not stored.
 */
package com.telriza.app.screens

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.geo.DeclinationFormat
import com.telriza.app.geo.GeoDeclination
import com.telriza.app.geo.GeoMath
import java.util.Locale

/** 二十四山：度数所在的山（每山 15°，以山的正中为界，壬山跨 0°） */
fun mountainOf(context: Context, degree: Double): String {
    // The sector count comes from the resource array, so span is 15° when it holds 24 names.
    val names = context.resources.getStringArray(R.array.twenty_four_mountain_by_zs)
    val span = 360.0 / names.size
    // Adding half a span centres each sector on its name, and mod rather than % keeps the index
    // non-negative. With 24 names: 7.4 → 14.9/15 → 0; 7.5 → 1; 355 → 362.5/15 → 24, which wraps to
    // 0.
    return names[((DeclinationFormat.normalizeAngle(degree) + span / 2) / span).toInt().mod(names.size)]
}

/** 磁偏角：按所在地计算磁偏角 δ 与子午收敛角 γ，并在磁方位与真方位之间换算（真 = 磁 + δ）。 */
@Composable
fun MagDeclScreen(nav: V4Nav) {
    val context = LocalContext.current
    // Prefilled from the saved location, or empty when none is stored.
    var lat by remember { mutableStateOf(LuopanPrefs.latitude()?.toString() ?: "") }
    var lng by remember { mutableStateOf(LuopanPrefs.longitude()?.toString() ?: "") }
    var magInput by remember { mutableStateOf("") }
    var trueInput by remember { mutableStateOf("") }
    var locateMsg by remember { mutableStateOf("") }
    // Text that does not parse, or lies outside ±90 / ±180, becomes null and hides every result
    // that needs a location.
    val latV = lat.toDoubleOrNull()?.takeIf { it in -90.0..90.0 }
    val lngV = lng.toDoubleOrNull()?.takeIf { it in -180.0..180.0 }
    // Recomputed on each recomposition, so every keystroke in either field updates δ and γ.
    val delta = if (latV != null && lngV != null) GeoDeclination.declination(latV, lngV) else null
    val gamma = if (latV != null && lngV != null) GeoMath.gridConvergence(latV, lngV) else null

    Column(Modifier.fillMaxSize().background(GxPalette.bg())) {
        Box(Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 8.dp)) {
            Box(
                Modifier.align(Alignment.CenterStart).size(44.dp).clip(RoundedCornerShape(12.dp)).clickable { nav.back() },
                contentAlignment = Alignment.Center,
            ) { Text("‹", color = GxPalette.ink(), fontSize = 26.sp) }
            Text(
                PageId.MAG_DECL.title, Modifier.align(Alignment.Center), color = GxPalette.ink(), fontSize = 19.sp,
                fontWeight = FontWeight.Bold, fontFamily = titleFontFamily(),
            )
        }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            MagDeclCard("所在地") {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    NumberField("纬度", lat, Modifier.weight(1f)) { lat = it }
                    NumberField("经度", lng, Modifier.weight(1f)) { lng = it }
                }
                Text(
                    "使用当前位置", Modifier.padding(top = 8.dp).clickable {
                        // Returns null when there is no location service, no permission or no
                        // cached fix.
                        val loc = lastKnownLocation(context)
                        if (loc == null) {
                            locateMsg = "定位失败,请检查定位权限"
                        } else {
                            lat = "%.6f".format(Locale.ROOT, loc.first)
                            lng = "%.6f".format(Locale.ROOT, loc.second)
                            // The saved coordinates later feed declination into compass records
                            // saved to projects.
                            LuopanPrefs.setLatitude(loc.first)
                            LuopanPrefs.setLongitude(loc.second)
                            locateMsg = ""
                        }
                    },
                    color = GxPalette.accent(), fontSize = 14.sp,
                )
                if (locateMsg.isNotEmpty()) Text(locateMsg, color = GxPalette.sub(), fontSize = 12.sp)
            }
            MagDeclCard("磁偏角") {
                if (delta == null || gamma == null) {
                    Text("请输入有效的经纬度", color = GxPalette.sub(), fontSize = 14.sp)
                } else {
                    Text(
                        "磁偏角 δ " + DeclinationFormat.formatOneDecimal(delta) + "°  " + DeclinationFormat.describeDeviation(delta),
                        color = GxPalette.ink(), fontSize = 17.sp, fontWeight = FontWeight.Bold,
                    )
                    Text("子午收敛角 γ " + DeclinationFormat.formatOneDecimal(gamma) + "°", color = GxPalette.ink(), fontSize = 15.sp)
                    Text("真方位 = 磁方位 + δ（东偏为正，西偏为负）", color = GxPalette.sub(), fontSize = 12.sp)
                }
            }
            MagDeclCard("方位换算") {
                NumberField("磁方位（罗盘读数）°", magInput, Modifier.fillMaxWidth()) { magInput = it }
                // Text that is not a number shows nothing.
                val mag = magInput.toDoubleOrNull()
                if (mag != null && delta != null) {
                    // Example: a magnetic reading of 10 with δ of −3.2 gives a true bearing of
                    // 6.8.
                    val t = DeclinationFormat.normalizeAngle(mag + delta)
                    Text(
                        "真方位 " + DeclinationFormat.formatOneDecimal(t) + "°  " + mountainOf(context, t) + "山",
                        color = GxPalette.ink(), fontSize = 15.sp, modifier = Modifier.padding(vertical = 6.dp),
                    )
                }
                NumberField("真方位（地图）°", trueInput, Modifier.fillMaxWidth()) { trueInput = it }
                val tru = trueInput.toDoubleOrNull()
                if (tru != null && delta != null) {
                    // Inverse of the conversion above: a true bearing of 6.8 with δ of −3.2 gives
                    // 10 magnetic.
                    val m = DeclinationFormat.normalizeAngle(tru - delta)
                    Text(
                        "磁方位 " + DeclinationFormat.formatOneDecimal(m) + "°  " + mountainOf(context, m) + "山",
                        color = GxPalette.ink(), fontSize = 15.sp, modifier = Modifier.padding(vertical = 6.dp),
                    )
                }
            }
        }
    }
}

/**
 * Section card: rounded corners and the card colour, a bold title, then an 8dp gap before the
 * content.
 */
@Composable
private fun MagDeclCard(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(GxPalette.card()).padding(14.dp)) {
        Text(title, color = GxPalette.ink(), fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Box(Modifier.height(8.dp))
        content()
    }
}

/**
 * A single-line field with a decimal keyboard. It passes the raw text through, and callers parse
 * it themselves.
 */
@Composable
private fun NumberField(label: String, value: String, modifier: Modifier, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value, onValueChange = onChange, label = { Text(label) }, singleLine = true, modifier = modifier,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}

/** 最近一次 GPS 或网络定位（纬度, 经度）；没有权限或没有定位时为 null */
@SuppressLint("MissingPermission")
fun lastKnownLocation(context: Context): Pair<Double, Double>? {
    // Returns null if the service is unavailable or is not a LocationManager.
    val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    // getLastKnownLocation throws SecurityException without location permission, and runCatching
    // turns that into null. The GPS fix is tried first, with the network fix as fallback.
    val loc = runCatching {
        lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    }.getOrNull() ?: return null
    // Returned as (latitude, longitude).
    return loc.latitude to loc.longitude
}
