/*
 * A single function object that runs one of five UI actions chosen by kind, casting subject, state
 * and extra to whatever that action needs. Kind 0 handles permission results, 1 makes one end of
 * an axis active, 2 sets a role and clears two states, 3 fills a lazy list, and any other kind
 * forwards input to submitInput. The two constructors differ only in argument order, and the
 * second requires extra to be a MutableState.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.telriza.app.luopanapi.SurveyDto
import com.telriza.app.rtk.transport.TransportType
import com.telriza.app.track.TrackEvents
import com.telriza.app.ui.RtkViewModel

class MultiActionHandler : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 falls through to the
     * input-submitting branch.
     */
    val kind: Int
    val subject: Any?
    val state: MutableState<*>
    val extra: Any?

    constructor(kind: Int, subject: Any?, extra: Any?, state: MutableState<*>) {
        this.kind = kind
        this.subject = subject
        this.state = state
        this.extra = extra
    }

    constructor(subject: Any?, state: MutableState<*>, extra: MutableState<*>, kind: Int) {
        this.kind = kind
        this.state = state
        this.subject = subject
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = p1 as Map<String, Boolean>
                // Each result is tracked under the text after the last '.', or the whole name if
                // there is no dot: "android.permission.BLUETOOTH_SCAN" becomes "BLUETOOTH_SCAN".
                result.forEach { (perm, granted) ->
                    TrackEvents.track("permission_result", mapOf("perm" to perm.substringAfterLast('.', perm), "granted" to granted))
                }
                // Scanning starts only if every permission was granted; an empty map also counts
                // as all granted.
                if (result.values.all { it }) RtkViewModel.startScanning(subject as RtkViewModel, state.value as TransportType?) else (extra as Context).toast("需要蓝牙/定位权限才能扫描附近设备")
            }

            1 -> {
                val type = p1 as String
                // With no axis selected this kind changes nothing.
                val axis = state.value as String?
                if (axis != null) {
                    val statuses = subject as SnapshotStateMap<String, String>
                    // only one end of the axis may be active at a time
                    for (k in AxisPointStore.endsForAxis(axis)) {
                        // Only ends currently "active" are set to "wait"; other statuses are left
                        // alone, and the chosen type becomes active even if it is not among the
                        // axis ends.
                        if (statuses[k] == "active") statuses[k] = "wait"
                    }
                    statuses[type] = "active"
                    (extra as MutableState<String>).value = type
                }
            }

            2 -> {
                // Role 1 selects "qi" and every other value selects "dan".
                val role = p1 as Int
                (state as MutableState<String>).value = if (role == 1) "qi" else "dan"
                (subject as MutableState<Any?>).value = null
                (extra as MutableState<Any?>).value = null
            }

            3 -> {
                val scope = p1 as LazyListScope
                val surveys = state.value as List<SurveyDto>
                // Items are keyed by survey id, so ids must be unique in the list; the footer item
                // is always appended after them.
                scope.items(surveys, key = { it.id }) { survey ->
                    ItemGrid(survey, subject as SurveyListController, extra as MutableState<*>)
                }
                scope.item { ListFooter() }
            }

            else -> {
                submitInput(subject as (String) -> Unit, state, extra as MutableState<*>)
            }
        }
        // The result is always Unit, whatever the kind.
        return Unit
    }
}
