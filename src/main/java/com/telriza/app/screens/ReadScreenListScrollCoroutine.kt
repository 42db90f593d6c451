/*
 * Coroutine body that calls listState.f with the stored block index bi and ignores its scope.
 */
package com.telriza.app.screens

import kotlinx.coroutines.CoroutineScope

class ReadScreenListScrollCoroutine(
    private val listState: e0.D_2,
    private val bi: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        listState.f(bi)
    }
}
