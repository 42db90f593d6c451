/*
 * Shows a modal bottom sheet where the user picks one SKU of a product and a quantity, then
 * reports the choice through onConfirm as the SKU id and the count. SkuPicker keeps two pieces of
 * state, the selected SKU index and the quantity, and both reset when the product id changes.
 * Price, stock, unit, thumbnail and the quantity ceiling are worked out again on each
 * recomposition from the selected SKU, or from the product itself when no SKU is selected. Tapping
 * the thumbnail opens a full-screen pinch-to-zoom dialog. SelectableChip draws the minus and plus
 * stepper buttons.
 */
package com.telriza.app.shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telriza.app.screens.FontFamilies

// SkuPickerSheet — the SKU + quantity picker bottom sheet.
// Rendered as a Material3 Modal Bottom Sheet.

/** Mounts the picker sheet for `detail`. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun SkuPicker(
    detail: ShopProductDetail,
    mode: PurchaseAction,
    onDismiss: () -> Unit,
    onConfirm: (Int, Int) -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Reset picks when detail's id changes.
    var skuIdx by remember(detail.id) {
        // The starting index is -1 when the product has no SKUs, otherwise the first SKU with
        // stock. If every SKU is sold out it falls back to 0. For stocks [0, 3, 5] this gives 1,
        // and for [0, 0] it gives 0.
        mutableIntStateOf(run {
            val skus = detail.skus
            if (skus.isEmpty()) return@run -1
            val firstStocked = skus.indexOfFirst { it.stock > 0 }
            if (firstStocked >= 0) firstStocked else 0
        })
    }
    // The quantity starts at 1 and returns to 1 whenever a different product id is shown.
    var num by remember(detail.id) { mutableIntStateOf(1) }

    val skus = detail.skus
    // getOrNull turns the -1 index into null, so the next lines fall back to the product-level
    // price, market price, stock and unit.
    val sku = skus.getOrNull(skuIdx)
    val price = if (sku != null) sku.price else detail.price
    val marketPrice = if (sku != null) sku.marketPrice else detail.marketPrice
    val stock = if (sku != null) sku.stock else detail.stock
    val rawUnit = sku?.unit ?: detail.unit
    // A blank unit falls back to the literal default, which the stock line and the purchase-limit
    // hint then show.
    val unit = if (rawUnit.isBlank()) "件" else rawUnit
    // The ceiling is stock capped by the per-order limit when that limit is positive, and never
    // below 0. With stock 10 and limit 3 it is 3, with limit 0 it is 10, and with stock -2 it is
    // 0.
    val maxNum = Math.max(
        if (detail.userOnceNum > 0) Math.min(stock, detail.userOnceNum) else stock,
        0,
    )
    // This clamps the quantity during composition when switching SKUs lowers the ceiling. When the
    // ceiling is 0, num is left unchanged, but the confirm button is disabled in that case.
    if (num > maxNum && maxNum > 0) {
        num = maxNum
    }

    // The thumbnail uses the SKU image if it is not blank, then the first product image, then an
    // empty string. An empty string disables opening the zoom view.
    val thumbUrl = sku?.img?.takeIf { !it.isBlank() }
        ?: detail.images.firstOrNull()
        ?: ""
    val zoomed = remember { mutableStateOf(false) }
    // usePlatformDefaultWidth = false lets the dialog span the whole screen instead of the
    // platform's default dialog width.
    if (zoomed.value) {
        Dialog(
            onDismissRequest = { zoomed.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // Local pinch-to-zoom state on top of the thumbnail.
            var zoomScale by remember { mutableFloatStateOf(1f) }
            // Zoom scale and offset are remembered inside the dialog content, so each time the
            // dialog opens again it starts at 1x with no offset.
            var zoomOffset by remember { mutableStateOf(androidx.compose.ui.geometry.Offset.Zero) }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xF2000000))
                    .pointerInput(Unit) {
                        // A single tap anywhere on the dark backdrop, including on the image,
                        // closes the dialog.
                        detectTapGestures(
                            onTap = { zoomed.value = false },
                        )
                    }
                    .pointerInput(Unit) {
                        // Only intercept multi-finger gestures so single-
                        // finger taps still hand off to the close tap
                        // above on the dialog background.
                        awaitPointerEventScope {
                            // Every pointer event is read in this loop. Events with fewer than two
                            // pressed pointers pass through unconsumed, which leaves them for the
                            // tap detector.
                            while (true) {
                                val event = awaitPointerEvent()
                                val zoomChange = event.calculateZoom()
                                val panChange = event.calculatePan()
                                val pointerCount = event.changes.count { it.pressed }
                                if (pointerCount >= 2) {
                                    // The scale is multiplied by the frame's zoom change and kept
                                    // within 1 to 4. At 3.5 with a change of 1.5 the product is
                                    // 5.25, which is clamped to 4.
                                    zoomScale = (zoomScale * zoomChange).coerceIn(1f, 4f)
                                    // Panning applies only while zoomed in. Falling back to 1x
                                    // clears the offset so the image re-centres.
                                    if (zoomScale > 1f) {
                                        zoomOffset += panChange
                                    } else {
                                        zoomOffset = androidx.compose.ui.geometry.Offset.Zero
                                    }
                                    // Consuming the multi-finger changes keeps them from being
                                    // handled as a plain tap on the backdrop by the tap detector.
                                    event.changes.forEach { it.consume() }
                                }
                            }
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = rememberThumbPainter(thumbUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer {
                            // Scale and translation are applied in the graphics layer, so zooming
                            // changes only the drawing and leaves the image's layout size alone.
                            scaleX = zoomScale
                            scaleY = zoomScale
                            translationX = zoomOffset.x
                            translationY = zoomOffset.y
                        },
                    contentScale = ContentScale.Fit,
                )
                // A hint is pinned to the bottom, above the navigation bar.
                Text(
                    "双指缩放 · 点击任意处返回",
                    fontSize = 12.sp,
                    color = Color.White.copy(alpha = 0.55f),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .padding(bottom = 24.dp),
                )
            }
        }
    }

    // With dragHandle = null no handle is drawn. Dismissal comes through onDismissRequest or the ✕
    // text below, and both call onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = ShopStyles.shopPanel,
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .navigationBarsPadding(),
        ) {
            Row(verticalAlignment = Alignment.Bottom) {
                // The thumbnail only accepts clicks when it has a non-blank URL.
                ShopStyles.ProductImage(
                    url = thumbUrl,
                    modifier = Modifier
                        .size(86.dp)
                        .clickable(enabled = !thumbUrl.isBlank()) { zoomed.value = true },
                    radius = 10,
                )
                Column(Modifier.padding(start = 12.dp).weight(1f, true)) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            "¥${ShopStyles.formatAmount(price)}",
                            color = ShopStyles.priceColor,
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamilies.monoFamily(),
                        )
                        // The struck-through market price appears only when it is higher than the
                        // current price.
                        if (marketPrice > price) {
                            Text(
                                "¥${ShopStyles.formatAmount(marketPrice)}",
                                fontSize = 12.sp,
                                color = Color.White.copy(alpha = 0.4f),
                                modifier = Modifier.padding(start = 8.dp, bottom = 3.dp),
                                textDecoration = TextDecoration.LineThrough,
                            )
                        }
                    }
                    // Zero or negative stock shows the sold-out label instead of a count.
                    Text(
                        if (stock > 0) "库存 $stock $unit" else "已沽清",
                        fontSize = 12.sp,
                        color = Color.White.copy(alpha = 0.55f),
                        modifier = Modifier.padding(top = 5.dp),
                    )
                    // The selected line appears only when a SKU is selected, and it echoes the
                    // live quantity.
                    if (sku != null) {
                        Text(
                            "已选:${sku.name} ×$num",
                            fontSize = 12.sp,
                            color = Color.White.copy(alpha = 0.55f),
                            modifier = Modifier.padding(top = 3.dp),
                        )
                    }
                }
                Text(
                    "✕",
                    fontSize = 16.sp,
                    color = Color.White.copy(alpha = 0.45f),
                    modifier = Modifier
                        .clickable(onClick = onDismiss)
                        .padding(6.dp),
                )
            }

            // The model section and its chips are left out entirely for products without SKUs.
            if (detail.skus.isNotEmpty()) {
                Text(
                    "型号",
                    fontSize = 13.sp,
                    color = Color.White.copy(alpha = 0.85f),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(top = 16.dp, bottom = 9.dp),
                )
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(9.dp),
                    verticalArrangement = Arrangement.spacedBy(9.dp),
                ) {
                    // In all three styling choices, sold out is checked before selected. A
                    // sold-out SKU picked by the index-0 fallback is therefore drawn as disabled,
                    // not as selected.
                    detail.skus.forEachIndexed { i, s ->
                        val disabled = s.stock <= 0
                        val chipBg = when {
                            disabled -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.025f)
                            skuIdx == i -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
                            else -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.04f)
                        }
                        val chipBorder = when {
                            disabled -> Color.Transparent
                            skuIdx == i -> MaterialTheme.colorScheme.onSurface
                            else -> Color.Transparent
                        }
                        val chipTextAlpha = when {
                            disabled -> 0.22f
                            skuIdx == i -> 1f
                            else -> 0.82f
                        }
                        Box(
                            modifier = Modifier
                                .width(90.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .border(1.dp, chipBorder, RoundedCornerShape(8.dp))
                                .background(chipBg, RoundedCornerShape(8.dp))
                                .clickable(enabled = !disabled) {
                                    // Picking a chip resets the quantity to 1, so a count chosen
                                    // for one SKU never carries over to another. Sold-out chips
                                    // ignore clicks.
                                    skuIdx = i
                                    num = 1
                                }
                                .padding(vertical = 7.dp, horizontal = 8.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    s.name,
                                    fontSize = 12.sp,
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = chipTextAlpha),
                                    fontWeight = FontWeight.Medium,
                                )
                                Text(
                                    "¥${ShopStyles.formatAmount(s.price)}",
                                    fontSize = 13.sp,
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = chipTextAlpha),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamilies.monoFamily(),
                                    modifier = Modifier.padding(top = 2.dp),
                                )
                            }
                        }
                    }
                }
            }

            Row(
                Modifier.fillMaxWidth().padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "数量",
                    fontSize = 13.sp,
                    color = Color.White.copy(alpha = 0.85f),
                    fontWeight = FontWeight.Bold,
                )
                // The limit hint appears only when the limit is from 1 to stock minus 1, meaning
                // it is actually tighter than stock. With stock 10, a limit of 3 shows the hint
                // and a limit of 10 hides it.
                if (detail.userOnceNum in 1..<stock) {
                    Text(
                        "(单次限购 ${detail.userOnceNum} $unit)",
                        fontSize = 11.sp,
                        color = Color.White.copy(alpha = 0.4f),
                        modifier = Modifier.padding(start = 6.dp),
                    )
                }
                Spacer(Modifier.weight(1f, true))
                // Minus is enabled above 1 and plus is enabled below the ceiling, so the buttons
                // alone keep num within 1..maxNum.
                SelectableChip("−", num > 1) { num-- }
                Text(
                    num.toString(),
                    fontSize = 16.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.monoFamily(),
                    modifier = Modifier.width(44.dp),
                    textAlign = TextAlign.Center,
                )
                SelectableChip("+", num < maxNum) { num++ }
            }

            // Buying is possible only when the ceiling is positive, meaning there is stock and any
            // limit allows at least one.
            val canBuy = maxNum > 0
            // Clipping before the background and the click area gives both the pill shape.
            val buttonShape = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp)
                .height(46.dp)
                .clip(RoundedCornerShape(999.dp))
            Box(
                modifier = (
                    if (canBuy) {
                        // Add mode and buy mode use different brushes. The sold-out state uses a
                        // flat faint white instead.
                        buttonShape.background(
                            if (mode == PurchaseAction.ADD) ShopStyles.addButtonBrush else ShopStyles.buyButtonBrush,
                        )
                    } else {
                        buttonShape.background(Color.White.copy(alpha = 0.12f))
                    }
                    )
                    .clickable(enabled = canBuy) {
                        // The SKU id is reported as 0 when no SKU is selected, together with the
                        // current quantity.
                        onConfirm(sku?.id ?: 0, num)
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The label comes from the purchase mode while buying is possible. Otherwise it
                // shows the same sold-out text as the stock line.
                Text(
                    if (canBuy) mode.confirmText else "已沽清",
                    fontSize = 15.sp,
                    color = when {
                        !canBuy -> Color.White.copy(alpha = 0.35f)
                        mode == PurchaseAction.ADD -> ShopStyles.addButtonTextColor
                        else -> Color.White
                    },
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * Draws a 32dp rounded square with a text label. enabled controls the click handling, the
 * background alpha and the label alpha, so a disabled chip looks faded and does nothing.
 */
@Composable
fun SelectableChip(label: String, enabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                Color.White.copy(
                    alpha = if (enabled) 0.1f else 0.04f,
                ),
            )
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The label is 0.9 alpha white when enabled and 0.25 when disabled.
        Text(
            label,
            fontSize = 18.sp,
            color = Color.White.copy(alpha = if (enabled) 0.9f else 0.25f),
        )
    }
}
