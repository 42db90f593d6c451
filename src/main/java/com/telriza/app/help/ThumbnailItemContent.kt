/*
 * Draws one 48 dp thumbnail for the viewer's strip and marks the pager's current page with a red
 * border. Tapping it animates the shared pager to that index in the caller's scope, and the
 * viewer's counter and main image follow along.
 */
package com.telriza.app.help

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telriza.app.screens.AppPalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ThumbnailItemContent(images: List<String>, pager: PagerState, scope: CoroutineScope, index: Int) {
    val uri = images[index]
    // Reading pager.currentPage here makes every thumbnail recompose when the page changes, so the
    // highlight moves along with swipes.
    val selected = index == pager.currentPage
    val borderWidth = if (selected) 2.dp else 0.dp
    val borderColor = if (selected) {
        AppPalette.red
    } else {
        Color.Transparent
    }
    val modifier = Modifier
        .size(48.dp)
        .border(borderWidth, borderColor, RoundedCornerShape(6.dp))
        .clip(RoundedCornerShape(6.dp))
        .background(Color(0x22FFFFFF))
        .clickable {
            // The animated scroll suspends, so it is launched in the caller's scope instead of
            // running inside the click handler.
            scope.launch { pager.animateScrollToPage(index) }
        }
    AsyncImage(
        model = uri,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
