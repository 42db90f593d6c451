package com.telriza.app.tianxi

/** 天喜、红鸾所在地支。 */
data class TxhlPart1(
    val tianxi: TxhlBranch? = null,
    val hongluan: TxhlBranch? = null,
)
