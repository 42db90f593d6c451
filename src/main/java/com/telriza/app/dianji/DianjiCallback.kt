/*
 * Bundles several one-argument callbacks into one function object whose kind picks the branch.
 * Owner and state are cast separately in each branch, and p1 is cast to the type that branch
 * expects, such as a piece, a captured fix, a point or a LazyListScope.
 */
package com.telriza.app.dianji

import android.bluetooth.BluetoothAdapter
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.tfdm.FengShuiData
import com.telriza.app.screens.CapturedFix
import com.telriza.app.screens.CoordPoint
import com.telriza.app.screens.MeasureState
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.PickerItem
import com.telriza.app.screens.playProximityAlert
import com.telriza.app.screens.openSurveyNav
import com.telriza.app.screens.setBooleanState

/** One-argument callback whose behaviour is selected by [kind]. */
class DianjiCallback(
    val owner: Any?, val kind: Int, val state: Any?
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Kinds 0 to 3 have their own branches, and any other kind treats p1 as a LazyListScope
        // and emits one PickerItem per facing.
        when (kind) {
            // The selected id goes into both the local state and ReaderState before the flag is
            // cleared.
            0 -> { val piece = p1 as DjPiece; (owner as MutableIntState).intValue = piece.id; ReaderState.setCurrentPieceId(piece.id); (state as MutableState<Boolean>).value = false }
            // A null or disabled adapter leaves the flag unchanged.
            1 -> { val adapter = owner as BluetoothAdapter?; if (adapter?.isEnabled == true) setBooleanState(state as MutableState<Boolean>, false) }
            // Position and quality are stored before playProximityAlert reads them back through
            // MeasureState.getPlaced, so this order matters.
            2 -> { val fix = p1 as CapturedFix; MeasureState.setPlaced(Pair(fix.lat, fix.lon)); MeasureState.setQualPlaced(fix.quality); playProximityAlert(owner as Context, MeasureState.getRawBase(), MeasureState.getPlaced()); (state as NavActions).navigator.push(PageId.C1P_DONE) }
            3 -> { openSurveyNav(owner as NavActions, p1 as CoordPoint); (state as MutableState<Any?>).value = null }
            else -> { val scope = p1 as LazyListScope; val facings = FengShuiData.facings; val selected = owner as String; val onPick = state as (String) -> Unit; scope.items(facings) { facing -> PickerItem(facing, selected, onPick) } }
        }
    }
}
