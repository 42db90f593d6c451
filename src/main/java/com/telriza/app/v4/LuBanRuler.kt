/*
 * Renders an interactive ruler screen in Compose: a canvas ruler face that slides under a fixed
 * centre pointer, plus controls, a result card and dialogs. LuBanRulerScreen holds the ruler type,
 * the centimetres per cun and the pointer offset in cm. It restores them from RulerMemory and
 * passes them to drawRuler, to the readouts and to LuBanRuler.measure, whose Measurement feeds
 * ResultCard and ResultDialog. Drags, flings, the arrow buttons and the keypad dialog all change
 * the offset through setOffset, which clamps it. Any running fling is cancelled before a drag or a
 * button changes the offset. drawRuler places every mark with cmToX and colours each band by its
 * good flag.
 */
package com.telriza.app.v4

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color as AndroidColor
import android.graphics.Paint
import android.graphics.Typeface
import android.view.WindowManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.res.ResourcesCompat
import com.telriza.app.R
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.camera.Verdicts
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ruler.DoorType
import app.ruler.LuBanRuler
import app.ruler.Measurement
import ruler.RulerMemory
import kotlin.math.ceil
import kotlin.math.floor
import java.util.Locale

// 鲁班尺 · 门光尺 / 丁兰尺
private const val VISIBLE_CM = 24f             // 尺面可见宽度(cm)
/**
 * A drag moves the ruler by dragAmount / pxPerCm * DRAG_GAIN cm, so the face travels faster than
 * the finger. With 45 px per cm, a 90 px drag moves the offset by 4 cm.
 */
private const val DRAG_GAIN = 2.0f             // 拖动增益
/**
 * Passed to exponentialDecay as its friction multiplier for the fling after a drag ends.
 */
private const val FLING_FRICTION = 0.65f       // 惯性滑动的摩擦系数
const val ZERO_INDEX = 0
/**
 * Upper bound of the ruler in cm. setOffset keeps the pointer between VISIBLE_CM / 2 and MAX_CM -
 * VISIBLE_CM / 2, and drawRuler never draws past it.
 */
private const val MAX_CM = 60000f

private val LU_BG = AppPalette.bg
private val LU_FACE = Color(0xFFF3ECDA)        // 尺体
/**
 * Colour of the 1 dp divider between the ruler face and the control area.
 */
private val LU_EDGE = Color(0xFFD6CEB9)
private val LU_GOOD = Color(0xFFD85A30)        // 吉用刻度
private val LU_BAD = Color(0xFF231F1C)         // 慎用刻度
private val LU_BAND_TEXT = Color(0xFFFBF1E6)   // 标签带上的字
private val LU_GOOD_TEXT = Color(0xFFC24A22)
private val LU_BAD_TEXT = Color(0xFF231F1C)
private val LU_SUB_LINE = Color(0xFFD9D0BA)    // 子词之间的分隔线
private val LU_SCALE_INK = Color(0xFF3A332C)   // 刻度数字
private val LU_SCALE_TEN = Color(0xFFD85A30)   // 逢十的刻度数字
private val LU_TICK = Color(0xFF7A7268)        // 普通刻度线
private val LU_TICK_MAJ = Color(0xFF46403A)    // 逢十的刻度线
private val LU_POINTER = Color(0xFFD11F1F)
/**
 * White input boxes with a light border, shared by Chip, TypeChooser, ValueField, StepperRow and
 * the keypad display.
 */
private val LU_FIELD_BG = Color(0xFFFFFFFF)
private val LU_FIELD_EDGE = Color(0xFFE0D8C5)
/**
 * Background of the keypad keys and of the arrow ActionButtons.
 */
private val LU_TRACK = Color(0xFFF0E9D8)

// 退格图标的折线, 24 × 24 网格
private val IC_BKSP = listOf(
    listOf(
        Offset(20f, 6f), Offset(9f, 6f),
        Offset(4f, 12f), Offset(9f, 18f),
        Offset(20f, 18f), Offset(20f, 6f),
    ),
    listOf(Offset(16f, 9f), Offset(12f, 15f)),
    listOf(Offset(12f, 9f), Offset(16f, 15f)),
)

/**
 * Pill button. When selected it fills with LU_GOOD and uses light bold text; otherwise it is a
 * white box with a light border.
 */
