/*
 * Wraps characterModePanel as a parameterless composable for the lailong field. Each recomposition
 * reads the current flag and character, and every user action hands the caller-owned MutableState
 * holders to ScoreActions.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * LailongDoubleContent —— 来龙"单字/双字"输入面板。
 *
 * 读写 lailongDouble / lailong；点"候选度数"时经 degTarget / showDegChooser
 * 打开度数选择器。
 */
class LailongDoubleContent(
    private val lailongDouble: MutableState<Boolean>,
    private val lailong: MutableState<String>,
    private val degTarget: MutableState<DegreeTarget>,
    private val showDegChooser: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The mode toggle passes both lailong and lailongDouble to ScoreActions, so switching mode
        // can also act on the stored character.
        characterModePanel(
        value = lailongDouble.value,
        onValueChange = { dbl -> ScoreActions.setLailongDouble(lailong, lailongDouble, dbl) },
        value_char = lailong.value,
        isLai = true,
        onCharChange = { c -> ScoreActions.setLailongChar(lailong, c) },
        onPickDegrees = { ScoreActions.showDegTarget(degTarget, showDegChooser, isLailong = true) }
        )
    }
}
