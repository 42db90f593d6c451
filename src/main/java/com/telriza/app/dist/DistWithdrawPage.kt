/*
 * One Gson-parsed page of withdrawal items, plus a raw has_more flag.
 */
package com.telriza.app.dist

import com.google.gson.annotations.SerializedName
import com.telriza.app.dist.DistUtils.toBool

// 提现明细分页
data class DistWithdrawPage(
  val list: List<DistWithdrawItem>? = null,
  @SerializedName("has_more") private val hasMore: com.google.gson.JsonElement? = null,
) {
  /**
   * Converted from the raw has_more value on every read.
   */
  val isHasMore: Boolean
    get() = hasMore.jsonToPrimitive().toBool()
}
