package com.telriza.app.member

// ── 头像 ────────────────────────────────────
data class AvatarDto(val avatar: String = "")
