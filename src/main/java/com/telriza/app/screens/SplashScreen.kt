/*
 * Draws a static splash screen in layers: a full-screen radial gradient, two translucent hill
 * silhouettes at the bottom, a centred logo with a caption, and a footer line. drawHills scales
 * hill outlines, given as points in a 440 by 300 viewbox, onto a canvas that bleeds past both
 * screen edges. buildHillPath closes each outline into a filled shape.
 */
package com.telriza.app.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R

@Composable
fun SplashScreen(modifier: Modifier) {
    // Children draw in order, so the gradient canvas covers the BG_MID background, the hills sit
    // over it, and the logo column and footer are on top.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(BG_MID),
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) { drawBackground() }
        Canvas(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(HILL_H.dp),
        ) { drawHills() }

        // The 34dp bottom padding shrinks the area the column centres in, so the logo group sits
        // 17dp above the true screen centre.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = CORE_PAD_BOTTOM.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shadow precedes clip so the 20dp shadow is cast outside the rounded corners instead
            // of being cut off with the image.
            Box(
                modifier = Modifier
                    .size(LOGO_SIZE.dp)
                    .shadow(20.dp, RoundedCornerShape(LOGO_RADIUS.dp))
                    .clip(RoundedCornerShape(LOGO_RADIUS.dp)),
            ) {
                Image(
                    painter = painterResource(R.drawable.splash_logo),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            Text(
                text = TAG_TEXT,
                modifier = Modifier.padding(top = WORD_MARGIN_TOP.dp),
                color = TAG_COLOR,
                fontFamily = FontFamilies.serifFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = TAG_SIZE,
                letterSpacing = TAG_LETTER_SPACING,
                textAlign = TextAlign.Center,
            )
        }
        Text(
            text = CO_TEXT,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = FOOT_PAD_BOTTOM.dp),
            color = CO_COLOR,
            fontFamily = FontFamilies.serifFamily(),
            fontWeight = FontWeight.Normal,
            fontSize = CO_SIZE,
            letterSpacing = CO_LETTER_SPACING,
        )
    }
}

private fun DrawScope.drawBackground() {
    val w = size.width
    val h = size.height
    // Stops run BG_INNER at the centre, BG_MID at 46% of the radius and BG_OUTER at the rim. On a
    // 1080px-wide canvas the radius is 950.4px, so BG_MID is reached about 437px from the centre.
    drawRect(
        brush = Brush.radialGradient(
            colorStops = *arrayOf(
                0f to BG_INNER,
                0.46f to BG_MID,
                1f to BG_OUTER,
            ),
            center = Offset(w * 0.50f, h * 0.34f),
            radius = w * 0.88f,
        ),
    )
}

private fun DrawScope.drawHills() {
    // The hill outlines live in a fixed viewbox that is stretched past both edges by the bleed.
    val bleed = HILL_BLEED.dp.toPx()
    // For example, a 1080px width with a 110.4px bleed gives sx = (220.8 + 1080) / 440 ≈ 2.96.
    val sx = (2f * bleed + size.width) / HILL_VIEWBOX_W
    // The canvas is HILL_H dp tall, so sy equals the screen density, for example 750px / 300 =
    // 2.5.
    val sy = size.height / HILL_VIEWBOX_H
    // Shifting left by the bleed puts viewbox x = 0 that far off the left edge, and x = 440 the
    // same distance past the right edge.
    translate(left = -bleed, top = 0f) {
        // Back is drawn first so the fainter front range overlays it; both use one colour and
        // differ only in alpha.
        drawPath(buildHillPath(sx, sy, HILL_BACK), HILL_COLOR, alpha = HILL_OPACITY_BACK)
        drawPath(buildHillPath(sx, sy, HILL_FRONT), HILL_COLOR, alpha = HILL_OPACITY_FRONT)
    }
}

// Traces the ridge line, then closes the shape along the bottom of the viewbox.
private fun buildHillPath(sx: Float, sy: Float, points: List<Pair<Float, Float>>): Path {
    val path = Path().apply {
        // points[0] needs a non-empty list; both ridge lists qualify.
        moveTo(points[0].first * sx, points[0].second * sy)
        points.drop(1).forEach { lineTo(it.first * sx, it.second * sy) }
        // The closing corners sit at y = HILL_H * sy, which is the canvas bottom while HILL_H and
        // HILL_VIEWBOX_H are both 300.
        lineTo(HILL_VIEWBOX_W * sx, HILL_H * sy)
        lineTo(0f, HILL_H * sy)
        close()
    }
    return path
}

private const val TAG_TEXT = "罗盘 · 工具 · 理气"

private const val CO_TEXT = "中正以观 · 知常达变"
private const val LOGO_SIZE = 176f
private const val LOGO_RADIUS = 42f
private val TAG_SIZE = 15.sp
private val TAG_COLOR = Color(0xFF4A4239)
private val TAG_LETTER_SPACING = 7.5.sp
private val CO_SIZE = 13.sp
private val CO_COLOR = Color(0xFF4A4239)
private val CO_LETTER_SPACING = 3.9.sp
private const val CORE_PAD_BOTTOM = 34f
private const val WORD_MARGIN_TOP = 30f
private const val FOOT_PAD_BOTTOM = 36f
private val BG_INNER = Color(0xFFFFFDF8)
private val BG_MID = AppPalette.bg
private val BG_OUTER = Color(0xFFF2EADA)
private const val HILL_VIEWBOX_W = 440f
private const val HILL_VIEWBOX_H = 300f
private const val HILL_H = 300f
private const val HILL_BLEED = 44.16f
private val HILL_OPACITY_BACK = 0.085f
private val HILL_OPACITY_FRONT = 0.055f
private val HILL_COLOR = Color(0xFF3C4A52)
/**
 * Points are (x, y) viewbox units with y growing downward. x runs from 0 to 440, so each ridge
 * spans the whole stretched width. The back ridge (y 132 to 214) rises above the front one (y 216
 * to 256).
 */
private val HILL_BACK = listOf(
    0f to 214f,
    46f to 168f,
    84f to 196f,
    128f to 132f,
    176f to 198f,
    214f to 172f,
    250f to 206f,
    300f to 148f,
    342f to 200f,
    386f to 176f,
    440f to 212f,
)
private val HILL_FRONT = listOf(
    0f to 252f,
    58f to 224f,
    110f to 250f,
    158f to 216f,
    210f to 252f,
    262f to 222f,
    316f to 254f,
    372f to 228f,
    440f to 256f,
)
