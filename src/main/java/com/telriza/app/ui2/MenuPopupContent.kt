/*
 * Popup content for one measure's menu; a MultiActionRunner remembered per measure receives the
 * renaming and menuFor states and is passed with a fixed content lambda.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.tfdm.Measure

class MenuPopupContent(
    private val measure: Measure,
    private val renaming: MutableState<Measure>,
    private val menuFor: MutableState<Measure?>,
) : @Composable () -> Unit {

@Composable
override fun invoke(): Unit = run {
    q0.B_2.b(remember(measure) { MultiActionRunner(measure, renaming, menuFor, 3) }, content = MeasureComposables.lambda_4)
}
}
