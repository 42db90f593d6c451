/*
 * Builds a lazy-list item lambda that shows items[index] as clickable text and passes the tapped
 * string, with the given province and city, to onPick.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private fun PickableItemContent(
    items: List<String>,
    onPick: (RegionData.Province, RegionData.City, String) -> Unit,
    province: RegionData.Province,
    city: RegionData.City,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    ClickableText(item, { onPick(province, city, item) })
}