@Composable
fun Chip(text: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        Modifier.clip(RoundedCornerShape(12.dp))
            .background(if (selected) LU_GOOD else LU_FIELD_BG)
            .border(1.dp, if (selected) LU_GOOD else LU_FIELD_EDGE, RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text, color = if (selected) LU_BAND_TEXT else AppPalette.ink2, fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium, fontFamily = AppFonts.sans,
        )
    }
}

// ═══ 查算结果 ═══
@Composable
fun ResultDialog(type: DoorType, measurement: Measurement, onDismiss: () -> Unit) {
    // One colour drives the title, the badge and the whole verdict, taken from measurement.ok.
    val tone = if (measurement.ok) LU_GOOD else LU_BAD
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(LU_BG).padding(24.dp)
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "${measurement.label} · ${measurement.tag}", Modifier.weight(1f), color = tone,
                    fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.serif,
                )
                Box(
                    Modifier.clip(RoundedCornerShape(6.dp)).background(tone)
                        .padding(horizontal = 9.dp, vertical = 3.dp)
                ) {
                    // The badge reads "吉" when ok and Verdicts.bad otherwise.
                    Text(
                        if (measurement.ok) "吉" else Verdicts.bad, color = LU_BAND_TEXT, fontSize = 13.sp,
                        fontWeight = FontWeight.Bold, fontFamily = AppFonts.serif,
                    )
                }
            }
            // Any type other than DoorType.MEN is labelled as the Ding Lan ruler.
            Text(
                if (type == DoorType.MEN) "鲁班尺(门光尺)" else "丁兰尺", Modifier.padding(top = 4.dp),
                color = AppPalette.muted, fontSize = 12.sp, fontFamily = AppFonts.sans,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                "大字 · " + measurement.label, color = AppPalette.ink, fontSize = 14.sp,
                fontWeight = FontWeight.Bold, fontFamily = AppFonts.serif,
            )
            Spacer(Modifier.height(4.dp))
            // The long text for the big character is looked up by both ruler type and label, while
            // the sub-word text below is looked up by tag alone.
            Text(
                LuBanRuler.getBigDesc(type, measurement.label), color = AppPalette.ink2, fontSize = 13.5.sp,
                fontFamily = AppFonts.serif, lineHeight = 22.sp,
            )
            Spacer(Modifier.height(14.dp))
            Text(
                "子词 · " + measurement.tag, color = AppPalette.ink, fontSize = 14.sp,
                fontWeight = FontWeight.Bold, fontFamily = AppFonts.serif,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                LuBanRuler.wordDesc(measurement.tag), color = AppPalette.ink2, fontSize = 13.5.sp,
                fontFamily = AppFonts.serif, lineHeight = 22.sp,
            )
            Spacer(Modifier.height(18.dp))
            Text(
                "知道了",
                Modifier.align(Alignment.End).clip(RoundedCornerShape(8.dp))
                    .clickable { onDismiss() }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = LU_GOOD, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.sans,
            )
        }
    }
}

