/*
 * Combines two FsBase values, a peak list, a good-star list and a summary, all with defaults.
 */
package com.telriza.app.tianxing

data class FuxingshanResult(
  val rulong: FsBase = FsBase(),
  val sitting: FsBase = FsBase(),
  val peaks: List<FsPeak> = emptyList(),
  val goodStars: List<String> = emptyList(),
  val summary: FuxingshanSummary = FuxingshanSummary(),
)
