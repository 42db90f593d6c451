/*
 * One callable class serves four unrelated jobs, chosen by the kind fixed at construction. Value
 * and payload are cast to a different type for each kind, so a mismatched pairing throws
 * ClassCastException. Kind 0 fills a lazy list with import cards, kind 1 registers a Bluetooth
 * state receiver and returns its disposable, kind 2 writes a formatted angle, and any other kind
 * turns a record into JSON.
 */
package com.telriza.app.shop

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.ui2.BluetoothStateReceiver
import com.telriza.app.ui2.BluetoothReceiverDisposable
import json.JsonEncoder
import survey.SurveyPoint

class ShopActionHandler2(
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val payload: Any?,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * This only reorders the arguments, taking payload first, and delegates to the primary
     * constructor.
     */
    constructor(
        payload: Any?,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        kind: Int,
    ) : this(firstState, secondState, payload, kind)

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val items = firstState.value as List<ImportedSiteItem>
                val selectedGeofieldId = payload as MutableState<Long?>
                val detailState = secondState
                scope.items(
                    items = items,
                    key = ShopFunctionAdapter(1),
                    contentType = NullKeyFunction,
                ) { item ->
                    LuopanImportCard(
                        item = item,
                        onOpen = { detailState.value = DefaultActionInvoke(item, selectedGeofieldId) },
                    )
                }
                Unit
            }

            1 -> {
                val context = payload as Context
                val disposableScope = value as DisposableEffectScope
                val receiver = BluetoothStateReceiver(firstState, secondState)
                // A registration failure is caught and discarded, and the disposable is still
                // returned.
                runCatching {
                    context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
                }
                BluetoothReceiverDisposable(disposableScope, context, receiver)
            }

            2 -> {
                val bearing = value as Int
                val ring = payload as Int
                // Example with ring 2 and bearing 4: (10+4)*3-6 gives "36.0". With ring 0 and
                // bearing 1 the sum is -3, and the add-360-then-mod step maps it to "357.0", so
                // the result always lands in [0, 360). The format uses the default locale's
                // decimal separator.
                firstState.value = String.format("%.1f", (((ring * 5 + bearing) * 3.0 - 6.0) % 360.0 + 360.0) % 360.0)
                secondState.value = null
                Unit
            }

            else -> {
                val record = value as LuopanRecord
                // The name falls back to fallbackName when it is null, and to "坐标" when the result
                // is blank.
                val name = (record.name ?: record.fallbackName).ifBlank { "坐标" }
                val builtPoints = mutableListOf<SurveyPoint>()
                // A point is added only when both of its coordinates are present, and order
                // defaults to 4; the suffixes tell the first point from the second.
                if (record.x != null && record.y != null) {
                    builtPoints += SurveyPoint(record.x, record.y, 0.0, record.order ?: 4, 0L, "$name·坐", "测量")
                }
                if (record.x2 != null && record.y2 != null) {
                    builtPoints += SurveyPoint(record.x2, record.y2, 0.0, record.order ?: 4, 0L, "$name·向", "测量")
                }
                val pointList = builtPoints.toList()
                // Two points give "line"; one point, or none, gives "point", so a record with no
                // coordinates still yields "point" with an empty list.
                val type = if (pointList.size >= 2) "line" else "point"
                val json = (payload as JsonEncoder).encode(
                    mapOf(
                        "name" to name,
                        "type" to type,
                        "points" to pointList,
                        "result" to null,
                    ),
                )
                // Name, type and JSON are published together, and secondState is then set to true.
                firstState.value = Triple(name, type, json)
                secondState.value = true
                Unit
            }
        }
    }
}
