package com.telriza.app.tfdm

/**
 * 天父地母说明文案：帮助、高低、深宽三部分的标题与正文。
 */
data class TfdmDescModel(
    val helpTitle: String,
    val helpBody: String,
    val gaodiTitle: String,
    val gaodiBody: String,
    val shenkuanTitle: String,
    val shenkuanBody: String,
)
