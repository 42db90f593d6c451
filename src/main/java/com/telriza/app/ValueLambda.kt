/*
 * Single-argument counterpart of ActionLambda: kind chooses how p1 and target are cast and
 * combined, and every branch returns Unit. Branches cover a layer alpha, speech volume, a lazy log
 * list, an int state and a toast. Any kind above 3 shows p1 as a toast.
 */
package com.telriza.app

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.telriza.app.dianji.SpeechHelper
import com.telriza.app.ui.UiItems
import com.telriza.app.screens.showToast

/** 单参回调：按 kind 把参数交给对应的目标。 */
class ValueLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      // The layer's alpha is copied from the animatable, so a value of 0.4 draws the layer at 40
      // percent opacity.
      0 -> { (p1 as GraphicsLayerScope).alpha = (target as Animatable<Float, AnimationVector1D>).value; Unit }
      1 -> { (target as SpeechHelper).setVolume(p1 as Float); Unit }
      2 -> {
        val list = v4.r_2.q0(target as List<Any?>)
        (p1 as LazyListScope).items(
            list.size, null,
            UiItems.IndexedItemType(UiItems.NoContentType, list),
            composableLambdaInstance(-632812321, true, UiItems.LogItemContent(list)))
        Unit
      }
      // p1 must be an Int. Any other type throws here.
      3 -> { (target as MutableIntState).intValue = p1 as Int; Unit }
      else -> { showToast(target as Context, p1 as String); Unit }
    }
  }
}
