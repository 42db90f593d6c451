/*
 * One single-argument callback class serves several handlers. The mode decides how captured and
 * the incoming value are cast and combined, and whether anything is returned.
 */
package com.telriza.app.book

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.telriza.app.dianji.DianjiSpeech
import com.telriza.app.dianji.PreferencesHolder
import com.telriza.app.qingnang.Book
import com.telriza.app.qingnang.TtsController

class BookMultiLambda(private val mode: Int, private val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> TtsStopCallback(captured as TtsController)
        1 -> { (captured as DianjiSpeech).select(value as Int); Unit }
        2 -> {
            (captured as MutableIntState).intValue = value as Int
            // Only the saved preference is clamped to 0..3, so an input of 5 saves 3 and -1 saves
            // 0, while the state keeps the raw value.
            PreferencesHolder.prefs?.edit()?.putInt("paper", ((value) as Int).coerceIn(0, 3))?.apply()
            Unit
        }
        // Acts as a predicate that returns true when the book's key equals the captured string.
        3 -> (value as Book).key == captured as String
        else -> { (value as M0.N_2).e((captured as State<Float>).value); Unit }
    }
}
