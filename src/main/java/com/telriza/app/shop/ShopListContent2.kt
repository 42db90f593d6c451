/*
 * Fills a lazy list with one of three levels of region choices, picked from two shared states:
 * provinces while detailState holds no province, then that province's cities while selectionState
 * holds no city, and otherwise that city's areas. Each level passes its list and the states to its
 * own item-content class, and only the area level also receives onClick.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

/** Lists provinces, then the cities of the chosen province, then the areas of the chosen city. */
class ShopListContent2(
    val items: List<*>,
    val detailState: MutableState<Any?>,
    val selectionState: MutableState<Any?>,
    val onClick: (Any?, Any?, Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val content = value as LazyListScope
        val currentSelection = detailState.value as RegionData.Province?
        val mutableState = selectionState.value as RegionData.City?
        when {
            // With no province chosen, the top level lists the items given to the constructor,
            // whatever the city state holds.
            currentSelection == null -> {
                val number = items
                val provinceCityItemContent = ProvinceCityItemContent(number, detailState, selectionState)
                // The key is null, so rows are told apart only by index.
                content.items(
                    count = number.size,
                    key = null,
                    contentType = ContentTypeIndexMapper(NullResultFunction, number),
                    itemContent = composableLambdaInstance(-632812321, true, provinceCityItemContent)
                )
            }

            // This branch runs only while the city is null, so a city left over from another
            // province would jump straight to its areas; clear the city whenever the province
            // changes.
            mutableState == null -> {
                val number = currentSelection.getCities()
                val cityOnlyItemContent =
                    CityOnlyItemContent(number, currentSelection, selectionState)
                content.items(
                    count = number.size,
                    key = null,
                    contentType = NullContentIndexMapper(EmptyResultLambda, number),
                    itemContent = composableLambdaInstance(-632812321, true, cityOnlyItemContent)
                )
            }

            else -> {
                // Both levels are chosen, so the chosen city's areas are listed, along with both
                // selections and onClick.
                val number = mutableState.getAreas()
                content.items(
                    count = number.size,
                    key = null,
                    contentType = IndexedItemContentTypeFunction(EmptyResultLambda, number),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        PickableItemContent(number, onClick, currentSelection, mutableState)
                    )
                )
            }
        }

        return Unit
    }
}
