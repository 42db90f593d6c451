/*
 * Describes a picked image or PDF by its width, height, page count and base64 content.
 */
package com.telriza.app.ui2

internal data class PickedImage(
  val w: Int,
  val h: Int,
  val pageCount: Int,
  val b64: String,
  val isPdf: Boolean
) {
  // Hash follows the b64, w, h, pageCount, isPdf order
  override fun hashCode(): Int {
    // Uses exactly the fields that the generated equals compares, so equal values always produce
    // equal hashes.
    var result = b64.hashCode()
    result = result * 31 + w.hashCode()
    result = result * 31 + h.hashCode()
    result = result * 31 + pageCount.hashCode()
    return result * 31 + isPdf.hashCode()
  }

  override fun toString(): String =
    "LijiPick(b64=$b64, w=$w, h=$h, pageCount=$pageCount, isPdf=$isPdf)"
}
