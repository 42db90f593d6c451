/*
 * Builds a player activity effect for arity 0 and a screen activity effect for any other arity,
 * both on the captured Activity.
 */
package com.telriza.app.openvideo

import android.app.Activity
import com.telriza.app.ui2.ScreenActivityEffect

internal class OpenVideoEffectFunction(val captured: Activity, val arity: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (arity) {
      0 -> PlayerActivityEffect(captured)
      else -> ScreenActivityEffect(captured)
    }
  }
}
