/*
 * Describes one peak with string fields, two nullable FsStar readings and one FsCombined value
 * that is never null.
 */
package com.telriza.app.tianxing

data class FsPeak(
  val id: String = "", val name: String = "", val mountain: String = "",
  val peakGua: String = "", val height: String = "", val shape: String = "",
  val byRulong: FsStar? = null, val bySitting: FsStar? = null,
  val combined: FsCombined = FsCombined(), val advice: String = "",
)
