/*
 * Keeps a phone position in a StateFlow and lets a form fill latitude and longitude either by
 * typing or from that position. LocationSource reads lastKnownLocation when it is built and again
 * on each refresh. ProjectLocationContent reads the position through a State, writes parsed values
 * into the caller's latitude and longitude holders, and keeps the typed text in its own state.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The phone's position for a form: [location] is the last known fix (latitude, longitude), or null without one. */
class LocationSource(private val context: Context) {
    /**
     * The flow starts with whatever lastKnownLocation returns at construction, so collectors have
     * a value before any refresh.
     */
    private val _location = MutableStateFlow(lastKnownLocation(context))
    val location: StateFlow<Pair<Double, Double>?> = _location

    fun refresh() {
        _location.value = lastKnownLocation(context)
    }
}

@Composable
fun rememberLocationSource(): LocationSource {
    val context = LocalContext.current
    // remember has no key, so the context from the first composition is kept and the same source
    // survives recomposition.
    return remember { LocationSource(context) }
}

/** White rounded card around one form field. */
@Composable
fun SectionCard(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppPalette.surface)
            .border(1.dp, AppPalette.hair, RoundedCornerShape(16.dp)).padding(14.dp),
        content = content,
    )
}

/** 项目定位：纬度 / 经度由手填，或取手机当前位置；超出范围的值不计。 */
@Composable
fun ProjectLocationContent(
    location: State<Pair<Double, Double>?>,
    latitude: MutableState<Double?>,
    longitude: MutableState<Double?>,
) {
    // The text and the parsed value are held separately, so invalid or out-of-range input stays on
    // screen while the value becomes null. This remember has no key, so later outside changes to
    // latitude do not reach this text.
    var latText by remember { mutableStateOf(latitude.value?.toString() ?: "") }
    var lonText by remember { mutableStateOf(longitude.value?.toString() ?: "") }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(latText, {
            latText = it
            // Example: "91" parses but fails the -90..90 check, so latitude becomes null. "abc"
            // does not parse and also gives null.
            latitude.value = it.toDoubleOrNull()?.takeIf { v -> v in -90.0..90.0 }
        }, label = { Text("纬度") }, singleLine = true, modifier = Modifier.weight(1f))
        OutlinedTextField(lonText, {
            lonText = it
            longitude.value = it.toDoubleOrNull()?.takeIf { v -> v in -180.0..180.0 }
        }, label = { Text("经度") }, singleLine = true, modifier = Modifier.weight(1f))
    }
    // The position is read once per composition, and the button's enabled flag and its click both
    // use this same snapshot.
    val here = location.value
    OutlinedButton(onClick = {
        if (here != null) {
            latitude.value = here.first; longitude.value = here.second
            latText = here.first.toString(); lonText = here.second.toString()
        }
    }, enabled = here != null) { Text(if (here != null) "使用当前位置" else "暂无定位") }
}
