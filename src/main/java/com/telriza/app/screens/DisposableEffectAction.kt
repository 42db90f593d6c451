/*
 * Wraps a DisposableEffect body as a class: when invoked with the effect scope, it builds a
 * ReadModeSaveCallback from the captured reader values, and that callback is the effect's dispose
 * result.
 */
package com.telriza.app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.telriza.app.reader.ReaderState

/**
 * DisposableEffect 的回调，dispose 时交给 ReadModeSaveCallback 处理。
 */
internal class DisposableEffectAction(
    private val index: Int,
    private val state: ReaderState,
    private val text: String,
    private val items: List<Any?>,
    private val extras: List<Any?>,
    private val style: LazyListState,
    private val bookmark: MutableState<Any?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope argument is not passed on; the seven constructor values go to ReadModeSaveCallback
     * in the same order.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        ReadModeSaveCallback(
            index, state, text, items, extras, style, bookmark
        )
}
