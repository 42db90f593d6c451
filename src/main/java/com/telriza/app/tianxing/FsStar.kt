/*
 * Groups five string fields, from base to lucky, each defaulting to empty.
 */
package com.telriza.app.tianxing

data class FsStar(
  val base: String = "", val baseGua: String = "",
  val peakGua: String = "", val star: String = "", val lucky: String = "",
)
