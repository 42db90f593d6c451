/*
 * Shows a modal bottom sheet for choosing one of a product's SKUs and a quantity, then hands the
 * chosen SKU id and count to onConfirm. Two pieces of state, the selected SKU index and the
 * quantity, are remembered per productId. Price, stock, unit, image and the quantity ceiling are
 * recomputed on every recomposition from the selected SKU, falling back to product-level fields
 * when none is selected. Tapping the header thumbnail opens a full-screen dialog with pinch zoom.
 * The quantity stepper's buttons are drawn by drawStepperButton.
 */
package com.telriza.app.shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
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
import androidx.compose.ui.geometry.Offset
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
import coil.compose.rememberAsyncImagePainter
import com.telriza.app.ui2.V4Fonts

/**
 * 型号/数量底部面板：选择规格、调整数量后确认。
 * mode=ADD 时确认按钮使用单独的底色与文字色。
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun showSkuSheet(
    detail: ShopProductDetail,
    mode: PurchaseOption,
    onDismiss: () -> Unit,
    onConfirm: (skuId: Int, count: Int) -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on productId, so opening the sheet for another product resets the selection. The start
    // index is -1 when there are no SKUs, otherwise the first SKU with stock; indexOfFirst yields
    // -1 when none has stock, and coerceAtLeast(0) turns that into 0. Stocks [0,3,5] give 1, and
    // [0,0] give 0.
    var skuIdx by remember(detail.productId) {
        mutableIntStateOf(if (detail.skus.isEmpty()) -1 else detail.skus.indexOfFirst { it.stock > 0 }.coerceAtLeast(0))
    }
    var num by remember(detail.productId) { mutableIntStateOf(1) }
    // cur is null exactly when no SKU exists, and every derived value below then uses the
    // product-level field.
    val cur = if (skuIdx in detail.skus.indices) detail.skus[skuIdx] else null
    val displayPrice = cur?.price ?: detail.price
    val displayMarket = cur?.marketPrice ?: detail.marketPrice
    val stock = cur?.stock ?: detail.stock
    val unit = (cur?.unit ?: detail.unit).ifBlank { "件" }
    // A positive purchase limit caps the usable stock; a limit of 0 or less means no cap. Stock 10
    // with limit 3 gives 3, and stock 10 with limit 0 gives 10.
    val effStock = if (detail.limit > 0) minOf(stock, detail.limit) else stock
    // Negative stock is clamped so max is never below 0, and max 0 disables the confirm button
    // further down.
    val max = effStock.coerceAtLeast(0)
    // Runs during composition and pulls the quantity down when the ceiling shrinks, for example
    // from 5 to 4. When max is 0, num is left alone, because the disabled button blocks confirming
    // anyway.
    if (num > max && max > 0) num = max

    // Prefers a non-blank SKU image, then the first product thumbnail, and otherwise an empty
    // string, which also disables the zoom tap.
    val skuImg = cur?.img?.takeIf { it.isNotBlank() } ?: detail.thumbnail.firstOrNull().orEmpty()
    // 点击缩略图后的双指缩放大图
    var skuZoom by remember { mutableStateOf(false) }

    if (skuZoom) {
        Dialog(
            onDismissRequest = { skuZoom = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // These are remembered inside the dialog content, which leaves composition when
            // skuZoom turns false, so each opening starts unzoomed and centred.
            var scale by remember { mutableFloatStateOf(1f) }
            var offset by remember { mutableStateOf(Offset.Zero) }
            // Two separate pointerInput blocks: a single tap anywhere closes the viewer, and the
            // second block handles pinch and pan.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0xF2000000))
                    .pointerInput(Unit) { detectTapGestures { skuZoom = false } }
                    .pointerInput(Unit) {
                        // Scale is clamped to 1..5, so scale 4 times a zoom of 1.5 gives 5.
                        // Panning only accumulates while zoomed in, and returning to scale 1 snaps
                        // the offset back to zero so the image re-centres.
                        detectTransformGestures { _, pan, zoom, _ ->
                            scale = (scale * zoom).coerceIn(1f, 5f)
                            offset = if (scale > 1f) offset + pan else Offset.Zero
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // graphicsLayer applies the scale and translation at draw time, so the image never
                // changes its layout size.
                Image(
                    rememberAsyncImagePainter(skuImg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().graphicsLayer { scaleX = scale; scaleY = scale; translationX = offset.x; translationY = offset.y },
                    contentScale = ContentScale.Fit,
                )
                Text("双指缩放 · 点击任意处返回", color = Color.White.copy(alpha = 0.55f), fontSize = 12.sp, modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 24.dp))
            }
        }
    }

    // onDismiss runs for swipe-down and scrim taps, and the ✕ button below calls it too.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = sheetContainerColor) {
        Column(Modifier.fillMaxWidth().padding(16.dp).navigationBarsPadding()) {
            // 头部：缩略图 + 价格/库存/已选 + 关闭
            Row(verticalAlignment = Alignment.Bottom) {
                ProductImage(skuImg, Modifier.size(86.dp).clickable(enabled = skuImg.isNotBlank()) { skuZoom = true }, radius = 10.dp)
                Column(Modifier.padding(start = 12.dp).weight(1f)) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text("¥${formatDouble(displayPrice)}", fontSize = 26.sp, color = goldGradient, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.monoFamily)
                        // The market price is shown struck through only when it is higher than the
                        // price being displayed.
                        if (displayMarket > displayPrice) Text("¥${formatDouble(displayMarket)}", fontSize = 12.sp, color = Color.White.copy(alpha = 0.4f), textDecoration = TextDecoration.LineThrough, modifier = Modifier.padding(start = 8.dp, bottom = 3.dp))
                    }
                    // Uses the raw stock rather than the limit-capped value, so the customer sees
                    // the real inventory count.
                    Text(if (stock > 0) "库存 $stock $unit" else "已沽清", fontSize = 12.sp, color = Color.White.copy(alpha = 0.55f), modifier = Modifier.padding(top = 5.dp))
                    // The selection summary appears only when a SKU is selected and reflects the
                    // live quantity.
                    if (cur != null) Text("已选:${cur.name} ×$num", fontSize = 12.sp, color = Color.White.copy(alpha = 0.55f), modifier = Modifier.padding(top = 3.dp))
                }
                Text(
                    "✕",
                    fontSize = 16.sp,
                    color = Color.White.copy(alpha = 0.45f),
                    modifier = Modifier.clickable(onClick = onDismiss).padding(6.dp),
                )
            }

            if (detail.skus.isNotEmpty()) {
                Text("型号", fontSize = 13.sp, color = Color.White.copy(alpha = 0.85f), fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp, bottom = 9.dp))
                androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(9.dp), verticalArrangement = Arrangement.spacedBy(9.dp)) {
                    detail.skus.forEachIndexed { i, sku ->
                        val active = i == skuIdx
                        // Out-of-stock chips are dimmed but still clickable. Selecting one makes
                        // max 0, which turns the confirm button into the disabled sold-out state.
                        val out = sku.stock <= 0
                        Box(
                            Modifier
                                .clip(RoundedCornerShape(9.dp))
                                .background(if (active) Color.White.copy(alpha = 0.16f) else Color.White.copy(alpha = 0.05f))
                                .border(1.dp, if (active) Gold else if (out) Color.White.copy(alpha = 0.09f) else Color.White.copy(alpha = 0.12f), RoundedCornerShape(9.dp))
                                .clickable {
                                    skuIdx = i
                                    // 切换型号后按新规格的上限修正数量
                                    val nextMax = sku.stock.let { if (detail.limit > 0) minOf(it, detail.limit) else it }.coerceAtLeast(0)
                                    // Shrinks the quantity to the new ceiling. With quantity 5 and
                                    // a new SKU stock of 2, the quantity becomes 2.
                                    num = minOf(num, nextMax)
                                    // Keeps the quantity at least 1. With a new ceiling of 0,
                                    // minOf gives 0, and the quantity is reset to 1.
                                    if (num < 1 && nextMax >= 1) num = 1 else if (nextMax == 0) num = 1
                                }
                                .padding(horizontal = 10.dp, vertical = 9.dp),
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                if (sku.img.isNotBlank()) ProductImage(sku.img, Modifier.size(32.dp), radius = 6.dp)
                                Spacer(Modifier.width(4.dp))
                                Column {
                                    Text(sku.name, fontSize = 13.sp, color = Color.White.copy(alpha = if (out) 0.3f else 0.9f))
                                    Text("¥${formatDouble(sku.price)}", fontSize = 12.sp, color = Gold, fontFamily = V4Fonts.monoFamily, fontWeight = FontWeight.Bold)
                                    if (out) Text("沽清", fontSize = 10.sp, color = Color.White.copy(alpha = 0.35f))
                                }
                            }
                        }
                    }
                }
            }

            // 数量步进，上限为 max
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("数量", fontSize = 13.sp, color = Color.White.copy(alpha = 0.85f), fontWeight = FontWeight.Bold)
                // The limit hint shows only when the limit is positive and below stock, meaning it
                // actually restricts the order. Limit 3 with stock 10 shows it; limit 10 with
                // stock 3 hides it.
                if (detail.limit in 1..<stock) Text("(单次限购 ${detail.limit} $unit)", fontSize = 11.sp, color = Color.White.copy(alpha = 0.4f), modifier = Modifier.padding(start = 6.dp))
                Spacer(Modifier.weight(1f))
                // Together with the "+" button, this keeps the quantity within 1..max through the
                // stepper.
                drawStepperButton("−", enabled = num > 1) { num -= 1 }
                Text("$num", fontSize = 16.sp, color = Color.White, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.monoFamily, textAlign = TextAlign.Center, modifier = Modifier.width(44.dp))
                drawStepperButton("+", enabled = num < max) { num += 1 }
            }

            // Disabled exactly when the capped stock is zero, both for the selected SKU and for a
            // product without SKUs.
            val disabled = max <= 0
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp)
                    .height(46.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .let {
                        // A disabled button gets a neutral translucent fill. Otherwise ADD mode
                        // uses the green fill, and every other mode uses the coral gradient.
                        if (disabled) it.background(Color.White.copy(alpha = 0.12f))
                        else it.background(if (mode == PurchaseOption.ADD) ShopStyles.green else coralGradient)
                    }
                    .clickable(enabled = !disabled) { onConfirm(cur?.id ?: 0, num) },
                contentAlignment = Alignment.Center,
            ) {
                // The label switches to the sold-out text whenever the button is disabled,
                // whatever the mode.
                Text(
                    if (disabled) "已沽清" else mode.confirmText,
                    fontSize = 15.sp,
                    color = if (disabled) Color.White.copy(alpha = 0.35f) else if (mode == PurchaseOption.ADD) ShopStyles.inkOnGold else Color.White,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * Draws a 32dp rounded square. When disabled, it dims both the fill and the label and ignores
 * clicks.
 */
@Composable
fun drawStepperButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    Box(
        Modifier
            .size(32.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White.copy(alpha = if (enabled) 0.1f else 0.04f))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { Text(text, fontSize = 18.sp, color = Color.White.copy(alpha = if (enabled) 0.9f else 0.25f)) }
}
