/*
 * Groups three callbacks by kind: kind 0 lays out book entries between a header item and a footer
 * item, kind 1 wraps a key and a storage handle in a CacheWriteEffect, and any other kind reacts
 * to the Bluetooth adapter. The secondary constructor always uses kind 2 and stores the state as
 * first and the adapter as second. Each branch casts those fields to its own types.
 */
package com.telriza.app.book

import android.bluetooth.BluetoothAdapter
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telriza.app.ui2.CacheWriteEffect
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.writeFlag
import Y.u0_2

class BookListBluetoothEffect(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Function1<Any?, Any?>{
    constructor(adapter: BluetoothAdapter?, state: MutableState<Boolean>) : this(state, 2, adapter)

    override fun invoke(p1: Any?) = when(kind){
        0 -> {
            val scope = p1 as LazyListScope
            scope.item(content = BookListComposables.spacerAfterToc)
            val listState = first as MutableState<List<BookDetailData>>
            val detailCount = listState.value.size
            scope.items(detailCount) { index ->
                BookGridItem(second as NavigationActions, listState.value[index])
            }
            scope.item(content = BookListComposables.spacer24b)
        }
        1 -> {
            val key = first as String
            val storageHandle = second as u0_2
            CacheWriteEffect(key, storageHandle)
        }
        else -> {
            val adapter = second as BluetoothAdapter?
            if (adapter != null && adapter.isEnabled) {
                writeFlag(first as MutableState<Boolean>, false)
            }
            Unit
        }
    }
}
