/*
 * Pairs a method label and key with whether the method needs SVIP.
 */
package com.telriza.app.ui2

internal data class LiqiMethod(
  val label: String,
  val key: String,
  val svip: Boolean
) {
  /**
   * Derived from svip, so it takes no part in equals; false gives VIP.
   */
  val tierName: String
    get() = if (svip) "SVIP" else "VIP"
}
