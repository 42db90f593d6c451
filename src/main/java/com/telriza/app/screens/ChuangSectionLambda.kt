/*
 * Renders the option panel for the CHUANG entry. It reads the double flag and the character from
 * their states, builds three remembered callbacks, and passes them to showOptionPanel with the
 * character input shown. The two setters write straight back into chuangDouble and chuangChar, so
 * each edit causes a recomposition that reads the new values here. The reset callback hands
 * control to the shared degree chooser by writing degTarget and showDegChooser.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class ChuangSectionLambda(
    private val chuangDouble: MutableState<Boolean>,
    private val chuangChar: MutableState<String>,
    private val degTarget: MutableState<LuopanMode>,
    private val showDegChooser: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    /**
     * The casts below are unchecked because rememberedValue returns an untyped slot value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: reuse the previous group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val double = chuangDouble.value
            // Each callback sits in its own replace group with a distinct key. This keeps the
            // three remembered slots apart, so every later composition gets back the same lambda
            // instance.
            composer.startReplaceGroup(580864278)
            var onSetDouble = composer.rememberedValue()
            if (onSetDouble === Composer.Empty) {
                onSetDouble = { it: Boolean -> chuangDouble.value = it }
                composer.updateRememberedValue(onSetDouble)
            }
            composer.endReplaceGroup()
            val char = chuangChar.value
            composer.startReplaceGroup(580869729)
            var onSetChar = composer.rememberedValue()
            if (onSetChar === Composer.Empty) {
                onSetChar = { it: String -> chuangChar.value = it }
                composer.updateRememberedValue(onSetChar)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(580871461)
            var onResetToLuopan = composer.rememberedValue()
            if (onResetToLuopan === Composer.Empty) {
                // Reset points degTarget at CHUANG and opens the chooser, as the SIT request does.
                onResetToLuopan = { degTarget.value = LuopanMode.CHUANG; showDegChooser.value = true }
                composer.updateRememberedValue(onResetToLuopan)
            }
            composer.endReplaceGroup()
            showOptionPanel(
                double = double,
                onSetDouble = onSetDouble as (Boolean) -> Unit,
                char = char,
                showChar = true,
                onSetChar = onSetChar as (String) -> Unit,
                onResetToLuopan = onResetToLuopan as () -> Unit,
                composer = composer,
                changed = 224304
            )
        }
    }
}
