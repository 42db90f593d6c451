/*
 * A one-shot location listener: the first fix it gets unregisters it and saves that fix's
 * latitude, longitude and accuracy through SaveProjectLocation in a coroutine. The shared done
 * flag turns later callbacks into no-ops.
 */
package com.telriza.app.ui2

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.launch

internal class SingleLocationListener(
    private val done: kotlin.jvm.internal.Ref.BooleanRef,
    private val locationManager: LocationManager,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val repo: LuopanRepository,
    private val context: Context,
    private val busy: androidx.compose.runtime.MutableState<Boolean>,
    private val coords: androidx.compose.runtime.MutableState<Pair<Double, Double>?>,
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        // done is a shared Ref, so whoever holds it can also set it to stop this listener from
        // saving.
        if (done.element) return
        done.element = true
        // runCatching keeps a failure to unregister from blocking the save below.
        runCatching { locationManager.removeUpdates(this) }
        scope.launch { SaveProjectLocation(repo, location.latitude, location.longitude, context, location.accuracy, busy, coords)() }
    }

    /**
     * The remaining callbacks are left empty, since only the first location matters.
     */
    override fun onStatusChanged(
        provider: String?,
        status: Int,
        extras: Bundle?,
    ) {}

    override fun onProviderEnabled(p: String) {}

    override fun onProviderDisabled(p: String) {}
}
