/*
 * Holds zuo, xiang and text strings plus optional fenjin and ztd parts.
 */
package com.telriza.app.luopanapi

data class PaipanXkShan(
    val zuo: String = "",
    val xiang: String = "",
    val text: String = "",
    val fenjin: PaipanXkFenjin? = null,
    val ztd: PaipanXkZtd? = null
)
