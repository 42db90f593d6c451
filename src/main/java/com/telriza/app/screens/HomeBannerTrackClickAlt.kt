/*
 * Does the same as HomeBannerTrackClick: invoke calls fetchHome("rtk_banner", "click") and catches
 * every Throwable, so callers never see failures.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

class HomeBannerTrackClickAlt(
    private val repo: LuopanRepository
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      repo.fetchHome("rtk_banner", "click")
    } catch (ignored: Throwable) {
      // Ignore errors
    }
  }
}
