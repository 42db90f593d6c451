/*
 * Body of a DisposableEffect that shows magnetic declination in a TextView. When location is
 * enabled it seeds the text from the last known fix, trying gps, then network, then passive. It
 * then listens for updates on the main looper. When location is disabled it puts a click handler
 * on the view instead. The returned disposable gets the listener, which is null when nothing was
 * registered.
 */
package com.telriza.app.ui2

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class LastLocationEffect(
    private val context: Context,
    private val statusView: TextView?,
    private val enabled: MutableState<Boolean>,
    private val fixState: MutableState<Any?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val locationManager = context.getSystemService("location") as? LocationManager
        var subDesLocationListener: SubDesLocationListener? = null
        // If the view is missing nothing happens, and a missing manager with location disabled
        // still takes the click branch.
        if (locationManager != null && enabled.value && statusView != null) {
            statusView.setOnClickListener(null)
            try {
                // Without location permission this throws SecurityException, which is ignored, so
                // the text stays as it was.
                val lastLoc = locationManager.getLastKnownLocation("gps")
                    ?: locationManager.getLastKnownLocation("network")
                    ?: locationManager.getLastKnownLocation("passive")
                if (lastLoc != null) {
                    updateDeclinationText(statusView, lastLoc)
                }
            } catch (_: SecurityException) {}
            subDesLocationListener = SubDesLocationListener(statusView)
            try {
                // Falls back to network when gps is off. Updates come at most every 3000 ms and
                // after at least 10 m of movement, and any failure leaves the listener
                // unregistered.
                val provider = if (locationManager.isProviderEnabled("gps")) "gps" else "network"
                locationManager.requestLocationUpdates(provider, 3000L, 10f, subDesLocationListener, Looper.getMainLooper())
            } catch (_: Exception) {}
        } else if (statusView != null && !enabled.value) {
            statusView.setOnClickListener(ClickHandler(0, fixState))
        }
        return LocationUpdatesDisposable(subDesLocationListener, disposableEffectScope, locationManager, statusView)
    }
}
