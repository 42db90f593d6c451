/*
 * Fills a lazy list in a fixed order: header rows, one row per point, an add row shown only while
 * the expanded flag is false, a count row, three rows for each group, a second conditional add
 * row, and trailing dialog content. Many rows receive the same MutableState objects, so a change
 * written by one row recomposes every row that reads it, and the lambda itself rereads
 * expandedState each time the list is rebuilt.
 */
package com.telriza.app.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.telriza.app.shop.ShopItemMapper
import com.telriza.app.tfdm.DescModel
import com.telriza.app.tfdm.TfdmMeasure

class ItemListBuilder(
    @JvmField val points: ArrayList<Any?>,
    @JvmField val groups: ArrayList<TfdmMeasure>,
    @JvmField val titleState: MutableState<Any?>,
    @JvmField val subtitleState: MutableState<Any?>,
    @JvmField val modeState: MutableState<Any?>,
    @JvmField val sizeState: MutableState<Any?>,
    @JvmField val selectedRef: kotlin.jvm.internal.v_2,
    @JvmField val focusRef: kotlin.jvm.internal.v_2,
    @JvmField val editRef: kotlin.jvm.internal.v_2,
    @JvmField val groupSource: DescModel,
    @JvmField val offsetState: MutableState<Any?>,
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val visibleState: MutableState<Any?>,
    @JvmField val activeState: MutableState<Any?>,
    @JvmField val hoverState: MutableState<Any?>,
    @JvmField val deleteState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = OrientationSpecRow(titleState, subtitleState, modeState, sizeState))
        scope.item(content = FortuneRow(selectedRef, focusRef, editRef))
        scope.item { measureItemContent(points, groupSource, offsetState) }
        // Point rows take their keys from ShopItemMapper(5), while group rows use string keys;
        // each key must be unique within the list.
        scope.items(points, key = ShopItemMapper(5)) { item ->
            measureListItem(item, titleState, modeState, expandedState, visibleState, activeState, hoverState)
        }
        if (!unwrapBoolean(expandedState)) {
            scope.item(content = AddToItemContent(deleteState))
        }
        scope.item(content = ItemCountRow(groups, groupSource, offsetState))
        for (item in groups) {
            // The prefixes keep the three keys of one group apart; two groups with the same id
            // would still produce duplicate keys.
            scope.item(key = "gl-" + item.id, content = MeasureEditRow(item, expandedState, visibleState, activeState))
            scope.item(key = "w-" + item.id, content = WidthRow(item, titleState, modeState, expandedState, hoverState))
            scope.item(key = "d-" + item.id, content = DepthRow(item, titleState, modeState, expandedState, hoverState))
        }
        if (!expandedState.value) {
            scope.item(content = AddMeasureRow(deleteState))
        }
        scope.item(content = MeasureDialogLambdas.content)
    }
}
