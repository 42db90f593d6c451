/*
 * Text that parses as a Float cancels the running job, goes through setRawValue and is persisted;
 * any other text is ignored.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import store.ValueStore

/** 输入文本可解析为数字时:取消进行中的任务,按开关换算后写入数值并保存。 */
private class NumberInputHandler(
    private val scale: Float,
    private val job: MutableState<Job?>,
    private val enabled: MutableState<Boolean>,
    private val valueState: MutableState<Float>
) : (String) -> Unit {
    override fun invoke(v: String) {
        v.toFloatOrNull()?.let { num ->
            job.value?.cancel()
            // Scale applies only when enabled: input 2 with scale 0.5 passes 1.
            setRawValue(12f, valueState, num * if (enabled.value) scale else 1f)
            ValueStore.save(valueState.value)
        }
    }
}