// ═══ 说明 ═══
@Composable
fun HelpDialog(onDismiss: () -> Unit) {
    // Caps the dialog at 92% of the screen height in dp. On an 800 dp screen that is 736 dp, and
    // longer content scrolls.
    val maxH = LocalConfiguration.current.screenHeightDp * 0.92f
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().heightIn(max = maxH.dp).clip(RoundedCornerShape(10.dp)).background(LU_BG)
        ) {
            Row(
                Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "鲁班尺 · 说明", Modifier.weight(1f), color = LU_GOOD, fontSize = 20.sp,
                    fontWeight = FontWeight.Bold, fontFamily = AppFonts.serif, textAlign = TextAlign.Center,
                )
                Text("✕", Modifier.clickable { onDismiss() }, color = AppPalette.muted, fontSize = 18.sp)
            }
            // Only this inner column scrolls, so the title row and the close mark stay visible.
            Column(
                Modifier.verticalScroll(rememberScrollState()).padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
            ) {
                Spacer(Modifier.height(8.dp))
                LabelRow(
                    "鲁班尺(门光尺 · 阳尺)",
                    "传统营造量度工具，用于门窗、家具、梁柱等尺寸的传统取用参考。分八字:財·病·离·义·官·劫·害·本，红字为传统吉用刻度、墨字为慎用刻度，每字再分四目。仅供传统文化参考。",
                )
                LabelRow(
                    "丁兰尺(阴尺)",
                    "鲁班尺的下部尺，传统多用于牌位、家具等的量度取用参考。分十字:丁·害·旺·苦·义·官·死·兴·失·财。仅供传统文化参考。",
                )
                Text(
                    "规格 · 各地寸长参考", color = AppPalette.ink, fontSize = 15.sp,
                    fontWeight = FontWeight.Bold, fontFamily = AppFonts.serif,
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    "各地鲁班尺尺寸不同，下列 1 寸对应厘米仅供参考，可在\u300C规格\u300D框自行输入惯用寸长:",
                    color = AppPalette.ink2, fontSize = 13.5.sp, fontFamily = AppFonts.serif, lineHeight = 22.sp,
                )
                Spacer(Modifier.height(8.dp))
                // Lays the specs out two per row. Five specs give rows of 2, 2 and 1.
                for (pair in LuBanRuler.specs.chunked(2)) {
                    Row(Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
                        for (spec in pair) {
                            Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    spec.name, Modifier.weight(1f), color = AppPalette.ink2, fontSize = 14.sp,
                                    fontFamily = AppFonts.serif,
                                )
                                Text(
                                    formatValue(spec.inch), color = LU_GOOD, fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold, fontFamily = AppFonts.mono,
                                )
                                Spacer(Modifier.width(12.dp))
                            }
                        }
                        // On an odd final row a weighted spacer fills the empty half, so the lone
                        // spec keeps the same width as the ones above it.
                        if (pair.size == 1) Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun LabelRow(title: String, description: String) {
    Column(Modifier.padding(bottom = 14.dp)) {
        Text(title, color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.serif)
        Spacer(Modifier.height(4.dp))
        Text(description, color = AppPalette.ink2, fontSize = 13.5.sp, fontFamily = AppFonts.serif, lineHeight = 22.sp)
    }
}

// 数字输入弹窗
@Composable
fun EditableField(title: String, initial: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // remember has no key, so initial is read only when the dialog enters composition. The caller
    // removes the dialog by clearing editing, so each opening starts from its new initial text.
    var text by remember { mutableStateOf(initial) }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(LU_BG).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Box(
                Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(10.dp)).background(LU_FIELD_BG)
                    .border(1.dp, LU_FIELD_EDGE, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Text(text, color = AppPalette.ink, fontSize = 20.sp, fontFamily = AppFonts.mono)
            }
            for (keys in listOf(
                listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf(".", "0", "⌫"),
            )) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (key in keys) {
                        Box(
                            Modifier.weight(1f).height(44.dp).clip(RoundedCornerShape(10.dp)).background(LU_TRACK)
                                .clickable { text = if (key == "⌫") text.dropLast(1) else text + key },
                            contentAlignment = Alignment.Center,
                        ) {
                            if (key == "⌫") {
                                Canvas(Modifier.size(24.dp)) {
                                    // IC_BKSP is defined on a 24 × 24 grid; scale maps it onto the
                                    // canvas in pixels.
                                    val scale = size.width / 24f
                                    for (line in IC_BKSP) {
                                        // Each polyline is drawn as segments between consecutive
                                        // points. The outline closes because its last point
                                        // repeats its first.
                                        for (n in 0 until line.size - 1) {
                                            drawLine(
                                                AppPalette.ink, line[n] * scale, line[n + 1] * scale,
                                                strokeWidth = 2.dp.toPx(), cap = StrokeCap.Round,
                                            )
                                        }
                                    }
                                }
                            } else {
                                Text(key, color = AppPalette.ink, fontSize = 18.sp, fontFamily = AppFonts.mono)
                            }
                        }
                    }
                }
            }
            // Confirm hands over the raw text. The caller applies it and closes the dialog.
            Text(
                "✓",
                Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(LU_GOOD)
                    .clickable { onConfirm(text) }
                    .padding(vertical = 10.dp),
                color = LU_BAND_TEXT, fontSize = 16.sp, textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun TypeChooser(type: DoorType, onChange: (DoorType) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Offers exactly two options, MEN and DING. The one equal to type is highlighted, and a
        // tap reports its option even if it is already selected.
        for ((option, label) in listOf(DoorType.MEN to "鲁班尺", DoorType.DING to "丁兰尺")) {
            val selected = option == type
            Box(
                Modifier.clip(RoundedCornerShape(10.dp))
                    .background(if (selected) LU_GOOD else LU_FIELD_BG)
                    .border(1.dp, if (selected) LU_GOOD else LU_FIELD_EDGE, RoundedCornerShape(10.dp))
                    .clickable { onChange(option) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    label, color = if (selected) LU_BAND_TEXT else AppPalette.ink2, fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.serif,
                )
            }
        }
    }
}

