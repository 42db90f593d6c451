/*
 * Locates the device on the main dispatcher and stores the magnetic declination for that latitude
 * and longitude, then searches nearby places on the IO dispatcher to fill the place fields. The
 * loading flag is cleared on every exit, with a toast when locating fails.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.geo.GeoDeclination
import com.telriza.app.geo.locateDevice
import com.telriza.app.geo.searchAround
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 定位设备,按经纬度计算磁偏角,再取周边最近地点的名称作为地点标题. */
suspend fun gpsLocateCoroutine(
    ctx: Context,
    declination: MutableState<Double>,
    placeSub: MutableState<String>,
    placeTitle: MutableState<String>,
    loading: MutableState<Boolean>,
) {
    // Any exception from locating becomes null, which takes the early-return branch.
    val loc: Pair<kotlin.Double, kotlin.Double> = runCatching {
        withContext(Dispatchers.Main) { locateDevice(ctx) }
    }.getOrNull() ?: run {
        android.widget.Toast.makeText(ctx, "定位失败,请检查定位权限", android.widget.Toast.LENGTH_SHORT).show()
        loading.value = false
        return
    }
    loc.let { (lat, lng) ->
        declination.value = GeoDeclination.declination(lat, lng)
        // 周边查询失败时不修改地点
        val name: String? = runCatching {
            val list = withContext(Dispatchers.IO) { searchAround(lat, lng) }
            list.firstOrNull()?.name()
        }.getOrNull()
        // A null or blank place name leaves both place fields unchanged.
        name?.takeIf { !it.isBlank() }?.let { place ->
            placeSub.value = place
            // The title is the first three characters of the name, or the whole name if those are
            // blank.
            val head = place.take(3)
            placeTitle.value = if (head.isBlank()) place else head
        }
        loading.value = false
        return
    }
}
