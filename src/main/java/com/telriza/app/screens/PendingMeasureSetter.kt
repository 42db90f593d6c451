/*
 * Click action that queues a deletion of m behind a confirmation, without removing anything
 * itself.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.tfdm.TfdmMeasure
import kotlin.Pair

/** 删除某条测量：先记下待确认的删除（名称 + 删除动作），由确认弹窗执行。 */
class PendingMeasureSetter(
    private val m: TfdmMeasure,
    private val measures: MutableState<List<TfdmMeasure>>,
    private val pendingDel: MutableState<Pair<String, () -> Unit>?>,
) : () -> Unit {
    override fun invoke() {
        // The measure is removed only when the stored action is later invoked, and until then
        // measures stays unchanged.
        pendingDel.value = Pair(m.name, RemoveMeasureAction(m, measures))
    }
}
