package com.telriza.app.tianxing

/** 纳甲水法请求：度数、水流类型与名称。 */
internal data class NajiaWaterReq(
  val degree: Double,
  val flowType: String,
  val name: String,
)
