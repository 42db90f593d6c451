/*
 * Callable with one of two behaviours, picked by the constructor through kind. Kind 0 builds a
 * navigation view for a Context. Kind 1 runs as a DisposableEffect body that shows and follows the
 * device location in a TextView, and returns a LocationDisposable holding the listener reference
 * so the effect can undo its work.
 */
package com.telriza.app.screens

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.telriza.app.book.BookStateSetter
import com.telriza.app.book.SetFlagTask
import com.telriza.app.book.ValueSetterHandler
import kotlin.jvm.internal.Ref

internal class LocationEffect(val kind: Int, private val enabledState: MutableState<Boolean>, private val callbackState: MutableState<Any?>, private val source: Any, private val extra: Any?) : (Any?) -> Any? {
	constructor(d: NavActions, b1: MutableState<Boolean>, c: MutableState<Any?>, e: MutableState<Any?>) : this(0,b1,c,d,e)
	constructor(d: Context, e: TextView?, b1: MutableState<Boolean>, c: MutableState<Any?>) : this(1,b1,c,d,e)
	
	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(p1: Any?): Any? = when (kind) {
		// Kind 0 expects p1 to be a Context, with source holding the NavActions and extra holding
		// a MutableState.
		0 -> createNavView(p1 as Context, source as NavActions, true, BookStateSetter(enabledState, 7), ValueSetterHandler(callbackState, 11), SetFlagTask(extra as MutableState<Any?>, 19))
		else -> {
			val itemCount = p1 as DisposableEffectScope
			val varible = (source as Context).getSystemService(Context.LOCATION_SERVICE) as? LocationManager
			val locationRef = Ref.ObjectRef<LocationListener?>()
			val view = extra as TextView?
			if (varible != null && enabledState.value && view != null) {
				// While location is tracked, any click handler left over from the disabled branch
				// is removed.
				view.setOnClickListener(null)
				try {
					// GPS is tried first, then network, then passive. A SecurityException, thrown
					// when location permission is missing, skips this first update.
					val last = varible.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: varible.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?: varible.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
					if (last != null) goLogPage(view, last)
				} catch (e: SecurityException) {
				}
				locationRef.element = TextViewLocationListener(view)
				try {
					// Updates come at most every 3000 ms and every 10 m, on the main looper so the
					// listener can touch the view. Network is used when GPS is off.
					varible.requestLocationUpdates(if (varible.isProviderEnabled(LocationManager.GPS_PROVIDER)) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER, 3000L, 10f, locationRef.element!!, Looper.getMainLooper())
				} catch (e: Exception) {
				}
			} else if (view != null && !enabledState.value) view.setOnClickListener(ClickFlagListener(callbackState))
			// Returned even when nothing was registered; in that case locationRef still holds
			// null.
			LocationDisposable(locationRef, itemCount, varible, view)
		}
	}
}
