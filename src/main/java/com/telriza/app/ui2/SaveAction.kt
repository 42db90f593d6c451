/*
 * Runs one of three actions, picked by a stage code that each secondary constructor fixes, through
 * ten untyped slots that invoke casts back to the types that constructor took. Stage 0 drops the
 * newest point from a point list and from four per-point maps. It then rebuilds the axis store
 * from the points that remain and updates per-point status strings. Stage 1 asks a confirmation
 * callback to show a delete warning, passing a LaunchAction2 as the action. Stage 2 clears a state
 * and starts an "alipay" payment through MemberCatalog.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository
import gnss.RtkFixState
import kotlinx.coroutines.CoroutineScope

internal class SaveAction(
    private val stage: Int,
    private val valueState: MutableState<Any?>,
    private val first: Any?,
    private val text: Any?,
    private val items: Any?,
    private val target: Any?,
    private val extras: Any?,
    private val scope: Any?,
    private val holder: Any?,
    private val flag: Any?,
) : () -> Unit {

    /**
     * Stage 0: g holds the working axis name, a is the point list, b to f are the per-point maps,
     * h receives the removed name and i is cleared at the end.
     */
    constructor(a: SnapshotStateList<*>, b: SnapshotStateMap<*, *>, c: SnapshotStateMap<*, *>, d: SnapshotStateMap<*, *>, e: SnapshotStateMap<*, *>, f: SnapshotStateMap<*, *>, g: MutableState<Any?>, h: MutableState<Any?>, i: MutableState<Any?>) : this(
        0, g, a, b, c, d, e, f, h, i,
    )

    /**
     * Stage 1: a is the confirmation callback, b its title, c the list whose size goes into the
     * warning, and g the repository passed on to LaunchAction2.
     */
    constructor(a: (String, String, () -> Unit) -> Unit, b: String, c: ArrayList<*>, d: LuopanRecord, e: ArrayList<*>, f: CoroutineScope, g: LuopanRepository, h: MutableState<Any?>, i: MutableIntState) : this(
        1, h, a, b, c, d, e, f, g, i,
    )

    /**
     * The arguments are stored out of order, but stage 2 passes them to startPayment as m1 to m8
     * again.
     */
    constructor(purchase: MutableState<Any?>, m1: PackageOption, m2: CoroutineScope, m3: MutableState<Any?>, m4: LuopanRepository, m5: Double, m6: Context, m7: MutableState<Any?>, m8: MutableState<Any?>) : this(
        2, purchase, m1, m2, m4, m5, m6, m8, m3, m7,
    )

    override fun invoke() {
        when (stage) {
            0 -> {
                // With no working axis name nothing is removed, and an empty list also returns, so
                // only the newest point is ever deleted.
                val workingName = valueState.value as String? ?: return
                val name = (first as SnapshotStateList<String>).lastOrNull() ?: return
                first.remove(name)
                (text as MutableMap<String, Any?>).remove(name)
                (items as MutableMap<String, Any?>).remove(name)
                (target as MutableMap<String, Any?>).remove(name)
                (extras as MutableMap<String, Any?>).remove(name)
                // The axis is cleared and refilled from a copy of the remaining points, keeping
                // their list order.
                AxisPointStore.resetAxis()
                for (pt in first.toList()) {
                    // Points with no coordinate pair are skipped. A key present in extras with a
                    // null value still gets the source label, and its timestamp falls back to 0.
                    val start = (items as MutableMap<String, Pair<Number, Number>>)[pt] ?: continue
                    val fixState = (target as MutableMap<String, RtkFixState?>)[pt]
                    val srcName = if (extras.containsKey(pt)) "导入" else null
                    val timestamp = (extras as MutableMap<String, Long?>)[pt] ?: 0L
                    val draft = DraftPoint(start.first.toDouble(), start.second.toDouble(), fixState, srcName, timestamp)
                    AxisPointStore.putAxisPoint(workingName, pt, draft)
                }
                // Every name from endsForAxis that is not already "done" is set to "wait".
                for (ep in AxisPointStore.endsForAxis(workingName)) {
                    if ((scope as MutableMap<String, Any?>)[ep] != "done") scope[ep] = "wait"
                }
                (scope as MutableMap<String, Any?>)[name] = if (first.isEmpty()) "active" else "flash"
                (holder as MutableState<String?>).value = name
                (flag as MutableState<Any?>).value = null
            }
            1 -> {
                // With three entries in the list, the warning names 3 orientations to be deleted.
                val descendantsCount = (items as ArrayList<String>).size
                val warn = "该方位及其下 $descendantsCount 坐向将一并删除。"
                (first as (String, String, () -> Unit) -> Unit)(
                    text as String,
                    warn,
                    LaunchAction2(target as LuopanRecord, items, extras as ArrayList<String>, scope as CoroutineScope, holder as LuopanRepository, valueState, flag as MutableIntState),
                )
            }
            else -> {
                // This state is set to false before the payment starts.
                valueState.value = false
                MemberCatalog.startPayment(
                    first as PackageOption,
                    text as CoroutineScope,
                    holder as MutableState<Any?>,
                    items as LuopanRepository,
                    target as Double,
                    extras as Context,
                    flag as MutableState<Any?>,
                    scope as MutableState<Any?>,
                    "alipay",
                )
            }
        }
    }
}
