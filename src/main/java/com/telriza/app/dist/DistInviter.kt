package com.telriza.app.dist

import com.google.gson.annotations.SerializedName

// 上级经纪人
data class DistInviter(
  val code: String = "",
  // 兼容 name_masked 字段
  @SerializedName(value = "name", alternate = ["name_masked"])
  val name: String = "",
)
