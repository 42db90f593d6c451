package com.telriza.app.tfdm

/** 星宿 / 白星 名称 + 等级 */
data class Verdict(val name: String, val luck: Grade)
