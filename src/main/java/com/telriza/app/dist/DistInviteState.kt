/*
 * Invite dialog state parsed from JSON, with visibility derived from a raw field.
 */
package com.telriza.app.dist

import com.telriza.app.dist.DistUtils.toBool

// 邀请弹窗状态
data class DistInviteState(
  // 是否应展示邀请弹窗
  private val show: com.google.gson.JsonElement? = null,
  // 触发原因
  private val reason: String = "",
  // 上级经纪人
  val inviter: DistInviter? = null,
) {
  /**
   * Recomputed from the raw show value on every read.
   */
  val isShow: Boolean
    get() = show.jsonToPrimitive().toBool()
}
