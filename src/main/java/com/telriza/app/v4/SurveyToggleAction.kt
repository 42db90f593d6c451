/*
 * Turns a survey toggle into background work: each call launches SurveyPointsLoader in the given
 * scope with the survey, its checked flag, and the shared count, points, error and navigation
 * handles.
 */
package com.telriza.app.v4

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SurveyToggleAction(
    private val scope: CoroutineScope,
    private val repository: LuopanRepository,
    private val countState: MutableState<Int>,
    private val navActions: NavActions,
    private val pointsState: MutableState<Int>,
    private val errorState: MutableState<String?>,
) : (SurveyDto, Boolean) -> Unit {
    override fun invoke(s: SurveyDto, checked: Boolean) {
        // Nothing here awaits or cancels earlier launches, so fast repeated toggles run their
        // loaders at the same time.
        scope.launch(block = SurveyPointsLoader(s, checked, repository, countState, navActions, pointsState, errorState))
    }
}
