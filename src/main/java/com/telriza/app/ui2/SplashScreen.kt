/*
 * Draws the launch screen as four layers in one full-size Box: a radial-gradient backdrop, two
 * faint mountain silhouettes along the bottom, a centred logo with a tagline, and a footer line.
 * Box paints its children in declaration order, so each layer covers the ones before it. The hills
 * are fixed point lists in a 440×300 view box: drawHills scales them to the canvas, widened by
 * HILL_BLEED on each side, and buildHillPath turns each list into a closed shape.
 */
package com.telriza.app.ui2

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
import com.telriza.app.DrawableRes

/**
 * V4 启动页。
 *
 * 背景：径向底光 ＋ 前/后两层远山剪影（低透明度）。
 * 居中：圆角 Logo 图标 ＋ 标语；底部：页脚文字。
 */
@Composable
fun SplashContent(modifier: Modifier) {
    // This background colour is the same BG_MID used as the gradient's middle stop.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(BG_MID)
    ) {
        // 层 1：径向底光
        Canvas(Modifier.fillMaxSize()) {
            drawBackdrop()
        }

        // 层 2：远山剪影（贴底，左右各溢出 HILL_BLEED）
        Canvas(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(HILL_H.dp)
        ) {
            drawHills()
        }

        // 层 3：居中核心区（底部留白 CORE_PAD_BOTTOM）
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = CORE_PAD_BOTTOM.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Logo 图标：尺寸 LOGO_SIZE，圆角 LOGO_RADIUS，阴影 20dp
            val logoShape = RoundedCornerShape(LOGO_RADIUS.dp)
            // shadow comes before clip; in the reverse order the clip would cut the shadow away.
            Box(
                modifier = Modifier
                    .size(LOGO_SIZE.dp)
                    .shadow(20.dp, logoShape)
                    .clip(logoShape)
            ) {
                // Fit keeps the image's aspect ratio inside the 176dp square, and the null
                // description leaves the image out of accessibility.
                Image(
                    painter = painterResource(DrawableRes.splash_logo),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            // 副词：serif 字体，居中对齐
            Text(
                text = TAG_TEXT,
                modifier = Modifier.padding(top = WORD_MARGIN_TOP.dp),
                fontWeight = FontWeight.g,
                fontFamily = V4Fonts.serifFamily, fontSize = TAG_SIZE,
                letterSpacing = TAG_LETTER_SPACING, color = TAG_COLOR,
                textAlign = TextAlign.Center
            )
        }
        // 层 4：页脚（底部居中，距底 FOOT_PAD_BOTTOM）
        Text(
            text = CO_TEXT,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = FOOT_PAD_BOTTOM.dp),
            fontWeight = FontWeight.g,
            fontFamily = V4Fonts.serifFamily, fontSize = CO_SIZE,
            letterSpacing = CO_LETTER_SPACING, color = CO_COLOR
        )
    }
}

private fun DrawScope.drawBackdrop() {
    // The centre sits at half the width and 34% of the height, and the radius is 0.88 × width. At
    // 1080px wide the radius is 950.4px, so BG_MID is reached about 437px from the centre and
    // BG_OUTER at the radius. Beyond that, the default clamp tiling keeps BG_OUTER.
    drawRect(
        Brush.radialGradient(
            colorStops = arrayOf(
                0f to BG_INNER,
                0.46f to BG_MID,
                1f to BG_OUTER
            ),
            center = Offset(size.width * 0.5f, size.height * 0.34f),
            radius = size.width * 0.88f
        )
    )
}

private fun DrawScope.drawHills() {
    // Example at density 3 on a 1080px-wide canvas: bleed is 132.48px and sx = (1080 + 264.96) /
    // 440 ≈ 3.057. The translate below moves view-box x 0 to −132.48px and x 440 to 1212.48px,
    // past both edges.
    val bleed = HILL_BLEED.dp.toPx()
    // 横向按视框宽度（含两侧溢出）缩放，纵向按视框高度缩放
    val sx = (size.width + bleed * 2f) / HILL_VIEWBOX_W
    // HILL_H equals HILL_VIEWBOX_H, so when the canvas gets its full 300dp height, sy equals the
    // pixel density.
    val sy = size.height / HILL_VIEWBOX_H
    translate(left = -bleed) {
        // The back range is drawn first so the front range paints over it.
        drawPath(buildHillPath(sx, sy, HILL_BACK), HILL_COLOR, alpha = HILL_OPACITY_BACK)
        drawPath(buildHillPath(sx, sy, HILL_FRONT), HILL_COLOR, alpha = HILL_OPACITY_FRONT)
    }
}

/**
 * pts must be non-empty, because pts[0] is read unchecked. Each point is scaled by sx and sy. The
 * outline then drops to the bottom-right and bottom-left corners of the scaled view box and closes
 * back to the first point, filling everything below the ridge.
 */
fun buildHillPath(sx: Float, sy: Float, pts: List<Pair<Float, Float>>): Path {
    val p = Path()
    p.moveTo(pts[0].first * sx, pts[0].second * sy)
    for (i in 1 until pts.size) {
        p.lineTo(pts[i].first * sx, pts[i].second * sy)
    }
    p.lineTo(HILL_VIEWBOX_W * sx, HILL_VIEWBOX_H * sy)
    p.lineTo(0f, HILL_VIEWBOX_H * sy)
    p.close()
    return p
}

// 后景峰（视框坐标）
private val HILL_BACK = listOf(
    0f to 214f, 46f to 168f, 84f to 196f, 128f to 132f, 176f to 198f,
    214f to 172f, 250f to 206f, 300f to 148f, 342f to 200f, 386f to 176f, 440f to 212f
)

// 前景峰（视框坐标）
private val HILL_FRONT = listOf(
    0f to 252f, 58f to 224f, 110f to 250f, 158f to 216f, 210f to 252f,
    262f to 222f, 316f to 254f, 372f to 228f, 440f to 256f
)

// 远山区高度（dp）
private const val HILL_H = 300f

private const val HILL_VIEWBOX_W = 440f // 视框宽

private const val HILL_VIEWBOX_H = 300f // 视框高
private val HILL_COLOR = Color(0xFF3C4A52) // 山峦色
private const val HILL_OPACITY_BACK = 0.085f // 后景峰透明度
private const val HILL_OPACITY_FRONT = 0.055f // 前景峰透明度

private val BG_INNER = Color(0xFFFFFDF8)
private val BG_MID = AppColors.v4bg
private val BG_OUTER = Color(0xFFF2EADA)

/**
 * Both point lists run from x 0 to 440, so this overflow places the ridge ends outside the visible
 * width.
 */
private const val HILL_BLEED = 44.16f // 远山左右各溢出的宽度（dp）
private const val CORE_PAD_BOTTOM = 34f // 居中核心区底部留白
private const val LOGO_SIZE = 176f
private const val LOGO_RADIUS = 42f
private val TAG_SIZE = 15.sp
private val TAG_LETTER_SPACING = 7.5.sp

// 副词与 Logo 的纵距
private const val WORD_MARGIN_TOP = 30f
private val TAG_COLOR = Color(0xFF4A4239)
private const val TAG_TEXT = "罗盘 · 工具 · 理气"
private val CO_SIZE = 13.sp
private val CO_LETTER_SPACING = 3.9.sp

private val CO_COLOR = Color(0xFF4A4239)
private const val CO_TEXT = "中正以观 · 知常达变"
private const val FOOT_PAD_BOTTOM = 36f
