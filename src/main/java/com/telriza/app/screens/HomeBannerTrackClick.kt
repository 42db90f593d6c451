/*
 * Reports a home banner click by calling repo.fetchHome with "rtk_banner" and "click"; any
 * Throwable is caught and dropped, so invoke never fails.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

class HomeBannerTrackClick(
    private val repo: LuopanRepository
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    try {
      this.repo.fetchHome("rtk_banner", "click")
    } catch (e: Throwable) {
      // Click tracking failures are ignored
    }
  }
}