@Composable
fun ActionButton(text: String, onClick: () -> Unit) {
    Box(
        Modifier.size(48.dp, 40.dp).clip(RoundedCornerShape(10.dp)).background(LU_TRACK)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = AppPalette.ink2, fontSize = 16.sp)
    }
}

// 数值框 + 可切换单位的按钮
@Composable
fun StepperRow(value: String, unit: String, width: Float, onEdit: () -> Unit, onToggle: () -> Unit) {
    Row(
        Modifier.height(40.dp).clip(RoundedCornerShape(10.dp)).background(LU_FIELD_BG)
            .border(1.dp, LU_FIELD_EDGE, RoundedCornerShape(10.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            value,
            Modifier.width(width.dp).fillMaxHeight().clickable { onEdit() }
                .wrapContentHeight(Alignment.CenterVertically),
            color = AppPalette.ink, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.mono,
            textAlign = TextAlign.Center,
        )
        Row(
            Modifier.fillMaxHeight().clip(RoundedCornerShape(8.dp)).background(LU_GOOD)
                .clickable { onToggle() }
                .padding(horizontal = 9.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(unit, color = LU_BAND_TEXT, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.sans)
            Spacer(Modifier.width(3.dp))
            Text("⇄", color = LU_BAND_TEXT, fontSize = 12.sp)
        }
        Spacer(Modifier.width(6.dp))
    }
}

@Composable
fun ValueField(value: String, width: Float, unit: String?, onClick: () -> Unit) {
    Row(
        Modifier.height(40.dp).clip(RoundedCornerShape(10.dp)).background(LU_FIELD_BG)
            .border(1.dp, LU_FIELD_EDGE, RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            value, Modifier.width(width.dp), color = AppPalette.ink, fontSize = 18.sp,
            fontWeight = FontWeight.Bold, fontFamily = AppFonts.mono, textAlign = TextAlign.Center,
        )
        if (unit != null) {
            Text(unit, color = AppPalette.muted, fontSize = 13.sp)
        }
    }
}

// 结果卡: 上半大字, 下半子词
@Composable
fun ResultCard(type: DoorType, measurement: Measurement, modifier: Modifier, onClick: () -> Unit) {
    // Tone follows measurement.ok, but the card border and the middle divider are always LU_BAD.
    val tone = if (measurement.ok) LU_GOOD else LU_BAD
    Column(
        modifier.clip(RoundedCornerShape(8.dp)).background(Color(0xFFFFFFFF))
            .border(3.dp, LU_BAD, RoundedCornerShape(8.dp))
            .clickable { onClick() }
    ) {
        // This half and the lower one both use weight(1f), so they split the card height equally
        // around the 2 dp divider.
        Row(
            Modifier.fillMaxWidth().weight(1f)
                .background(if (measurement.ok) LU_GOOD.copy(alpha = 0.07f) else LU_BAD.copy(alpha = 0.045f)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.fillMaxHeight().width(30.dp).background(tone), contentAlignment = Alignment.Center) {
                Text(
                    if (measurement.ok) "吉" else Verdicts.bad, color = LU_BAND_TEXT, fontSize = 14.sp,
                    fontWeight = FontWeight.Bold, fontFamily = AppFonts.serif,
                )
            }
            Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                Text(
                    measurement.label, color = tone, fontSize = 38.sp, fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.serif,
                )
            }
        }
        Box(Modifier.fillMaxWidth().height(2.dp).background(LU_BAD))
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            Text(
                measurement.tag, color = tone, fontSize = 34.sp, fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.serif, letterSpacing = 4.sp,
            )
            Text(
                "ⓘ", Modifier.align(Alignment.BottomEnd).padding(6.dp), color = AppPalette.faint, fontSize = 13.sp,
            )
        }
    }
}

