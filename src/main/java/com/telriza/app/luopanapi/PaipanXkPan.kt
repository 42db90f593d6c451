package com.telriza.app.luopanapi

import com.telriza.app.luopanapi.PaipanXkCell as PaipanXkPalace

/** 玄空排盘：下卦（xia）与替卦（ti）两套盘。 */
data class PaipanXkPan(
    val xia: List<PaipanXkPalace>? = null,
    val ti: List<PaipanXkPalace>? = null,
)
