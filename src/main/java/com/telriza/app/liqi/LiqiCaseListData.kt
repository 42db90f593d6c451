/*
 * Pairs a list of case records with a total count, both empty or zero by default.
 */
package com.telriza.app.liqi

data class LiqiCaseListData(
    var records: List<LiqiCaseRecord> = emptyList(),
    var total: Int = 0
)
