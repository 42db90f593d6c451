/*
 * Wraps a one-argument callback that forwards the picked value into a suspend action launched in
 * the given scope. The constructor used fixes the mode: the building variant passes a picked
 * Project to MoveFangAction, and the other passes a String to SaveBioAction along with its state
 * holders. Fields arg and callback are stored as Any and cast back in invoke, so their real types
 * must match the constructor that built the handler. Invoke returns as soon as the coroutine is
 * launched, before the action finishes.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One handler class shared by two callbacks; `kind` selects which one runs.
class PhotoActionHandler private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val context: Context,
    private val repo: LuopanRepository,
    private val pendingState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val arg: Any,
    private val callback: Any,
) : Function1<Any?, Unit> {
    /**
     * Sets kind 0, so arg must hold a BuildingDto and callback a NavigationActions.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        arg: BuildingDto,
        repo: LuopanRepository,
        callback: NavigationActions,
        pendingState: MutableState<Any?>,
        resultState: MutableState<Any?>,
    ) : this(0, scope, context, repo, pendingState, resultState, arg, callback)

    /**
     * Sets kind 1, so arg and callback are MutableState holders that are passed through unchanged
     * to SaveBioAction.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        repo: LuopanRepository,
        pendingState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        arg: MutableState<Any?>,
        callback: MutableState<Any?>,
    ) : this(1, scope, context, repo, pendingState, resultState, arg, callback)

    /**
     * Value must be a Project for kind 0 and a String otherwise; any other type throws a
     * ClassCastException before anything is launched.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val picked = value as Project
                // Clears pendingState on the calling thread, before the move is launched.
                pendingState.value = null
                val dlgSt = arg as BuildingDto
                val dlgRes = callback as NavigationActions
                val outState = resultState
                val r = repo
                val c = context
                scope.launch {
                    MoveFangAction(r, dlgSt, picked, c, dlgRes, outState)
                }
            }
            else -> {
                // This branch leaves pendingState alone here and hands it to SaveBioAction
                // instead.
                val rec = value as String
                val pending = pendingState
                val result = resultState
                val argState = arg as MutableState<Any?>
                val callbackState = callback as MutableState<Any?>
                val ctx = context
                val r = repo
                scope.launch {
                    SaveBioAction(r, rec, pending, result, argState, callbackState, ctx)
                }
            }
        }
    }
}
