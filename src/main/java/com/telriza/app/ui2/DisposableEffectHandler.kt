/*
 * Adapts ScoreInputSaveAction to the DisposableEffect callback shape. The handler captures the
 * analysis scope and eleven state holders at construction. Each invocation passes them to
 * ScoreInputSaveAction in their declared order and returns the object it builds.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.AnalysisScope

/** DisposableEffect 回调：返回销毁时执行的处理对象 */
private class DisposableEffectHandler(
    val liqiStore: AnalysisScope,
    val pageState: MutableState<MeasureSeekPage?>,
    val listState: MutableState<List<AnalysisParamMutableState>?>,
    val filterState: MutableState<Boolean>,
    val sortState: MutableState<Boolean>,
    val dialogState: MutableState<String?>,
    val loadingState: MutableState<String?>,
    val errorState: MutableState<String?>,
    val selectedState: MutableState<AnalysisParamMutableState?>,
    val countState: MutableState<Map<String, Int>>,
    val keyState: MutableState<String?>,
    val extraState: MutableState<String?>,
) : (DisposableEffectScope) -> Any {
    /**
     * The DisposableEffectScope argument goes unused, and a new ScoreInputSaveAction is built on
     * every call, so nothing carries over from one effect run to the next.
     */
    override fun invoke(scope: DisposableEffectScope): Any =
        ScoreInputSaveAction(liqiStore, pageState, listState, filterState, sortState, dialogState, loadingState, errorState, selectedState, countState, keyState, extraState)
}
