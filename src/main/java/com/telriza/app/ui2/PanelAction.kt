/*
 * Runs one of two unrelated actions, picked by nargs, and reads the constructor slots differently
 * in each. With nargs 0 it maps a tap to one of four edge buttons on a square panel and passes the
 * button's name to a callback. Every other nargs value saves an edited note. In that case it
 * clears the editing state and then launches SaveNoteTask on the given coroutine scope, handing it
 * the repository, the survey, the new text and the draft-related states.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PanelAction(
    private val scope: Any?,
    private val faceOrEditing: Any?,
    private val sitOrRepo: Any?,
    private val leftOrDto: Any?,
    private val rightOrNoteDraft: Any?,
    private val onTapOrHost: Any?,
    private val nargs: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (this.nargs) {
            0 -> {
                val tap = arg as Offset
                // In this mode scope is the pointer input scope, the four middle slots hold button
                // state strings, and onTapOrHost is the callback.
                val pointer = scope as PointerInputScope
                // 以 280 为基准边长，按可用宽度（最大 300dp）缩放
                val s = minOf(pointer.size.width, pointer.run { 300.dp.roundToPx() }) / 280f
                // Centres the scaled square. Example: a 600px-wide area with a 900px limit gives
                // s≈2.143, left 0, mid 300, near 81.4 and far 518.6. That puts the face button at
                // (300, 81.4+top).
                val left = (pointer.size.width - 280f * s) / 2f
                val top = (pointer.size.height - 280f * s) / 2f
                val mid = 140f * s
                val near = 38f * s
                val far = 242f * s
                val btns =
                    listOf(
                        Triple("face", Offset(mid + left, near + top), faceOrEditing as String?),
                        Triple("sit", Offset(mid + left, far + top), sitOrRepo as String?),
                        Triple("left", Offset(near + left, mid + top), leftOrDto as String?),
                        Triple("right", Offset(far + left, mid + top), rightOrNoteDraft as String?),
                    )
                // 只有等待/闪烁状态的按钮可点，取离点击位置最近的一个
                val hit =
                    btns
                        .filter { it.third == "wait" || it.third == "flash" }
                        .minByOrNull { b -> (b.second - tap).getDistance() }
                // The nearest clickable button must also lie within 40·s, about 85.7px in the
                // example, so taps between buttons do nothing.
                if (hit != null && (hit.second - tap).getDistance() < s * 40f) {
                    (onTapOrHost as (Any?) -> Any?).invoke(hit.first)
                }
                return Unit
            }
            else -> {
                // In this mode faceOrEditing is the editing flag, sitOrRepo the repository,
                // leftOrDto the survey and onTapOrHost a state handed to the save task.
                val newNote = arg as String
                (faceOrEditing as MutableState<Any?>).value = null
                (scope as CoroutineScope).launch(
                    block =
                        SaveNoteTask(
                            sitOrRepo as LuopanRepository,
                            leftOrDto as SurveyDto,
                            newNote,
                            rightOrNoteDraft as t0.m0_2,
                            onTapOrHost as MutableState<Any?>,
                        ),
                )
                // Returns at once, before the launched save has run.
                return Unit
            }
        }
    }
}