@Composable
fun LuBanRulerScreen(nav: NavActions) {
    val context = LocalContext.current
    // Unwraps ContextWrapper layers until it reaches an Activity. The result is null if none is
    // found, and every window call below then does nothing.
    val activity = remember(context) {
        var current: Context = context
        while (current is ContextWrapper && current !is Activity) current = current.baseContext
        current as? Activity
    }
    // Keeps the screen on only while this screen is composed. onDispose clears the flag when it
    // leaves.
    DisposableEffect(Unit) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose { activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
    // Bundled fonts are loaded once, with the platform serif and monospace faces as fallbacks if
    // loading returns null.
    val serif = remember { ResourcesCompat.getFont(context, R.font.noto_serif_sc) ?: Typeface.SERIF }
    val mono = remember { ResourcesCompat.getFont(context, R.font.jetbrains_mono) ?: Typeface.MONOSPACE }
    // type, cun and offset start from RulerMemory, so the ruler reopens where it was left.
    var type by remember { mutableStateOf(RulerMemory.type) }
    var cun by remember { mutableStateOf(RulerMemory.cun) }        // 1 寸对应的厘米数
    var offset by remember { mutableStateOf(RulerMemory.offset) }  // 定位针所在的厘米数
    val flingScope = rememberCoroutineScope()
    // The current fling is kept so that a new drag, an arrow tap or an edit can cancel it before
    // changing offset. Otherwise the fling would keep overwriting the new value.
    var flingJob by remember { mutableStateOf<Job?>(null) }
    // While the keypad dialog is open this holds its title, its initial text and the function that
    // applies the confirmed text; null means no dialog.
    var editing by remember { mutableStateOf<Triple<String, String, (String) -> Unit>?>(null) }
    // Only offset is written back when the screen leaves composition. type and cun reach
    // RulerMemory only through the save chip.
    DisposableEffect(Unit) { onDispose { RulerMemory.offset = offset } }
    // Recomputed on every recomposition from the current offset, type and cun. No caching is done.
    val measurement = LuBanRuler.measure(offset, type, cun)
    var showHelp by remember { mutableStateOf(false) }
    var showResult by remember { mutableStateOf(false) }
    // Switches the stepper between showing cm and cun. It does not change offset itself.
    var inCun by remember { mutableStateOf(false) }

    // Half the visible width, 12 cm. It keeps half a screen of ruler on each side of the pointer.
    val half = VISIBLE_CM / 2f
    // 定位针两侧都要留出半屏尺面
    fun setOffset(value: Float) {
        // For example, 5 becomes 12, and 60000 becomes 59988.
        offset = value.coerceIn(half, MAX_CM - half)
    }

    Column(Modifier.fillMaxSize().background(LU_BG)) {
        BoxWithConstraints(Modifier.fillMaxWidth().weight(0.47f).background(LU_FACE)) {
            val density = LocalDensity.current
            val widthPx = with(density) { maxWidth.toPx() }
            val heightPx = with(density) { maxHeight.toPx() }
            // The canvas always shows VISIBLE_CM centimetres, so a 1080 px wide face gives 45 px
            // per cm.
            val pxPerCm = widthPx / VISIBLE_CM
            // These paints are created once per typeface. drawRuler sets their textSize and color
            // on every frame before drawing.
            val bandPaint = remember(serif) {
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    typeface = Typeface.create(serif, Typeface.BOLD)
                    textAlign = Paint.Align.CENTER
                }
            }
            val subPaint = remember(serif) {
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    typeface = serif
                    textAlign = Paint.Align.CENTER
                }
            }
            val scalePaint = remember(mono) {
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    typeface = Typeface.create(mono, Typeface.BOLD)
                    textAlign = Paint.Align.CENTER
                }
            }
            Canvas(
                Modifier.fillMaxSize().pointerInput(type, cun, pxPerCm) {
                    val tracker = VelocityTracker()
                    detectHorizontalDragGestures(
                        onDragStart = {
                            flingJob?.cancel()
                            flingJob = null
                            tracker.resetTracking()
                        },
                        onDragEnd = {
                            val velocity = tracker.calculateVelocity().x
                            flingJob = flingScope.launch {
                                // animateDecay reports a running total. Subtracting the last value
                                // gives the per-frame step in px, which is then scaled like a
                                // drag.
                                var last = 0f
                                Animatable(0f).animateDecay(velocity, exponentialDecay(FLING_FRICTION)) {
                                    val step = value - last
                                    last = value
                                    // Once the offset is clamped, the decay keeps running until it
                                    // settles, but the offset stays at the bound.
                                    setOffset(offset - step / pxPerCm * DRAG_GAIN)
                                }
                            }
                        },
                    ) { change, dragAmount ->
                        change.consume()
                        tracker.addPosition(change.uptimeMillis, change.position)
                        // The minus sign moves the marks with the finger. With 45 px per cm,
                        // dragging left by 45 px raises offset by 2 cm.
                        setOffset(offset - dragAmount / pxPerCm * DRAG_GAIN)
                    }
                }
            ) {
                // The ruler is drawn first and the red pointer line after it, so the pointer
                // always sits on top at the horizontal centre.
                drawRuler(heightPx, pxPerCm, offset, type, cun, bandPaint, subPaint, scalePaint)
                drawLine(
                    LU_POINTER, Offset(size.width / 2f, 0f), Offset(size.width / 2f, size.height),
                    strokeWidth = 2.dp.toPx(),
                )
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(LU_EDGE))

        // The controls take 53% of the height and the ruler face the remaining 47%.
        Row(Modifier.fillMaxWidth().weight(0.53f).padding(horizontal = 14.dp, vertical = 10.dp)) {
            Column(Modifier.weight(1.5f), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                TypeChooser(type) { type = it }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("规格", color = AppPalette.ink2, fontSize = 15.sp, fontFamily = AppFonts.serif)
                    Spacer(Modifier.width(8.dp))
                    Text("1寸", color = AppPalette.muted, fontSize = 13.sp, fontFamily = AppFonts.serif)
                    Spacer(Modifier.width(6.dp))
                    // The confirmed text is applied only if it parses to a value above 0. This
                    // keeps cun positive for offset / cun and the tick spacing in drawRuler.
                    ValueField(formatValue(cun), 72f, null) {
                        editing = Triple<String, String, (String) -> Unit>("1寸", formatValue(cun)) { text ->
                            text.toFloatOrNull()?.let { if (it > 0f) cun = it }
                        }
                    }
                    Spacer(Modifier.width(6.dp))
                    Text("厘米", color = AppPalette.muted, fontSize = 13.sp, fontFamily = AppFonts.serif)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Each arrow steps the pointer by 0.1 cm after stopping any fling; setOffset
                    // still clamps at the ends.
                    ActionButton("◀") {
                        flingJob?.cancel()
                        setOffset(offset - 0.1f)
                    }
                    Spacer(Modifier.width(8.dp))
                    StepperRow(
                        formatValue(if (inCun) offset / cun else offset),
                        if (inCun) "寸" else "厘米",
                        112f,
                        onEdit = {
                            editing = Triple<String, String, (String) -> Unit>(
                                if (inCun) "寸" else "厘米",
                                formatValue(if (inCun) offset / cun else offset),
                            ) { text ->
                                text.toFloatOrNull()?.let {
                                    flingJob?.cancel()
                                    // A value typed in cun is converted back to cm before
                                    // clamping; 20 with cun = 3 gives 60 cm.
                                    setOffset(if (inCun) it * cun else it)
                                }
                            }
                        },
                        onToggle = { inCun = !inCun },
                    )
                    Spacer(Modifier.width(8.dp))
                    ActionButton("▶") {
                        flingJob?.cancel()
                        setOffset(offset + 0.1f)
                    }
                }
            }
            Column(Modifier.weight(1.5f).fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Always shows both units, whatever the stepper's mode.
                Row(Modifier.padding(top = 58.dp), verticalAlignment = Alignment.Bottom) {
                    Text("寸 ", color = AppPalette.muted, fontSize = 13.sp, fontFamily = AppFonts.serif)
                    Text(
                        formatValue(offset / cun), color = AppPalette.ink, fontSize = 19.sp,
                        fontWeight = FontWeight.Bold, fontFamily = AppFonts.mono, softWrap = false, maxLines = 1,
                    )
                    Spacer(Modifier.width(14.dp))
                    Text("厘米 ", color = AppPalette.muted, fontSize = 13.sp, fontFamily = AppFonts.serif)
                    Text(
                        formatValue(offset), color = AppPalette.ink, fontSize = 19.sp,
                        fontWeight = FontWeight.Bold, fontFamily = AppFonts.mono, softWrap = false, maxLines = 1,
                    )
                }
                Spacer(Modifier.height(28.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Back pops the navigation stack without saving type or cun.
                    Chip("‹ 返回", false) { nav.pop() }
                    Chip("ⓘ 说明", false) { showHelp = true }
                    // Stores the type, offset and inch length, then picks where to save them.
                    Chip("保存", true) {
                        RulerMemory.type = type
                        RulerMemory.offset = offset
                        RulerMemory.cun = cun
                        nav.push(PageId.LU_SAVE_PROJ)
                    }
                }
            }
            // The result card has a fixed width of 228 dp and fills the row's height. Tapping it
            // opens the detail dialog.
            ResultCard(
                type, measurement,
                Modifier.width(228.dp).fillMaxHeight().padding(vertical = 2.dp),
            ) { showResult = true }
        }
    }

    if (showHelp) {
        HelpDialog(onDismiss = { showHelp = false })
    }
    if (showResult) {
        ResultDialog(type, measurement, onDismiss = { showResult = false })
    }
    // Destructures the pending edit. Confirm runs its apply function and then clears editing,
    // which closes the dialog.
    editing?.let { (title, initial, apply) ->
        EditableField(
            title, initial,
            onDismiss = { editing = null },
            onConfirm = {
                apply(it)
                editing = null
            },
        )
    }
}

