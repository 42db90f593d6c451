/*
 * Finishes a one-shot location request. It stops the listener, then either sends the coordinates
 * to the server in a coroutine or clears the loading state and shows a toast. Runnables that share
 * finishedFlag act only once, for whichever runs first.
 */
package com.telriza.app.screens

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class LocationFixRunnable(private val finishedFlag: Ref.BooleanRef, private val location: Location?, private val context: Context, private val locationManager: LocationManager, private val listener: OneShotLocationListener, private val scope: CoroutineScope, private val repo: LuopanRepository, private val loadingState: MutableState<Any?>, private val resultState: MutableState<Any?>) : Runnable {
	override fun run() {
		if (!finishedFlag.element) {
			// The flag is set before any other work, so a later runnable with the same flag does
			// nothing.
			finishedFlag.element = true
			// runCatching keeps a failed removeUpdates from stopping the result from being
			// handled.
			runCatching { locationManager.removeUpdates(listener) }
			val at = location
			val ctxcc = context
			val danyunStart = loadingState
			if (at != null) {
				val latitude = at.latitude
				val longitude = at.longitude
				val accuracy = at.accuracy
				// Latitude, longitude and accuracy are read before launch, so the coroutine works
				// with those copied numbers.
				scope.launch { finishWithLocation(repo, latitude, longitude, ctxcc, accuracy, danyunStart, resultState) }
			} else {
				// With no fix, the loading state is set to false right here, and the coroutine is
				// never started.
				loadingState.value = false
				Toast.makeText(ctxcc, "未获取到定位,请开启定位或到户外重试", Toast.LENGTH_SHORT).show()
			}
		}
	}
}
