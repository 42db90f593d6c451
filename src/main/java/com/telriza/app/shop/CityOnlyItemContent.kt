/*
 * Renders one city row per lazy-list index by passing the city name and a remembered
 * CitySelectAction for the province and city to RegionOptionRow.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CityOnlyItemContent(
    private val items: List<Any?>,
    private val province: RegionData.Province,
    private val selCityDelegate: MutableState<Any?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // Every entry at a rendered index must be a RegionData.City, or the cast throws.
        val item = items[p2] as RegionData.City
        val name = item.name
        // Keyed on province and city, so the action is rebuilt only when either one changes.
        val obj = androidx.compose.runtime.remember(province, item) {
            CitySelectAction(province, item, selCityDelegate)
        }
        RegionOptionRow(name, obj)
    }
}
