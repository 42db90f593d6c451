package com.telriza.app.member

import com.telriza.app.member.MRegisterGift as RegisterGift

// ── 活动配置 ──
data class MActivity(val registerGift: RegisterGift? = null)
