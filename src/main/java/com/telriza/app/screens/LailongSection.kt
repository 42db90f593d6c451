/*
 * Renders the lailong option panel from its double flag and its text, and passes showOptionPanel
 * three remembered callbacks, one of which is given degTarget and showDegChooser. The caller owns
 * all four states and invokes the instance during composition.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.book.BookFieldSetter
import com.telriza.app.camera.ModeSwitchAction

private class LailongSection(
    private val lailongDouble: MutableState<Boolean>,
    private val lailong: MutableState<String>,
    private val degTarget: MutableState<LuopanMode?>,
    private val showDegChooser: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Reading the values here subscribes this composable to both states, so it recomposes
        // whenever either of them changes.
        val dub = lailongDouble.value
        val l = remember {
            BooleanStateSetter(
                lailongDouble,
                lailong,
                1,
            )
        }
        val i = lailong.value
        val l1 = remember {
            BookFieldSetter(
                lailong,
                10,
            )
        }
        val a = remember {
            ModeSwitchAction(
                degTarget,
                showDegChooser,
                3,
            )
        }
        showOptionPanel(
            doubleForm = dub,
            onSetDouble = l,
            shichenText = i,
            includeWuYu = true,
            onTextChange = l1,
            onPickDeg = a,
        )
    }
}
