/*
 * One callback object that either records a chosen piece or stores a text result, depending on
 * which constructor built it.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class InputHolder : (Any?) -> Unit {
    /**
     * Kind 0 takes a Piece, stores its id in inputState and ReaderState.pieceId, then sets
     * visibleState to false.
     */
    constructor(inputState: MutableIntState, visibleState: MutableState<Any?>) {
        this.inputState = inputState
        this.visibleState = visibleState
        kind = 0
    }

    /**
     * Kind 1 takes a String, puts at most its first 60 characters into visibleState, then clears
     * inputState.
     */
    constructor(visibleState: MutableState<Any?>, inputState: MutableState<Any?>) {
        this.inputState = inputState
        this.visibleState = visibleState
        kind = 1
    }

    private val kind: Int
    private val inputState: Any
    private val visibleState: MutableState<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val piece = p as Piece
                (inputState as MutableIntState).intValue = piece.id
                ReaderState.pieceId = piece.id
                visibleState.value = false
            }

            else -> {
                val result = p as String
                visibleState.value = result.take(60)
                (inputState as MutableState<Any?>).value = ""
            }
        }
    }
}
