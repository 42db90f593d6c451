/*
 * Runs one of three camera-screen actions and casts its untyped constructor values to whatever
 * that action needs. Mode 0 stores the azimuth reading and any pending photo in shared holders,
 * resets related state, then pushes the save page. Mode 1 launches an AddToCartCoroutine in a
 * coroutine scope. Any other mode looks up a LiqiMethod by label and hands the key to a callback,
 * checking membership first when a method matches. If a mode gets values of the wrong types, the
 * first cast that does not fit throws ClassCastException.
 */
package com.telriza.app.camera

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MeasureStateHolder
import com.telriza.app.shop.AddToCartCoroutine
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.BuildingContext
import com.telriza.app.ui2.LiqiMethod
import com.telriza.app.ui2.MemberCatalog
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.SaveState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One Function0 shared by three camera-screen actions; the captured values depend on mode
class CameraActionRunnable(
    val kc: Any?,
    val m: Any?,
    val verseB: Any?,
    val deductFrom: Any?,
    val mode: Int,
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                // In this mode verseB must be a MutableState<Float>, and its current value becomes
                // the magnetic azimuth in degrees.
                val azDeg = (verseB as MutableState<Float>).value.toFloat().toDouble()
                SaveState.setAzMagDeg(azDeg)
                SaveState.setRTgt(null)
                MeasureStateHolder.source = "camera_az"
                // kc may be null here, since the nullable cast accepts null but throws for any
                // other non-ByteArray value.
                MeasureStateHolder.pendingPhoto = kc as ByteArray?
                BuildingContext.clear()
                (deductFrom as MutableState<Any?>).value = null
                // All the holder resets run before push, so they are done by the time navigation
                // is requested.
                CameraCallbackHolder.clear()
                (m as NavigationActions).push(AppPage.B5_SAVE)
            }
            1 -> {
                (kc as CoroutineScope).launch(
                    block = AddToCartCoroutine(
                        null,
                        m as Context,
                        deductFrom as LuopanRepository,
                        verseB as MutableState<String?>))
            }
            else -> {
                val key = deductFrom as String
                val methods = kc as List<LiqiMethod>
                val method = methods.firstOrNull { it.label == key }
                // A label with no matching method goes straight to the callback, with no access
                // check.
                if (method == null) {
                    (verseB as (String) -> Unit)(key)
                } else {
                    val tierReq = MemberCatalog.checkMemberAccess(m as Context, method.key, method.tierName)
                    // When checkMemberAccess returns false the callback is not called and the
                    // selection is dropped.
                    if (tierReq) (verseB as (String) -> Unit)(key)
                }
            }
        }
    }
}
