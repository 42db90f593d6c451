/*
 * Renders the door character panel from the shared door state. Its degree action records the door
 * target before showing the shared degree chooser, so the chooser knows which panel opened it.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 排门内容
 */
private class MenSectionContent(
    private val menDouble: MutableState<Boolean>,
    private val menChar: MutableState<String>,
    private val degTarget: MutableState<DegreeTarget?>,
    private val showDegChooser: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        characterModePanel(
            double = menDouble.value,
            onDoubleChange = { menDouble.value = it; if (!it) menChar.value = "" },
            charValue = menChar.value,
            isDouble = true,
            onCharChange = { menChar.value = it },
            onShowDeg = {
                degTarget.value = DegreeTarget.MEN
                showDegChooser.value = true
            }
        )
    }
}
