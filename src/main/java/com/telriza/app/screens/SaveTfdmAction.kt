/*
 * Runs one of two button actions, chosen by the secondary constructor that built it. The
 * AuthRepository form launches a coroutine that builds a ChangePhoneAction from the caller's
 * states. The LuopanRepository form checks the measures and serializes name, range and measures to
 * JSON. It then uploads the JSON for the target building, or stores it in TargetState and opens
 * the save-project page.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.auth.AuthRepository
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.tfdm.TargetState
import com.telriza.app.tfdm.TfdmGsonHolder
import com.telriza.app.tfdm.TfdmMeasure
import com.telriza.app.tfdm.TfdmState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * target holds the repository whose type matches kind, and invoke casts it back, so the two must
 * stay paired.
 */
class SaveTfdmAction private constructor(
    /** 0：通过 AuthRepository 启动协程；1：TFDM 保存 */
    private val kind: Int,
    private val context: Context, private val scope: CoroutineScope, private val target: Any,
    private val owner: NavActions,
    private val savingState: MutableState<Boolean>, private val measureItemsState: MutableState<List<TfdmMeasure>>,
    private val projectNameState: MutableState<String>, private val rangeState: MutableState<Any>
) : () -> Unit {
    constructor(
        scope: CoroutineScope, authRepository: AuthRepository, owner: NavActions,
        savingState: MutableState<Boolean>, measureItemsState: MutableState<List<TfdmMeasure>>,
        projectNameState: MutableState<String>, rangeState: MutableState<Any>, context: Context
    ) : this(0, context, scope, authRepository, owner, savingState, measureItemsState, projectNameState, rangeState)

    constructor(
        context: Context, scope: CoroutineScope, owner: NavActions,
        savingState: MutableState<Boolean>, measureItemsState: MutableState<List<TfdmMeasure>>,
        projectNameState: MutableState<String>, rangeState: MutableState<Any>, luopanRepository: LuopanRepository
    ) : this(1, context, scope, luopanRepository, owner, savingState, measureItemsState, projectNameState, rangeState)

    override fun invoke() {
        if (kind == 0) {
            val r = target as AuthRepository
            scope.launch {
                ChangePhoneAction(r, owner, savingState, measureItemsState, projectNameState, rangeState, context)
            }
            return
        }
        // kind == 1: TFDM 保存上报
        if (savingState.value) return
        val measures = measureItemsState.value
        // An empty list, or one in which every cm is 0 or less, shows a toast instead; cm values
        // [0, 2] would pass.
        if (measures.none { it.cm > 0 }) {
            Toast.makeText(context, "请先添加测量项再保存", Toast.LENGTH_SHORT).show()
            return
        }
        // rangeState must hold a Float here, or the cast throws.
        val st = TfdmState(projectNameState.value, rangeState.value as Float, measureItemsState.value)
        val json = TfdmGsonHolder.gson.toJson(st)
        val bid = TargetState.targetBuildingId
        if (bid > 0) {
            // Set before launching, so a second invoke returns at the guard above.
            savingState.value = true
            val r = target as LuopanRepository
            scope.launch {
                TfdmSaveCoroutine(r, bid, json, context, savingState)
            }
        } else {
            // With no building id, the same JSON is kept as both the pending save and the restore
            // state before navigating.
            TargetState.setPendingSaveState(json)
            TargetState.setRestoreState(json)
            owner.navigator.push(PageId.TFDM_SAVE_PROJ)
        }
    }
}
