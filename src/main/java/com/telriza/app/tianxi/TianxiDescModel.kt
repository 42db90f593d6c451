package com.telriza.app.tianxi

/** 天禧说明文案：神煞、九星（按数字）、八卦、天喜红鸾各条释义，以及三段引言。 */
data class TianxiDescModel(
    val shen: Map<String, String>,
    val star: Map<Int, String>,
    val gua: Map<String, String>,
    val tianxi: Map<String, String>,
    val poemShen: String,
    val poemStar: String,
    val poemGua: String,
)
