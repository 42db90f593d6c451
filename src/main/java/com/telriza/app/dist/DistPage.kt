package com.telriza.app.dist

// 分页
data class DistPage<T>(
  val total: Int = 0,
  val list: List<T>? = null,
)
