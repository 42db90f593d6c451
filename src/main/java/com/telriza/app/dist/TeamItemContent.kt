/*
 * Builds each lazy team-list row and starts loading the next page from the last row. Row data
 * comes from items, while first/last position and the more-pages check use items2 and total. Only
 * the first row rounds its top corners and only the last rounds its bottom ones, so the rows read
 * as one card.
 */
package com.telriza.app.dist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telriza.app.ui2.AppColors

/**
 * idx must be in range for items, which should match items2 in size.
 */
fun TeamItemContent(
    items: List<DistTeamItem>,
    items2: SnapshotStateList<DistTeamItem>,
    signed: Boolean,
    total: MutableIntState,
    loading: MutableState<Boolean>,
    page: MutableIntState,
    filter: MutableState<String>,
    err: MutableState<String?>,
): @Composable LazyItemScope.(Int) -> Unit = { idx ->
    val item = items[idx]
    val first = idx == 0
    val last = idx == items2.size - 1
    val shape = RoundedCornerShape(
        topStart = if (first) 16.dp else 0.dp,
        topEnd = if (first) 16.dp else 0.dp,
        bottomStart = if (last) 16.dp else 0.dp,
        bottomEnd = if (last) 16.dp else 0.dp,
    )
    Column(
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColors.surface),
    ) {
        AccountInfo(item, signed)
        if (!last) PageBackground()
    }

    if (last && items2.size < total.intValue) {
        // Keyed on items2.size, so at 20 of 35 loaded it starts one load and does not restart
        // until the size changes.
        LaunchedEffect(items2.size) {
            TeamListLoader(items2, loading, page, filter, total, err)(this)
        }
    }
}
