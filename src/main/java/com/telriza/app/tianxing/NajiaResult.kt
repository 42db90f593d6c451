/*
 * Holds facing mountain and gua strings, plus a list of NajiaItem.
 */
package com.telriza.app.tianxing

data class NajiaResult(
  val facingMountain: String = "",
  val facingGua: String = "",
  val items: List<NajiaItem> = emptyList(),
)
