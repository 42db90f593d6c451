package com.telriza.app.luopanapi

import com.telriza.app.luopanapi.PaipanDlrNamed as DoorDirection
import com.google.gson.annotations.SerializedName

// ─── 排盘 ─────────────────────────────────────────────────────────────────────
data class PaipanXuankongChart(
    val header: PaipanXkHeader? = null,
    val pan: PaipanXkPan? = null,
    val ring: PaipanXkRing? = null,
    val liu: PaipanXkLiu? = null,
    val shan: PaipanXkShan? = null,
    val jian: PaipanXkJian? = null,
    val men: DoorDirection? = null,
    val grid: List<List<Int>>? = null,
    @SerializedName("pan_shi")
    val panShi: Int = 0
)
