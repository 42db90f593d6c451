/*
 * Shows the help images listed in HelpViewerState full screen, first in a swipeable pager and
 * optionally as a single page rotated 90 degrees. If the list is empty it pops navigation and
 * returns, which is why no pager is ever built for zero pages. One PagerState is shared by the
 * pager, the page counter, the thumbnail row, the save action and the landscape view, so every
 * control follows the same current page. The landscape flag switches between the two layouts.
 * Saving loads the current image through Coil, writes it on the IO dispatcher and reports the
 * result with a toast on the main thread.
 */
package com.telriza.app.help

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.imageLoader
import coil.request.ImageRequest
import com.telriza.app.ui2.TypeScale as AppTypography
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun HelpImageViewerScreen(nav: NavActions) {
    val context = LocalContext.current
    val images = HelpViewerState.getViewerImages()
    // This return must come before coerceIn below: with zero images the range would be 0..-1, and
    // coerceIn throws when its minimum is above its maximum.
    if (images.isEmpty()) {
        nav.pop()
        return
    }
    // This keeps a stale start index inside the list. For example, with 5 images a start of 9
    // becomes 4 and a start of -1 becomes 0.
    val startIndex = HelpViewerState.getViewerStart().coerceIn(0, images.size - 1)
    val pager = rememberPagerState(initialPage = startIndex) { images.size }
    val scope = rememberCoroutineScope()
    var landscape by remember { mutableStateOf(false) }

    // The landscape view does not compose the pager, so no swiping happens here. The pager state
    // stays remembered, so leaving landscape returns to the same page.
    if (landscape) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
        ) {
            // Scale factor so the image rotated by 90 degrees fits the screen
            val scaleValue = if (maxWidth > 0.dp) {
                // Dividing Dp by Dp gives a plain Float. On a 360 by 760 dp screen the scale is
                // about 2.11, so the rotated image is enlarged to fill the long side.
                maxHeight / maxWidth
            } else {
                // This guards against dividing by a zero width before the layout has a size.
                1f
            }
            // Only the page that was current when landscape was entered is shown.
            val uri = images[pager.currentPage]
            ImageRender(
                uri = uri,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = scaleValue,
                        scaleY = scaleValue,
                        rotationZ = 90f
                    )
            )
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.weight(1f))
                // Clearing the flag recomposes into the pager layout below.
                Box(
                    modifier = Modifier
                        .clickable { landscape = false }
                        .background(Color(0x33FFFFFF), RoundedCornerShape(14.dp))
                        .padding(horizontal = 14.dp, vertical = 7.dp)
                ) {
                    Text(
                        text = "竖屏",
                        color = Color.White,
                        fontSize = AppTypography.bodySm()
                    )
                }
            }
        }
        // Returning here stops the portrait layout from also being composed on top of the rotated
        // image.
        return
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        HorizontalPager(
            state = pager,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            var scale by remember { mutableFloatStateOf(1f) }
            var offsetX by remember { mutableFloatStateOf(0f) }
            var offsetY by remember { mutableFloatStateOf(0f) }
            val uri = images[page]
            ImageRender(
                uri = uri,
                modifier = Modifier
                    .fillMaxSize()
                    // Pinch to zoom and drag the page image; the drag pans only a zoomed image,
                    // so at 1x a horizontal swipe is left to the pager and turns the page.
                    .transformable(
                        state = rememberTransformableState { zoom, pan, _ ->
                            scale *= zoom
                            // Pan deltas add up in pixels and are applied below as a layer
                            // translation, which moves the image without changing its layout
                            // bounds.
                            offsetX += pan.x
                            offsetY += pan.y
                        },
                        canPan = { scale > 1f }
                    )
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = offsetX,
                        translationY = offsetY
                    )
            )
        }

        // The top bar sits over the pager because both are children of the same Box, and the later
        // child draws on top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clickable { nav.pop() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "✕",
                    color = Color.White,
                    fontSize = AppTypography.h2()
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The counter is 1-based for display. Page index 0 of 3 images reads "1 / 3".
            Text(
                text = "${pager.currentPage + 1} / ${images.size}",
                color = Color.White,
                fontSize = AppTypography.body()
            )
            Spacer(modifier = Modifier.weight(1f))
            // This empty box has the close button's size, so the two weighted spacers keep the
            // counter centered.
            Box(modifier = Modifier.size(36.dp))
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(bottom = 18.dp)
        ) {
            // With a single image there is nothing to pick, so the strip is left out.
            if (images.size > 1) {
                ThumbnailRow(
                    images = images,
                    pager = pager,
                    scope = scope
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "保存",
                    color = Color.White,
                    fontSize = AppTypography.bodySm(),
                    modifier = Modifier.clickable {
                        // The save runs in the composition's coroutine scope, so it is cancelled
                        // if this screen leaves composition.
                        scope.launch {
                            // The current page is read when the button is tapped, not when the
                            // composable is built.
                            saveImage(context, images[pager.currentPage])
                        }
                    }
                )
                Spacer(modifier = Modifier.size(16.dp))
                Box(
                    modifier = Modifier
                        .clickable { landscape = true }
                        .background(Color(0x33FFFFFF), RoundedCornerShape(14.dp))
                        .padding(horizontal = 14.dp, vertical = 7.dp)
                ) {
                    Text(
                        text = "横屏看大图",
                        color = Color.White,
                        fontSize = AppTypography.bodySm()
                    )
                }
            }
        }
    }
}

@Composable
private fun ImageRender(uri: String, modifier: Modifier) {
    // Fit scales the whole image so it lies inside the bounds without cropping.
    coil.compose.AsyncImage(
        model = uri,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}

@Composable
private fun ThumbnailRow(
    images: List<String>,
    pager: PagerState,
    scope: CoroutineScope
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Each item receives the full list plus its index and looks up its own URI.
        itemsIndexed(images) { index, _ ->
            ThumbnailItemContent(images, pager, scope, index)
        }
    }
}

/**
 * Any exception, including a drawable that is not a BitmapDrawable failing the cast, ends in the
 * failure toast. A null drawable returns without showing any toast.
 */
private suspend fun saveImage(context: Context, uri: String) {
    try {
        val request = ImageRequest.Builder(context)
            .data(uri)
            .allowHardware(false)
            .build()
        val result = context.imageLoader.execute(request)
        val drawable = result.drawable ?: return
        val bitmap = (drawable as BitmapDrawable).bitmap
        // The gallery write runs on the IO dispatcher, and the toast switches back to Main
        // afterwards so it is only shown once the write has finished.
        withContext(Dispatchers.IO) { SaveBitmapToGalleryCoroutine(context, bitmap) }
        withContext(Dispatchers.Main) { SaveSuccessToastCoroutine(context) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { SaveFailedToastCoroutine(context) }
    }
}
