/*
 * Groups eight string fields for one item, each defaulting to empty.
 */
package com.telriza.app.tianxing

data class NajiaItem(
  val id: String = "", val name: String = "",
  val mountain: String = "", val waterGua: String = "", val star: String = "",
  val flowType: String = "", val quality: String = "", val message: String = "",
)