// 尺面: 顶部大字标签带, 其下子词, 寸刻度沿标签带上沿, 厘米刻度在底部; 纵向按 204 份排布
fun DrawScope.drawRuler(
    height: Float, pxPerCm: Float, offset: Float, type: DoorType, cun: Float,
    bandPaint: Paint, subPaint: Paint, scalePaint: Paint,
) {
    // Height is split into 204 units: cun numbers and ticks fill 0–30, the big-character band
    // 30–78, the sub-words 78–168 and the cm scale 168–204.
    val width = size.width
    val unit = height / 204f
    val bandTop = 30f * unit
    val bandH = 48f * unit
    val subTop = 78f * unit
    val subH = 90f * unit
    val cmH = 36f * unit
    val bands = LuBanRuler.doors(type)
    // One big character spans 1.8 cun on MEN and 1.3 cun otherwise. With cun = 3, a MEN band is
    // 5.4 cm and each of its four sub-words is 1.35 cm.
    val bandCm = (if (type == DoorType.MEN) 1.8f else 1.3f) * cun
    val subCm = (if (type == DoorType.MEN) 1.8f else 1.3f) * cun / 4f
    val cmTop = 168f * unit
    // The drawn range is the visible half-width plus one band on each side, so bands cut by the
    // edges still draw. It is clamped to 0 and MAX_CM.
    val from = (offset - VISIBLE_CM / 2f - bandCm).coerceAtLeast(0f)
    val to = (offset + VISIBLE_CM / 2f + bandCm).coerceAtMost(MAX_CM)

    bandPaint.textSize = 0.62f * bandH
    // With offset 12 and bandCm 5.4, from is 0 and to is 29.4, so the indices run from 0 to 6.
    for (i in floor(from / bandCm).toInt()..ceil(to / bandCm).toInt()) {
        val x1 = cmToX(width, offset, pxPerCm, i * bandCm)
        val x2 = cmToX(width, offset, pxPerCm, (i + 1) * bandCm)
        // The double modulo yields an index between 0 and bands.size - 1 even if i were negative;
        // from is never below 0, so here it is simply i % size.
        val band = bands[(bands.size + i % bands.size) % bands.size]
        drawRect(if (band.good) LU_GOOD else LU_BAD, Offset(x1, bandTop), Size(x2 - x1, bandH))
        // A faint line marks the right edge of each band.
        drawLine(LU_BAND_TEXT.copy(alpha = 0.35f), Offset(x2, bandTop), Offset(x2, bandTop + bandH), strokeWidth = 1f)
        bandPaint.color = toArgb(LU_BAND_TEXT)
        // ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs vertically in the band.
        val baseline = bandH / 2f + bandTop - (bandPaint.ascent() + bandPaint.descent()) / 2f
        drawContext.canvas.nativeCanvas.drawText(band.name, (x1 + x2) / 2f, baseline, bandPaint)
    }

    // 每个大字分四目, 子词竖排两字
    subPaint.textSize = 0.27f * subH
    for (i in floor(from / subCm).toInt()..ceil(to / subCm).toInt()) {
        val x1 = cmToX(width, offset, pxPerCm, i * subCm)
        val x2 = cmToX(width, offset, pxPerCm, (i + 1) * subCm)
        // Four sub-words make one band. For example, i = 9 falls in band 2 at sub-word 1.
        val bandIndex = floor(i / 4.0).toInt() % bands.size
        val band = bands[(bands.size + bandIndex) % bands.size]
        val word = band.subWords[(i % 4 + 4) % 4]
        drawLine(LU_SUB_LINE, Offset(x2, subTop), Offset(x2, subTop + subH), strokeWidth = 1f)
        subPaint.color = toArgb(if (band.good) LU_GOOD_TEXT else LU_BAD_TEXT)
        val center = (x1 + x2) / 2f
        // Sub-words are drawn as two characters stacked vertically, using only the first two
        // characters. Shorter words draw only their divider line.
        if (word.length >= 2) {
            val firstY = 0.3f * subH + subTop - (subPaint.ascent() + subPaint.descent()) / 2f
            val secondY = 0.66f * subH + subTop - (subPaint.ascent() + subPaint.descent()) / 2f
            drawContext.canvas.nativeCanvas.drawText(word.substring(0, 1), center, firstY, subPaint)
            drawContext.canvas.nativeCanvas.drawText(word.substring(1, 2), center, secondY, subPaint)
        }
    }

    // The baseline of the cun numbers sits 13 units down, above the band, and the tick marks rise
    // from the band's top edge.
    val cunTextY = 13f * unit
    scalePaint.textSize = cunTextY * 1.02f
    val firstCun = floor(from / cun).toInt().coerceAtLeast(0)
    val lastCun = ceil(to / cun).toInt()
    val tenth = cun / 10f
    // Ticks fall every tenth of a cun, 0.3 cm when cun = 3. Every tenth tick, one per cun, is long
    // and dark, and every fifth is medium.
    for (t in (from / tenth).toInt()..(to / tenth).toInt()) {
        val x = cmToX(width, offset, pxPerCm, t * cun / 10f)
        val major = t % 10 == 0
        val len = if (major) unit * 12f else if (t % 5 == 0) 8f * unit else unit * 4f
        drawLine(
            if (major) LU_TICK_MAJ else LU_TICK, Offset(x, bandTop), Offset(x, bandTop - len),
            strokeWidth = if (major) 1.4f else 1f, cap = StrokeCap.Round,
        )
    }
    // Labels show only the last digit, except at multiples of ten, which show the full number in
    // red; 23 reads "3" and 30 reads "30". Zero stays in ink.
    for (c in firstCun..lastCun) {
        val x = cmToX(width, offset, pxPerCm, c * cun)
        val digit = c % 10
        val ten = digit == 0
        scalePaint.color = toArgb(if (ten && c > 0) LU_SCALE_TEN else LU_SCALE_INK)
        val label = if (ten) c.toString() else digit.toString()
        drawContext.canvas.nativeCanvas.drawText(label, x, cunTextY, scalePaint)
    }

    scalePaint.textSize = 15f * unit * 1.02f
    val cmBase = cmTop + cmH
    // Millimetre ticks rise from the bottom edge, since cmBase is 204 units, which is the full
    // height. Every 10th tick, one per cm, is long and every 5th is medium.
    for (mm in floor(from / 0.1f).toInt()..ceil(to / 0.1f).toInt()) {
        val x = cmToX(width, offset, pxPerCm, mm * 0.1f)
        val major = mm % 10 == 0
        val len = if (major) unit * 12f else if (mm % 5 == 0) unit * 8f else unit * 4f
        drawLine(
            if (major) LU_TICK_MAJ else LU_TICK, Offset(x, cmBase), Offset(x, cmBase - len),
            strokeWidth = if (major) 1.4f else 1f, cap = StrokeCap.Round,
        )
    }
    // The cm labels follow the same last-digit scheme as the cun labels, placed 16 units into the
    // cm strip.
    val firstCm = floor(from).toInt().coerceAtLeast(0)
    val lastCm = ceil(to).toInt()
    val cmTextY = unit * 16f + cmTop
    for (cm in firstCm..lastCm) {
        val x = cmToX(width, offset, pxPerCm, cm.toFloat())
        val digit = cm % 10
        val ten = digit == 0
        scalePaint.color = toArgb(if (ten && cm > 0) LU_SCALE_TEN else LU_SCALE_INK)
        val label = if (ten) cm.toString() else digit.toString()
        drawContext.canvas.nativeCanvas.drawText(label, x, cmTextY, scalePaint)
    }
}

// 定位针在尺面正中
fun cmToX(width: Float, offset: Float, pxPerCm: Float, cm: Float): Float =
    (cm - offset) * pxPerCm + width / 2f

/**
 * Converts a Compose colour to an Android int for the native Paint. Each 0–1 channel is scaled by
 * 255 and truncated, so 1.0 gives 255.
 */
fun toArgb(color: Color): Int = AndroidColor.argb(
    (color.alpha * 255f).toInt(),
    (color.red * 255f).toInt(),
    (color.green * 255f).toInt(),
    (color.blue * 255f).toInt(),
)

/**
 * Locale.ROOT keeps "." as the decimal point on every device locale; 3.14159 becomes "3.14". The
 * stepper and the cun field show this text in the keypad, where toFloatOrNull parses it back.
 */
fun formatValue(value: Float): String = String.format(Locale.ROOT, "%.2f", value)
