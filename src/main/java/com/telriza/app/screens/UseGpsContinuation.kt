/*
 * Gets a location fix and sets the magnetic declination for it. It then looks up a district to
 * fill the place subtitle and title. Failures other than cancellation become null. A missing fix
 * shows a toast and returns early. A missing or blank district leaves the place fields unchanged.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.geo.AmapAroundCoroutine
import com.telriza.app.geo.CurrentLocationWgs
import com.telriza.app.geo.MagneticDeclination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun useGps(
    ctx: Context,
    decl: MutableState<Double?>,
    placeSub: MutableState<String>,
    placeTitle: MutableState<String>,
    loadingGps: MutableState<Boolean>
) {
    // Any failure other than cancellation while getting the fix, thrown on the main thread, becomes
    // null and is handled as a failed fix.
    val loc = runCatching { withContext(Dispatchers.Main) { CurrentLocationWgs(ctx) } }
        .onFailure { if (it is CancellationException) throw it }.getOrNull()
    if (loc == null) {
        Toast.makeText(ctx, "定位失败,请检查定位权限", Toast.LENGTH_SHORT).show()
        loadingGps.value = false
        return
    }
    // The declination is set before the district lookup, so a failed lookup does not discard it.
    decl.value = MagneticDeclination.magneticDeclination(loc.first, loc.second)
    val district = runCatching {
        withContext(Dispatchers.IO) {
            // Only the first result's district is used; an empty result list gives null.
            AmapAroundCoroutine( loc.first, loc.second)
        }.firstOrNull()?.district
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
    // If the first three characters are all blank, as in "   X", the full district text is used
    // for the title instead.
    district?.takeIf { it.isNotBlank() }?.let { dist ->
        placeSub.value = dist
        // 标题只取前三个字
        placeTitle.value = dist.take(3).ifBlank { dist }
    }
    // Reached whether or not a district was found.
    loadingGps.value = false
}
