/*
 * Renders one district name as an address link that reports province, city and that name to
 * onPick.
 */
package com.telriza.app.shop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// 列表中的一行：点击时以省、市和该项回调 onPick。
private class DistrictSelectorItem(
    private val items: List<String>,
    private val onPick: (AddressRegions.Province, AddressRegions.City, String) -> Unit,
    private val province: AddressRegions.Province,
    private val city: AddressRegions.City,
) {
    @Composable
    operator fun invoke(index: Int) {
        val name = items[index]
        // Keyed on all four inputs, so the action is rebuilt only when one of them changes.
        val action = remember(onPick, province, city, name) { DistrictPickAction(onPick, province, city, name) }
        AddressActionLink(name, action)
    }
}
