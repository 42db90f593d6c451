package com.telriza.app.luopanapi

/** 「描述」面板数据：help、gaodi、shenkuan 三段说明。 */
data class TfdmDescDto(
    val version: Int = 1,
    val updatedAt: String? = null,
    val help: TfdmHelpDto? = null,
    val gaodi: TfdmHelpDto? = null,
    val shenkuan: TfdmHelpDto? = null
)
