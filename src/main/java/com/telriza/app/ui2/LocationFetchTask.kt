/*
 * Finishes a one-shot location request as a Runnable. The first run marks the shared flag as
 * settled and unregisters the listener. With a fix, it launches a coroutine carrying the latitude,
 * longitude and accuracy. Without one, it clears the loading state and shows a toast.
 */
package com.telriza.app.ui2

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 只执行一次: 注销定位监听, 有位置则在协程中处理结果, 否则解除加载状态并提示.
 */
class LocationFetchTask(
    val settledFlag: Ref.BooleanRef,
    val location: Location?,
    val context: Context,
    val locationManager: LocationManager,
    val locationListener: LocationUpdateListener,
    val coroutineScope: CoroutineScope,
    val projectRepository: LuopanRepository,
    val loadingState: MutableState<Boolean>,
    val resultState: MutableState<String>
) : Runnable {
    override fun run() {
            // The flag is a shared reference, so once any run sets it, later runs of this task or
            // other holders see it as settled and do nothing.
            if (!settledFlag.element) {
                settledFlag.element = true
                try {
                    // Any exception while unregistering is dropped, so result handling still goes
                    // ahead.
                    locationManager.removeUpdates(locationListener)
                } catch (_: Throwable) {
                }
                val l = location
                val ctx = context
                val ls = loadingState
                if (l != null) {
                    val la = l.latitude
                    val lo = l.longitude
                    val ac = l.accuracy
                    // The loading state is not cleared on this branch. It is passed on, along with
                    // the result state, to the launched block.
                    coroutineScope.launch(block = LocationResultBlock(
                        projectRepository, la, lo,
                        ctx, ac, ls, resultState, null
                    ))
                } else {
                    ls.value = false
                    Toast.makeText(ctx, "未获取到定位,请开启定位或到户外重试", Toast.LENGTH_SHORT).show()
                }
            }
    }
}
