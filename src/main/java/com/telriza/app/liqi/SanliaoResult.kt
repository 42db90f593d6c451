/*
 * The result parsed from the decrypted JSON; fields missing from the JSON keep these defaults of
 * empty lists or null sections.
 */
package com.telriza.app.liqi

data class SanliaoResult(
    val pan: List<SanliaoHit> = emptyList(),
    val shizhu: List<SanliaoShizhu> = emptyList(),
    val jiangxing: SanliaoJiangxing? = null,
    val shuanglong: SanliaoShuanglong? = null,
    val caiwei: List<SanliaoCaiwei>? = null,
    val zaokou: SanliaoZaokou? = null,
)
