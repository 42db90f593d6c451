/*
 * Compose building blocks for the survey screens: pill buttons, tinted panels and icon tiles,
 * labelled rows and headers, plus the point-capture shutter and the RTK status bar.
 * SurveySessionEffects, PointCaptureButton and RtkStatusBar each get the view model through
 * obtainSessionViewModel and collect its session flow. They therefore recompose whenever the
 * session phase or the current fix changes. Colours come from AppPalette and follow a similar
 * ladder in the shutter and the status bar: green for RTK fixed, orange for float, red tones or
 * grey otherwise. Plain helpers at the end format coordinates, pick the best fix from a list of
 * systems by fixRank, and normalise angle differences.
 */
package com.telriza.app.screens

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telriza.app.R
import com.telriza.app.rtk.session.SessionState
import com.telriza.app.ui.RtkViewModel
import gnss.GnssSystem
import kotlin.math.abs

/**
 * A pill-shaped red button that only forwards taps to onClick. The 999.dp corner radius is clamped
 * to half the height, which makes the ends fully round.
 */
@Composable
fun ReselectAxisButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(999.dp))
            .background(AppPalette.redBg)
            .border(1.dp, AppPalette.red, RoundedCornerShape(999.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp),
    ) {
        Text(
            text = "重选轴线",
            color = AppPalette.redInk,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * No gradient is drawn here. topColor fills the whole panel and bottomColor is used only for the
 * 1dp border. The panel always fills the available width and pads its content by 16dp on every
 * side.
 */
@Composable
fun TintedContentPanel(
    topColor: Color,
    bottomColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(topColor)
            .border(1.dp, bottomColor, RoundedCornerShape(16.dp))
            .padding(16.dp),
        content = content,
    )
}

/**
 * fontSize is the edge length of the square tile in dp, not a text size. The glyph size is derived
 * from it, so fontSize = 40 gives a 40dp tile with a 16.8sp white glyph.
 */
@Composable
fun GlyphIcon(glyph: String, color: Color, fontSize: Int) {
    Box(
        modifier = Modifier
            .size(fontSize.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(color),
        contentAlignment = Alignment.Center,
    ) {
        // The glyph scales with the tile size.
        Text(
            text = glyph,
            color = Color.White,
            fontSize = (fontSize * 0.42).sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Draws a decorative drawable with no content description on a coloured rounded tile. The icon
 * takes 60% of the tile, so sizeDp = 40 gives a 24dp icon, tinted white unless another tint is
 * passed.
 */
@Composable
fun TintedIcon(iconRes: Int, bg: Color, sizeDp: Int, tint: Color = Color.White) {
    Box(
        modifier = Modifier
            .size(sizeDp.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(bg),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size((sizeDp * 0.6).dp),
            tint = tint,
        )
    }
}

/**
 * Like TintedIcon, but on the fixed muted background with a 10dp radius, and the icon takes 55% of
 * the tile, so sizeDp = 40 gives a 22dp icon.
 */
@Composable
fun SizedIcon(iconRes: Int, tint: Color, sizeDp: Int) {
    Box(
        modifier = Modifier
            .size(sizeDp.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(AppPalette.mutedBg),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size((sizeDp * 0.55).dp),
            tint = tint,
        )
    }
}

/**
 * A small pill chip whose text, fill and border colours all come from the caller, so the chip
 * carries no status logic of its own.
 */
@Composable
fun StyledText(text: String, color: Color, background: Color, borderColor: Color) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(background)
            .border(1.dp, borderColor, RoundedCornerShape(999.dp))
            .padding(horizontal = 10.dp, vertical = 4.dp),
    ) {
        Text(
            text = text,
            color = color,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * The label column is fixed at 40dp so that values in stacked rows start at the same x position.
 * The value takes all remaining width through weight(1f), which pushes the bold unit to the right
 * edge.
 */
@Composable
fun LabeledValue(
    label: String,
    value: String,
    unit: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.width(40.dp),
            color = AppPalette.ink2,
            fontSize = 13.sp,
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = AppPalette.ink,
            fontSize = 15.sp,
        )
        Text(
            text = unit,
            color = AppPalette.ink,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Plays audio cues and draws nothing, so it only acts while placed somewhere in the composition.
 * soundEnabled is read when an effect starts and is not one of its keys. If sound is off at the
 * moment of a transition, that cue is skipped and is not replayed when sound is switched on later.
 */
@Composable
fun SurveySessionEffects() {
    val context = LocalContext.current
    val session by obtainSessionViewModel().session.collectAsState()
    val soundEnabled by obtainSessionViewModel().soundEnabled.collectAsState()
    var linkAnnounced by remember { mutableStateOf(false) }
    var fixedAnnounced by remember { mutableStateOf(false) }
    // Only the LINKED phase counts as linked; any other phase, such as CONNECTING or ERROR, rearms
    // the link cue.
    val linked = session.phase == SessionState.LINKED
    // A null fix makes this false, so losing the fix counts as leaving the RTK fixed state and
    // rearms its cue.
    val rtkFixed = session.fix?.system == GnssSystem.RTK_FIXED
    // Play each cue once per transition into the state.
    LaunchedEffect(linked) {
        if (linked && !linkAnnounced && soundEnabled) {
            playSound(context, R.raw.correction_data)
            linkAnnounced = true
        }
        // Clearing the flag when the state is left is what lets the cue play again on the next
        // entry. The flags live in remember, so they also start over if this composable leaves and
        // re-enters the composition.
        if (!linked) linkAnnounced = false
    }
    // Runs independently of the link effect, so linking and reaching RTK fixed in the same pass
    // can play both cues.
    LaunchedEffect(rtkFixed) {
        if (rtkFixed && !fixedAnnounced && soundEnabled) {
            playSound(context, R.raw.rtk_fixed)
            fixedAnnounced = true
        }
        if (!rtkFixed) fixedAnnounced = false
    }
}

/**
 * The value text is the only tappable part. When value is null, onClick has nothing to attach to
 * and is never invoked.
 */
@Composable
fun SurveyHeader(
    label: String,
    value: String? = null,
    valueColor: Color = AppPalette.link,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = AppPalette.ink2,
            fontSize = 13.sp,
        )
        Spacer(Modifier.weight(1f))
        if (value != null) {
            Text(
                text = value,
                modifier = Modifier.clickable(onClick = onClick),
                color = valueColor,
                fontSize = 13.sp,
            )
        }
    }
}

/**
 * While gate.pending is non-null, the button shows gate.remaining in place of the glyph and swaps
 * the hint and caption for the hold-still text. It also hides the halo and ignores taps even when
 * enabled.
 */
@Composable
fun PointCaptureButton(
    hint: String,
    glyph: String?,
    enabled: Boolean,
    gate: CaptureGate,
    caption: String = "打点 · 采集 RTK 单点",
    idleCaption: String = "待选点位",
    armed: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val session by obtainSessionViewModel().session.collectAsState()
    val system = session.fix?.system
    val hasFix = session.fix?.isValid == true
    val verifying = gate.pending != null
    // The first matching branch wins, so disabled grey overrides everything and armed shows green
    // even without a fix. Example: an enabled, unarmed button with an RTK_FLOAT fix turns orange.
    // A valid fix of another system gives redInk, and no valid fix gives red.
    val accent = when {
        !enabled -> AppPalette.ink3
        armed -> AppPalette.green
        system == GnssSystem.RTK_FIXED -> AppPalette.green
        system == GnssSystem.RTK_FLOAT -> AppPalette.orange
        hasFix -> AppPalette.redInk
        else -> AppPalette.red
    }
    // This source is also passed to clickable below, so pressed reflects presses on the shutter
    // itself. With indication = null, the scale change is the only press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Shutter shrinks slightly while pressed.
    val scale by animateFloatAsState(if (pressed && enabled) 0.9f else 1f, label = "shutter")
    // The halo alpha swings between 0.12 and 0.65, taking 700ms each way because
    // RepeatMode.Reverse plays the tween back. It is visible only through the ring drawn when
    // armed.
    val halo by rememberInfiniteTransition(label = "halo").animateFloat(
        initialValue = 0.12f,
        targetValue = 0.65f,
        animationSpec = infiniteRepeatable(tween(700), RepeatMode.Reverse),
        label = "h",
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppPalette.surface)
            .padding(top = 12.dp, bottom = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The dot takes the accent colour only when the button is enabled and has a valid fix;
            // otherwise it stays faint, even when armed.
            Box(
                Modifier
                    .size(7.dp)
                    .clip(CircleShape)
                    .background(if (hasFix && enabled) accent else AppPalette.inkFaint),
            )
            Spacer(Modifier.size(6.dp))
            Text(
                text = if (verifying) "保持不动 · 核验中…" else hint,
                color = AppPalette.red,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        Spacer(Modifier.height(12.dp))
        Box(
            modifier = Modifier.size(106.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (armed && enabled && !verifying) {
                Box(
                    Modifier
                        .size(106.dp)
                        .clip(CircleShape)
                        .border(3.dp, AppPalette.green.copy(alpha = halo), CircleShape),
                )
            }
            // The shadow is added only when enabled. Clicks are blocked both when the button is
            // disabled and while verification is pending.
            Box(
                modifier = Modifier
                    .size(88.dp)
                    .scale(scale)
                    .then(if (enabled) Modifier.shadow(5.dp, CircleShape) else Modifier)
                    .clip(CircleShape)
                    .background(AppPalette.surface)
                    .border(2.5.dp, accent, CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = enabled && !verifying,
                        onClick = { onClick() },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier
                        .size(66.dp)
                        .clip(CircleShape)
                        .background(if (enabled) accent else AppPalette.mutedBg),
                    contentAlignment = Alignment.Center,
                ) {
                    // The centre text follows a priority order: the countdown during verification
                    // at 34sp, then the caller's glyph at 28sp, then the default 点 at 20sp.
                    Text(
                        text = if (verifying) gate.remaining.toString() else glyph ?: "点",
                        color = if (enabled) Color.White else AppPalette.inkFaint,
                        fontSize = (if (verifying) 34 else if (glyph != null) 28 else 20).sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // Follows the same priority as the centre text: the verification message first, then
        // caption when enabled, otherwise idleCaption.
        Text(
            text = if (verifying) "保持不动,正在核验RTK" else if (enabled) caption else idleCaption,
            color = AppPalette.ink2,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
fun RtkStatusBar(
    onTap: () -> Unit,
) {
    val session by obtainSessionViewModel().session.collectAsState()
    val fix = session.fix
    // Linked requires both the LINKED phase and a non-null fix, so the fix!! dereferences below
    // only run when fix is present.
    val linked = session.phase == SessionState.LINKED && fix != null
    val system = fix?.system
    val connecting = session.phase == SessionState.CONNECTING
    // The system checks come before the phase checks, so a held RTK_FIXED or RTK_FLOAT fix decides
    // the colour whatever the phase. Connecting only matters when no such fix is held. dotColor
    // colours the dot and status text, and barColor the background.
    val dotColor = when {
        system == GnssSystem.RTK_FIXED -> AppPalette.green
        system == GnssSystem.RTK_FLOAT -> AppPalette.orange
        linked -> AppPalette.redInk
        connecting -> AppPalette.orange
        else -> AppPalette.inkFaint
    }
    val barColor = when {
        system == GnssSystem.RTK_FIXED -> AppPalette.greenBg
        system == GnssSystem.RTK_FLOAT -> AppPalette.orangeBg
        linked -> AppPalette.redBg
        connecting -> AppPalette.orangeBg
        else -> AppPalette.mutedBg
    }
    // A missing satellite count shows as 0, so a linked fix with satellites = null reads as its
    // label followed by · 0星.
    val status = if (linked) {
        "${system!!.label} · ${fix!!.satellites ?: 0}星"
    } else if (connecting) {
        "连接中…"
    } else if (session.phase == SessionState.ERROR) {
        "连接失败"
    } else {
        "未连接"
    }
    // When not linked, the middle and right slots show fixed prompts instead of measurements. A
    // null hdop prints as a dash and a null altitude as 0.0, so altitude 12.34 becomes 海拔 12.3m.
    // %.1f uses the default locale, so the decimal separator can differ by device.
    val hdop = if (linked) "HDOP ${fix!!.hdop ?: "-"}" else "RTK + CORS"
    val altitude = if (linked) "海拔 ${"%.1f".format(fix!!.altitude ?: 0.0)}m" else "去连接 ›"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(barColor)
            .clickable(onClick = onTap)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(7.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(dotColor),
        )
        Spacer(Modifier.size(6.dp))
        Text(
            text = status,
            color = dotColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
        // The four weight(1f) spacers split the free width evenly around the separators. The final
        // 0.3 weight leaves a smaller gap before the info mark.
        Spacer(Modifier.weight(1f))
        Text(
            text = "|",
            color = AppPalette.ink3,
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = hdop,
            color = AppPalette.onInk2,
            fontSize = 13.sp,
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = "|",
            color = AppPalette.ink3,
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = altitude,
            color = AppPalette.onInk2,
            fontSize = 13.sp,
        )
        Spacer(Modifier.weight(0.3f))
        Text(
            text = "ⓘ",
            color = AppPalette.inkFaint,
            fontSize = 13.sp,
        )
    }
}

/**
 * Uses the same icon, size and tint as the home slot in SectionHeader. The caller's modifier is
 * applied first, so it can place and offset the button.
 */
@Composable
fun HomeButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(44.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_house),
            contentDescription = "首页",
            modifier = Modifier.size(23.dp),
            tint = AppPalette.red,
        )
    }
}

/**
 * The title sits in an overlaid, centred Column that does not depend on the side slots, so the
 * slots do not push a long title aside. The leading slot keeps its 44dp box even when both onBack
 * and onHome are null.
 */
@Composable
fun SectionHeader(
    title: String,
    subtitle: String? = null,
    onBack: (() -> Unit)? = null,
    onHome: (() -> Unit)? = null,
    actionLabel: String?,
    onAction: (() -> Unit)? = null,
) {
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp)) {
        // Leading slot: back arrow takes precedence over the home button.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(44.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (onBack != null) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = { onBack() }),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "‹",
                        color = AppPalette.ink,
                        fontSize = 26.sp,
                    )
                }
            } else if (onHome != null) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = { onHome() }),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_house),
                        contentDescription = "首页",
                        modifier = Modifier.size(23.dp),
                        tint = AppPalette.red,
                    )
                }
            }
        }
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                color = AppPalette.ink,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = AppPalette.ink2,
                    fontSize = 11.sp,
                )
            }
        }
        // actionLabel has no default and must be passed, even as null. With onAction it is drawn
        // as a bordered red button; without it, as plain grey 18sp text that cannot be tapped.
        if (actionLabel != null) {
            if (onAction != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, AppPalette.red, RoundedCornerShape(8.dp))
                        .clickable(onClick = { onAction() })
                        .padding(horizontal = 11.dp, vertical = 5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = actionLabel,
                        color = AppPalette.red,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            } else {
                Text(
                    text = actionLabel,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp),
                    color = AppPalette.ink2,
                    fontSize = 18.sp,
                )
            }
        }
    }
}

