/*
 * Packs three click handlers into one no-argument function, picked by an integer kind that the
 * companion factories fix. Each factory puts its arguments into the eight untyped slots in its own
 * order, and invoke casts them back by kind, so what a slot means depends on which factory filled
 * it. Kind 0 adds a person entry and pops a page. Kind 1 saves a drawing state or routes it to a
 * project page. Other kinds start a batch delete.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The slots are typed Any so one class can hold every variant. If a factory's argument order and
 * the matching branch disagree, a cast in invoke throws ClassCastException.
 */
class SaveBuildingAction private constructor(
    private val kind: Int,
    private val owner: Any,
    private val savingState: Any?,
    private val sourceState: Any,
    private val nameState: Any,
    private val contextOrFlag: Any,
    private val gradeState: Any,
    private val repoOrCtx: Any,
) : () -> Unit {

    companion object {
        /**
         * Kind 0: desc goes into nameState, name into contextOrFlag, grade into gradeState and
         * period into repoOrCtx, the slots branch 0 reads.
         */
        @JvmStatic
        fun forBuildingSave(
            nav: NavigationActions,
            saving: MutableState<String>,
            source: MutableState<Boolean>,
            name: MutableIntState,
            desc: MutableState<String>,
            grade: MutableIntState,
            period: MutableIntState,
        ): () -> Unit = SaveBuildingAction(0, nav, saving, source, desc, name, grade, period)

        /**
         * Kind 1: ctx goes into contextOrFlag, scope into gradeState and repo into repoOrCtx, used
         * for the toast, the launch and the save.
         */
        @JvmStatic
        fun forLijiSave(
            ctx: Context,
            nav: NavigationActions,
            saving: MutableState<Boolean>,
            state: MutableState<String>,
            scope: Z4.c_2,
            repo: LuopanRepository,
            nameState: MutableState<String>,
        ): () -> Unit = SaveBuildingAction(1, nav, saving, state, nameState, ctx, scope, repo)

        /**
         * Kind 2: owner holds a CoroutineScope instead of a NavigationActions, and selected,
         * refreshTick, repo and ctx go into nameState, contextOrFlag, gradeState and repoOrCtx.
         */
        @JvmStatic
        fun forBatchDelete(
            selected: D0.u_2,
            nav: CoroutineScope,
            ctx: Context,
            repo: LuopanRepository,
            refreshTick: MutableIntState,
            busy: MutableState<Boolean>,
            error: MutableState<String>,
        ): () -> Unit = SaveBuildingAction(2, nav, busy, error, selected, refreshTick, repo, ctx)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind other than 0 or 1 clears the busy flag and launches BatchDeleteAction on the
        // stored scope.
        when (kind) {
            0 -> {
                // The id comes from AddBuildingState.currentBuildingId when the click runs, not
                // when the handler is built.
                val id = peopleScope(AddBuildingState.currentBuildingId)

                val x = (savingState as MutableState<String>).value
                // A blank or all-space name falls back to the default label, so an entry never has
                // an empty name.
                val name = if (x.isBlank()) "命主" else x
                val gender = if ((sourceState as MutableState<Boolean>).value) "男" else "女"
                val timeInfoY = n4.a_2.b((contextOrFlag as MutableIntState).intValue)
                val timeInfoM = contextOrFlag.intValue
                val timeInfoD = (gradeState as MutableIntState).intValue
                val timeInfoZ = (repoOrCtx as MutableIntState).intValue
                val genderCode = contextOrFlag.intValue
                // For year text Y, desc text T and values 3, 15 and 8, the label reads "Y 年 ·
                // T3-15-8".
                ZhushiStore.getPeopleCache(id).add(
                    ZhushiPerson(genderCode, name, gender, "$timeInfoY 年 · ${(nameState as MutableState<String>).value}$timeInfoM-$timeInfoD-$timeInfoZ", true)
                )
                // savePeople uses the same id after the add, and the page is popped last.
                ZhushiStore.savePeople(id)
                (owner as NavigationActions).pop()
            }
            1 -> {
                (savingState as MutableState<Boolean>).value = false
                val s = sourceState as MutableState<String>
                if (s.value.isBlank()) {
                    Toast.makeText(contextOrFlag as Context, "请先导入图纸并放好立极规再保存", Toast.LENGTH_SHORT).show()
                    return
                }
                // A positive target id launches the save in the stored scope, with the generic
                // label when the target name is blank.
                if (TargetState.targetBuildingId > 0) {
                    val bid = TargetState.targetBuildingId
                    val n = TargetState.targetBuildingName.let { if (it.isBlank()) "该建筑" else it }
                    if (s.value.isBlank()) {
                        Toast.makeText(contextOrFlag as Context, "请先导入图纸并放好立极规再保存", Toast.LENGTH_SHORT).show()
                    } else {
                        (gradeState as Z4.c_2).launch(
                            block = SaveLijiProjectAction(repoOrCtx as LuopanRepository, bid, contextOrFlag as Context, n, nameState as MutableState<String>, s, null),
                        )
                    }
                } else {
                    // With no target, the state is stored in TargetState.pendingSaveState and the
                    // save-project page is pushed instead.
                    TargetState.pendingSaveState = s.value
                    (owner as NavigationActions).push(ListItemKind.LIJI_SAVE_PROJ)
                }
            }
            else -> {
                (savingState as MutableState<Boolean>).value = false
                (owner as CoroutineScope).launch(
                    block = BatchDeleteAction(nameState as D0.u_2, gradeState as LuopanRepository, repoOrCtx as Context, sourceState as MutableState<String>, contextOrFlag as MutableIntState, null),
                )
            }
        }
    }
}
