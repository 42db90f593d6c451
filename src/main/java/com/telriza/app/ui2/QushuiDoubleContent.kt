/*
 * Mirrors the lailong panel for the qushui field. characterModePanel shows the current flag and
 * character, and each callback hands the qushui MutableState holders to ScoreActions.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * QushuiDoubleContent —— 去水"单字/双字"输入面板。
 *
 * 与 LailongDoubleContent 结构相同，差异：读写 qushuiDouble / qushui，
 * isLai=false，候选度数以 isLailong=false 打开度数选择器。
 */
class QushuiDoubleContent(
    private val qushuiDouble: MutableState<Boolean>,
    private val qushui: MutableState<String>,
    private val degTarget: MutableState<DegreeTarget>,
    private val showDegChooser: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // isLai and isLailong are both false here. These two flags are all that separate this
        // panel's panel call and degree-chooser request from the lailong version.
        characterModePanel(
        value = qushuiDouble.value,
        onValueChange = { dbl -> ScoreActions.setQushuiDouble(qushui, qushuiDouble, dbl) },
        value_char = qushui.value,
        isLai = false,
        onCharChange = { c -> ScoreActions.setQushuiChar(qushui, c) },
        onPickDegrees = { ScoreActions.showDegTarget(degTarget, showDegChooser, isLailong = false) }
        )
    }
}
