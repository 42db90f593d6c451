/*
 * Fills a lazy list with one entry per element of items: each entry gets a key from
 * ItemKeyFunction, a content type from ItemContentTypeFunction and its content from a
 * CartItemsRenderer holding the items, pinned items, session, API and selection states.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telriza.app.dianji.MappingFunction
import com.telriza.app.luopanapi.LuopanRepository

internal class ShopListBuilder(
    private val items: E0.s_2<*>,
    private val pinnedItems: E0.s_2<*>,
    private val userSession: X4.c_2,
    private val context: Context,
    private val api: LuopanRepository,
    private val selectedState: MutableState<Any?>,
    private val checkedState: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // p1 must be the LazyListScope given by the caller; any other type throws
        // ClassCastException.
        val lazyScope = p1 as LazyListScope
        val mapper = MappingFunction(3)
        val nullKey = NullKeyFunction
        val count = items.size
        val keyFunction = ItemKeyFunction(mapper, items)
        val typeFunction = ItemContentTypeFunction(nullKey, items)
        val renderer = CartItemsRenderer(
            items, pinnedItems, context, userSession, api,
            items, selectedState, checkedState,
        )
        lazyScope.items(count, keyFunction, typeFunction, C0.a_2(-632812321, renderer, true))
        return Unit
    }
}
