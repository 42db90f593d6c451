/*
 * Holds the shop screens' palette and small image helpers. Private colors are exposed through
 * read-only getters, and the object also offers a number formatter and a mapping from a condition
 * label to a color. ProductImage stacks an optional remote image over the ShopLabel placeholder
 * inside one rounded clip.
 */
package com.telriza.app.shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.telriza.app.ui2.AppColors

object ShopStyles {
    const val DEFAULT_FLAG = 0
    private val ShopPanel = Color(0xFF241F1B)
    private val ShopGold1 = Color(0xFFF2C879)
    private val ShopGold2 = Color(0xFFD9A445)
    private val ShopGoldGradient = Brush.linearGradient(listOf(ShopGold1, ShopGold2))
    private val ShopInkOnGold = Color(0xFF2A2010)
    private val ShopGreen = Color(0xFF0F6E56)
    val ShopCoral = Color(0xFFD85A30)
    /**
     * The coral gradient reuses the shared brand brush instead of building one from ShopCoral.
     */
    private val ShopCoralGradient = Brush.horizontalGradient(listOf(AppColors.redCoral, AppColors.redBrand))

    val panel: Color
        get() = ShopPanel

    val gold1: Color
        get() = ShopGold1

    val goldGradient: Brush
        get() = ShopGoldGradient

    val inkOnGold: Color
        get() = ShopInkOnGold

    val green: Color
        get() = ShopGreen

    val coralGradient: Brush
        get() = ShopCoralGradient

    /**
     * Whole values drop the fraction: 3.0 gives "3" and 2.5 gives "2.5". NaN fails the check and
     * prints "NaN".
     */
    fun formatDouble(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()

    /**
     * Trimming lets padded labels still match the two listed labels exactly; any other text falls
     * back to grey.
     */
    fun areaColor(area: String): Color = when (area.trim()) {
        "全新" -> ShopGreen
        "二手" -> Color(0xFFB68F36)
        else -> Color(0xFF8A8377)
    }

    @Composable
    fun ShopLabel(modifier: Modifier, text: String) {
        // 占位底纹
        val placeholderDecoration = remember<DrawScope.() -> Unit> {
            { drawRect(color = Color(0x1F000000), style = Stroke(width = 1f)) }
        }
        // The background fills first, and the thin translucent outline is drawn over it by
        // drawBehind.
        Box(
            modifier = modifier
                .background(Color(0xFFEDE6D6), RectangleShape)
                .drawBehind(placeholderDecoration),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                color = Color(0x8A000000),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    @Composable
    fun ProductImage(url: String, modifier: Modifier, cornerPercent: Int, contentDescription: String = "产品图") {
        Box(
            modifier = modifier.clip(RoundedCornerShape(cornerPercent)),
            contentAlignment = Alignment.Center,
        ) {
            // The placeholder is drawn first and stays underneath, visible until the image paints
            // and always when the url is blank.
            ShopLabel(modifier = Modifier.fillMaxSize(), text = contentDescription)
            if (url.isNotBlank()) {
                Image(
                    painter = rememberAsyncImagePainter(url),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
