package com.telriza.app.xuankong

// DTOs parsed by Gson from the decrypted server JSON.

data class XkDragon(
    val enabled: Boolean = false,
    val waterMountain: String = "",
    val dragonMountain: String = "",
    val dragonStar: String = "",
    val quality: String = ""
)
