/*
 * Gson-mapped payee identity and bank fields, keyed by snake_case JSON names. The filled flag is
 * kept raw and private.
 */
package com.telriza.app.dist

import com.google.gson.annotations.SerializedName
import com.telriza.app.dist.DistUtils.toBool

// 提现收款实名信息
data class DistPayee(
  private val filled: com.google.gson.JsonElement? = null,
  @SerializedName("real_name") val realName: String = "",
  @SerializedName("id_card_tail") val idCardTail: String = "",
  @SerializedName("bank_name") val bankName: String = "",
  @SerializedName("bank_branch") val bankBranch: String = "",
  @SerializedName("bank_card_tail") val bankCardTail: String = "",
) {
  /**
   * Converted from the raw filled value on every read rather than cached.
   */
  val isFilled: Boolean
    get() = filled.jsonToPrimitive().toBool()
}
