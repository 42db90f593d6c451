/*
 * A single function object whose arity field picks an unrelated job for its captured value: a
 * player-release effect, a LinkState copy carrying a CORS failure, saving a chosen Project and
 * navigating, or a TTS-stop disposable.
 */
package com.telriza.app.openvideo

import androidx.media3.exoplayer.ExoPlayer
import com.telriza.app.luopanapi.Project
import com.telriza.app.qingnang.TtsController
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.session.SessionFailure
import com.telriza.app.tfdm.TfdmStorage
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.TtsStopDisposable

internal class OpenVideoDispatchFunction(val arity: Int, val captured: Any?) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? =
    when (arity) {
      0 -> PlayerReleaseEffect(captured as ExoPlayer)
      1 -> (p1 as LinkState).copy(corsFailure = captured as SessionFailure)
      2 -> { p1 as Project; TfdmStorage.saveId(p1.id); TfdmStorage.saveName(p1.name); (captured as NavigationActions).navigator.push(AppPage.TFDM_SAVE_BUILDING); Unit }
      else -> TtsStopDisposable(captured as TtsController)
    }
}
