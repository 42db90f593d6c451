/*
 * A sealed type carries any of four chart results, each in its own `v` field, so a `when` over
 * `CalcResult` must handle all four variants to be exhaustive.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.PaipanChart2
import com.telriza.app.luopanapi.PaipanLiuyaoChart
import com.telriza.app.luopanapi.PaipanQimenChart
import com.telriza.app.screens.XkChart

/** 各类排盘结果。 */
sealed interface CalcResult {
    data class Xk(val v: XkChart) : CalcResult
    data class Dlr(val v: PaipanChart2) : CalcResult
    data class Liuyao(val v: PaipanLiuyaoChart) : CalcResult
    data class Qimen(val v: PaipanQimenChart) : CalcResult
}
