/*
 * Renders one province row per lazy-list index by passing the province name and a remembered
 * ProvinceSelectAction to RegionOptionRow.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ProvinceCityItemContent(
    val items: List<Any?>,
    val selProvDelegate: MutableState<Any?>,
    val selCityDelegate: MutableState<Any?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        val item = items[p2] as RegionData.Province
        val name = item.name
        // Keyed on the province alone, so the same action object is kept across recompositions of
        // that row.
        val obj = androidx.compose.runtime.remember(item) {
            ProvinceSelectAction(item, selProvDelegate, selCityDelegate)
        }
        RegionOptionRow(name, obj)
    }
}
