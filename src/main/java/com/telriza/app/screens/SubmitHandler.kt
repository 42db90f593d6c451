/*
 * Wraps survey submission as a callback that runs prepareAndShare in the given scope.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each call launches a new coroutine, and the callback returns without waiting for it.
 */
private fun SubmitHandler(
    scope: CoroutineScope, repo: LuopanRepository, history: c4.i_2,
    inputState: MutableState<Any?>, errorState: MutableState<Any?>,
): (SurveyDto) -> Unit = { scope.launch { prepareAndShare(repo, it, history, inputState, errorState) } }
