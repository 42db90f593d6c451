/*
 * Runs one of three actions chosen by kind, casting payload to the type that kind expects; a
 * mismatched payload throws ClassCastException. Kinds 0 and 1 call a callback with a fixed
 * argument. Any other kind computes a byte budget from the device's memory class and passes it,
 * with a K3.f_2 counter, into K3 types.
 */
package com.telriza.app.ui2

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import com.telriza.app.rtk.transport.TransportType

internal class MixedAction(
  val kind: Int,
  val payload: Any
) : () -> Any {
  override fun invoke(): Any =
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST") val fn = payload as (TransportType) -> Unit
        fn(TransportType.BLE)
      }

      1 -> {
        @Suppress("UNCHECKED_CAST") val fn = payload as (Boolean) -> Unit
        fn(false)
      }

      else -> {
        val ctx = (payload as C3.f_2.a_2).a
        // Share of the app's memory class; smaller on low-RAM devices
        var percent = 0.2
        try {
          // A null service makes !! throw, and the catch keeps the default share of 0.2.
          val manager = H1.a_2.b_2.b(ctx, ActivityManager::class.java)!!
          if (manager.isLowRamDevice) {
            percent = 0.15
          }
        } catch (e: Exception) {
          // keep the default share
        }
        val counter = K3.f_2()
        val bytes = if (percent > 0.0) {
          var memoryClass = 256
          try {
            val manager = H1.a_2.b_2.b(ctx, ActivityManager::class.java)!!
            // If the app asked for a large heap, the larger memory class is used as the base.
            memoryClass = if ((ctx.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
              manager.largeMemoryClass
            } else {
              manager.memoryClass
            }
          } catch (e: Exception) {
            // keep the default memory class
          }
          (percent * memoryClass * 1024.0 * 1024.0).toInt()
        } else {
          0
        }
        val strategy: K3.g_2 = if (bytes > 0) K3.e_2(
          bytes,
          counter
        ) else K3.a_2(counter)
        K3.d_2(strategy, counter)
      }
    }
}
