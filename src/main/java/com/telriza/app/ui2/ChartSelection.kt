/*
 * Wraps one of four chart types so a single value can hold whichever chart is selected; because
 * the interface is sealed, a when over it can be exhaustive.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LiuyaoChart
import com.telriza.app.luopanapi.PaipanDlrChart
import com.telriza.app.luopanapi.PaipanXuankongChart
import com.telriza.app.luopanapi.QimenChart

sealed interface ChartSelection {
    data class Liuyao(val v: LiuyaoChart) : ChartSelection
    data class Qimen(val v: QimenChart) : ChartSelection
    data class Dlr(val v: PaipanDlrChart) : ChartSelection
    data class Xk(val v: PaipanXuankongChart) : ChartSelection
}