/**
 * Null prints a placeholder. Otherwise the magnitude is printed with seven decimals and a
 * hemisphere letter, so -33.5 gives 33.5000000° S and 0.0 counts as north. Formatting uses the
 * default locale.
 */
fun formatLatitude(value: Double?): String {
    if (value == null) return "--° N"
    return "%.7f° %s".format(abs(value), if (value >= 0.0) "N" else "S")
}

/**
 * Longitude uses the same scheme: 151.2 gives 151.2000000° E and -0.25 gives 0.2500000° W.
 */
fun formatLongitude(value: Double?): String {
    if (value == null) return "--° E"
    return "%.7f° %s".format(abs(value), if (value >= 0.0) "E" else "W")
}

// Reports the highest-ranked fix among the given systems.
fun describeBestFix(systems: List<GnssSystem?>): String {
    val present = systems.filterNotNull()
    // Nulls are dropped first, so an all-null list takes the same path as an empty one. maxBy
    // picks the highest fixRank, and among equal ranks (DGPS and PPS) the one that comes first in
    // the list.
    val fixLabel = if (present.isEmpty()) "演示数据" else present.maxBy { it.fixRank() }.label
    // An empty or all-null list produces the demo text. Otherwise the label of the best system
    // follows the precision text; for example, [GPS, null, RTK_FLOAT] yields the RTK_FLOAT label.
    if (fixLabel == "演示数据") return "演示数据 · 未连接 RTK"
    return "理论精度 ±0.10° · $fixLabel"
}

// Higher is better; unknown systems rank lowest.
fun GnssSystem.fixRank(): Int = when (this) {
    // Through the else branch, any system not listed here ranks 0 and loses to every listed one,
    // GPS included.
    GnssSystem.RTK_FIXED -> 4
    GnssSystem.RTK_FLOAT -> 3
    GnssSystem.DGPS -> 2
    GnssSystem.PPS -> 2
    GnssSystem.GPS -> 1
    else -> 0
}

/**
 * viewModel() returns the instance held by the nearest ViewModelStoreOwner and creates it on first
 * use. Every composable here that calls it within one owner therefore shares one RtkViewModel and
 * one session flow.
 */
@Composable
fun obtainSessionViewModel(): RtkViewModel = viewModel()

// Signed difference a - b normalized to (-180, 180].
fun angleDiff(a: Double, b: Double): Double {
    // Kotlin's % keeps the sign of a - b, so d starts in (-360, 360) and at most one correction
    // below applies. Example: a = 10, b = 350 gives -340, which becomes 20; a = 350, b = 10 gives
    // 340, which becomes -20. An exact -180 becomes 180.
    var d = (a - b) % 360.0
    if (d > 180.0) d -= 360.0
    if (d <= -180.0) d += 360.0
    return d
}
