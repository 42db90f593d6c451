/*
 * Picks by arity: returns the captured value cast to d_2, passes a String argument to a captured
 * callback, or saves a Project's id and name, resets the stored selection to 0 and empty, and
 * navigates.
 */
package com.telriza.app.openvideo

import com.telriza.app.luopanapi.Project
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions
import luopan.LuopanStorage

internal class OpenVideoCallbackFunction(val arity: Int, val captured: Any?) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? =
    when (arity) {
      0 -> captured as androidx.media3.ui.d_2
      1 -> { @Suppress("UNCHECKED_CAST") val f = captured as (String) -> Unit; f(p1 as String); Unit }
      else -> { captured as NavigationActions; p1 as Project; LuopanStorage.saveId(p1.id); LuopanStorage.saveName(p1.name); LuopanStorage.saveSelectionId(0L); LuopanStorage.saveSelectionName("") ; (captured).navigator.push(AppPage.LU_SAVE_BUILDING); Unit }
    }
}
