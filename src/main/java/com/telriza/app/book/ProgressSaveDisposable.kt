package com.telriza.app.book

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * When disposed, runs whatever save callback saveProgressNow holds at that moment, so the most
 * recently assigned lambda is the one called.
 */
internal class ProgressSaveDisposable(private val saveProgressNow: MutableState<() -> Unit>) : DisposableEffectResult { override fun dispose() { saveProgressNow.value() } }
