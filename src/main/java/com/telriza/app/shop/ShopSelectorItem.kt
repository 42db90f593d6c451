/*
 * Renders one province row as an address link bound to a ProvinceSelectAction.
 */
package com.telriza.app.shop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// 省份列表中的一行。
private class ShopSelectorItem(private val items: List<AddressRegions.Province>, private val selProv: MutableState<AddressRegions.Province?>, private val selCity: MutableState<AddressRegions.City?>) {
    @Composable
    operator fun invoke(index: Int) {
        val province = items[index]
        // Keyed on the province only, so the same action is reused across recompositions until the
        // row's province changes.
        val action = remember(province) { ProvinceSelectAction(province, selProv, selCity) }
        AddressActionLink(province.name, action)
    }
}
