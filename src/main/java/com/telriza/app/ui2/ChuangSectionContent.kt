/*
 * Renders the window character panel from the shared window state. Its degree action marks the
 * window target, then shows the shared chooser, so one chooser can serve several panels.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 排窗内容
 */
private class ChuangSectionContent(
    private val chuangDouble: MutableState<Boolean>,
    private val chuangChar: MutableState<String>,
    private val degTarget: MutableState<DegreeTarget?>,
    private val showDegChooser: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        characterModePanel(
            double = chuangDouble.value,
            onDoubleChange = { chuangDouble.value = it; if (!it) chuangChar.value = "" },
            charValue = chuangChar.value,
            isDouble = true,
            onCharChange = { chuangChar.value = it },
            onShowDeg = {
                degTarget.value = DegreeTarget.CHUANG
                showDegChooser.value = true
            }
        )
    }
}
