package com.telriza.app.member

// ── 活动配置 ──
data class MActivity(val registerGift: RegisterGift? = null)
