/*
 * Draws and drives the compass calibration overlay. An infinite transition feeds a 0..1 phase into
 * drawCompass, which traces a lemniscate from lemniscatePoint and moves a phone icon along it.
 * rememberLocationRequest registers a magnetometer listener whose accuracy callbacks set shared
 * Ref flags; each sensor event passes those flags to vibrateOnAlign, which turns the returned
 * Boolean state on or off. The file also holds an instructions dialog, a ripple-free click
 * modifier, DMS coordinate formatting and navigation to the privacy policy page.
 */
package com.telriza.app.camera

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.H5PageArgs
import com.telriza.app.ui2.NavigationActions
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Shared by the figure-eight stroke and the direction arrow, so the two always match in color.
 */
private val CAL_ORANGE = Color(0xFFFF4D1A)

/**
 * 指南针校准动画：沿 8 字轨迹描线（R 取画布宽 0.42，线宽 15dp 圆头），
 * 画一个方向箭头，并让手机图标按 [phase]（0..1）沿轨迹循环移动。
 */
private fun DrawScope.drawCompass(phase: Float) {
    val cx = size.width / 2f
    val cy = size.height / 2f
    // The curve reaches ±r on x and about ±0.354·r on y. On the 320×190dp canvas, r is 134.4dp, so
    // the figure spans about 269dp wide and 95dp tall and fits with room for the stroke.
    val r = size.width * 0.42f
    val strokeWidth = 15.dp.toPx()
    val path = Path()
    // The loop runs 0..segments inclusive, so the last sample at t = 2π lands on the first point
    // and the path closes without calling close().
    val segments = 160
    for (i in 0..segments) {
        val point = lemniscatePoint((i.toFloat() / segments) * (Math.PI * 2).toFloat(), r)
        val x = point.x + cx
        val y = point.y + cy
        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    drawPath(
        path = path,
        color = CAL_ORANGE,
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
    )

    // 轨迹右侧的方向箭头
    val arrowSize = 20.dp.toPx()
    // The arrow anchor sits at (0.3r, 0.16r) from the center. Its tip is arrowSize ahead of the
    // anchor and its base is 0.6·arrowSize behind it, 1.4·arrowSize wide, and the whole shape is
    // tilted 28° around the anchor.
    val ax = 0.3f * r + cx
    val ay = 0.16f * r + cy
    rotate(degrees = 28f, pivot = Offset(ax, ay)) {
        val arrow = Path()
        arrow.moveTo(ax + arrowSize, ay)
        val backX = ax - 0.6f * arrowSize
        val halfWidth = arrowSize * 0.7f
        arrow.lineTo(backX, ay - halfWidth)
        arrow.lineTo(backX, ay + halfWidth)
        arrow.close()
        drawPath(path = arrow, color = CAL_ORANGE)
    }

    // 手机图标：位于轨迹当前点，朝向为轨迹切线方向
    val angle = phase * 2f * Math.PI.toFloat()
    // The tangent is estimated by finite difference, using a second sample 0.05 rad further along
    // the curve. atan2 of that step gives the icon's heading in screen degrees, where 0° points to
    // +x.
    val p1 = lemniscatePoint(angle, r)
    val p2 = lemniscatePoint(angle + 0.05f, r)
    val heading = Math.toDegrees(Math.atan2((p2.y - p1.y).toDouble(), (p2.x - p1.x).toDouble())).toFloat()
    val center = Offset(p1.x + cx, p1.y + cy)
    // Every icon dimension is a multiple of this unit, so the hand, phone and screen scale
    // together.
    val unit = 1.7.dp.toPx()
    // The icon is drawn with its long axis pointing up (−y, i.e. −90°). Rotating by heading + 90
    // turns that axis onto the tangent direction.
    rotate(degrees = heading + 90f, pivot = center) {
        val handRadius = 12 * unit
        val bodyHeight = 30 * unit
        drawRoundRect(
            color = Color(0xFFE9E9E9),
            topLeft = Offset(center.x - handRadius, center.y - 2 * unit),
            size = Size(24 * unit, bodyHeight),
            cornerRadius = CornerRadius(handRadius, handRadius),
        )
        val phoneRadius = 4.5f * unit
        drawRoundRect(
            color = Color(0xFFFAFAFA),
            topLeft = Offset(center.x - 10 * unit, center.y - 32 * unit),
            size = Size(20 * unit, 38 * unit),
            cornerRadius = CornerRadius(phoneRadius, phoneRadius),
        )
        val screenRadius = 2.5f * unit
        drawRoundRect(
            color = Color(0xFF2A2A2A),
            topLeft = Offset(center.x - 7 * unit, center.y - 29 * unit),
            size = Size(14 * unit, bodyHeight),
            cornerRadius = CornerRadius(screenRadius, screenRadius),
        )
    }
}

/**
 * 返回是否处于校准状态：监听磁力计精度，精度不可靠/偏低时进入校准状态，
 * 恢复后由 [vibrateOnAlign] 退出并振动提示。
 */
@Composable
fun rememberLocationRequest(): MutableState<Boolean> {
    val context = LocalContext.current
    val granted = remember { mutableStateOf(false) }
    // The listener is registered once per composition entry and unregistered in onDispose, so no
    // sensor callbacks outlive the composable.
    DisposableEffect(Unit) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        val startTime = SystemClock.elapsedRealtime()
        // These mutable holders are shared by the listener callbacks and vibrateOnAlign, and they
        // persist across events. stableSince starts at 0, which vibrateOnAlign reads as "no stable
        // period started yet".
        val unreliable = Ref.BooleanRef()
        val lowAccuracy = Ref.BooleanRef()
        val stableSince = Ref.LongRef()
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                // The event itself is unused. Each sensor tick simply re-evaluates the flags set
                // by onAccuracyChanged against the clock, at SENSOR_DELAY_UI rate.
                vibrateOnAlign(unreliable, lowAccuracy, stableSince, startTime, granted, context)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                // Each accuracy report overwrites both flags, so a later MEDIUM or HIGH report
                // clears them both.
                unreliable.element = accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE
                lowAccuracy.element = accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW
            }
        }
        // When the device has no magnetometer, nothing is registered and the returned state stays
        // false for good.
        if (magnetometer != null) {
            sensorManager?.registerListener(listener, magnetometer, SensorManager.SENSOR_DELAY_UI)
        }
        onDispose { sensorManager?.unregisterListener(listener) }
    }
    return granted
}

/**
 * 无水波纹的点击修饰，交互源只创建一次。
 */
@Composable
fun Modifier.withClickable(onClick: () -> Unit): Modifier {
    val source = remember { MutableInteractionSource() }
    return this.then(
        Modifier.clickable(
            interactionSource = source,
            indication = null,
            onClick = onClick,
        ),
    )
}

/**
 * 指南针校准全屏提示：8 字摇晃动画，底部显示最近一次缓存位置的经纬度，点「我知道了」关闭。
 */
@SuppressLint("MissingPermission")
@Composable
fun CompassCalibrationOverlay(onClose: () -> Unit) {
    val context = LocalContext.current
    // Both values start as null and stay null when no cached location exists. In that case the
    // coordinate row below is not shown at all.
    var lat by remember { mutableStateOf<Double?>(null) }
    var lon by remember { mutableStateOf<Double?>(null) }
    // 启动时读一次系统缓存的最近位置：GPS → 网络 → 被动
    LaunchedEffect(Unit) {
        // runCatching absorbs any failure from the lookup, for example a SecurityException when
        // location permission is missing. The overlay then just shows no coordinates.
        runCatching {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            val location = manager?.let { lm ->
                lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    ?: lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            }
            if (location != null) {
                lat = location.latitude
                lon = location.longitude
            }
        }
    }
    // One full pass of the figure eight takes 3200ms at constant speed, then restarts from phase
    // 0.
    val phase = rememberInfiniteTransition(label = "cal").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 3200, easing = LinearEasing)),
        label = "phase",
    )
    // The full-screen box consumes taps through an empty click handler. Only the "我知道了" button
    // calls onClose.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xF20A0A0A))
            // 吞掉点击，避免穿透到下层
            .withClickable { },
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The weights 0.9 above and 1 below place the animation block slightly above the
            // vertical center, whatever the screen height.
            Spacer(Modifier.weight(0.9f))
            Text(
                "附近可能有磁场干扰",
                color = Color(0xFFE6E6E6),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(10.dp))
            Text("请按如下动作校准指南针", color = Color(0xFFBDBDBD), fontSize = 15.sp)
            Spacer(Modifier.height(36.dp))
            Box(Modifier.size(320.dp, 190.dp)) {
                Canvas(Modifier.fillMaxSize()) { drawCompass(phase.value) }
            }
            Spacer(Modifier.height(36.dp))
            Text(
                "摇晃手机即可进入校准模式哦",
                color = Color(0xFFBDBDBD),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.weight(1f))
            // The hemisphere label comes from the sign, because formatDms drops it. For example,
            // −33.9 shows "南纬" with 33°54'0".
            if (lat != null && lon != null) {
                Row(horizontalArrangement = Arrangement.spacedBy(56.dp)) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            if (lat!! >= 0.0) "北纬" else "南纬",
                            color = Color(0xFF9A9A9A),
                            fontSize = 14.sp,
                        )
                        Spacer(Modifier.height(6.dp))
                        Text(formatDms(lat!!), color = Color(0xFFE6E6E6), fontSize = 19.sp)
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            if (lon!! >= 0.0) "东经" else "西经",
                            color = Color(0xFF9A9A9A),
                            fontSize = 14.sp,
                        )
                        Spacer(Modifier.height(6.dp))
                        Text(formatDms(lon!!), color = Color(0xFFE6E6E6), fontSize = 19.sp)
                    }
                }
                Spacer(Modifier.height(20.dp))
            }
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Color(0x33FFFFFF))
                    .withClickable { onClose() }
                    .padding(horizontal = 26.dp, vertical = 10.dp),
            ) {
                Text("我知道了", color = Color.White, fontSize = 14.sp)
            }
            Spacer(Modifier.height(28.dp))
        }
    }
}

/** 相机罗盘使用说明弹窗：优先使用配置的说明文本（按行拆分），为空时用内置说明。 */
@Composable
fun InstructionsDialog(onDismiss: () -> Unit) {
    // A blank or whitespace-only help text falls through to the built-in five lines.
    val text = CameraHelpLoader.dialHelp.trim()
    val instructions = if (text.isNotEmpty()) {
        // Every line is trimmed, and empty lines are dropped, so blank separators in the
        // configured text add no empty rows.
        text.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
    } else {
        listOf(
            "1. 手机水平放平（参考左下气泡水准），让罗盘稳定。",
            "2. 顶部显示当前坐向 / 度数（磁北），可手动旋转外盘对位。",
            "3. 底部「截图保存」：存手机相册，或把坐向 / 方位连同截图存入项目。",
            "4. 「居中 / 全屏 / 更换」可调整盘面显示。",
            "5. 附近有金属/磁场时读数会飘，菜单点「校准指南针」按 8 字摇晃校准。",
        )
    }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(Color(0xFF1F1F1F))
                .padding(20.dp),
        ) {
            instructions.forEach { line ->
                Text(line, color = Color(0xFFE6E6E6), fontSize = 14.sp)
                Spacer(Modifier.height(8.dp))
            }
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .withClickable { onDismiss() }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
            ) {
                Text("关闭", color = Color.White, fontSize = 14.sp)
            }
        }
    }
}

/**
 * 任一标志为真时重置稳定计时，距 [vibrationInterval] 超过 600ms 则进入校准状态；
 * 两个标志都为假且持续超过 2 秒时退出校准状态，并短振两下提示。
 */
fun vibrateOnAlign(
    pointOnline: Ref.BooleanRef,
    lineOnline: Ref.BooleanRef,
    lastVibrationTime: Ref.LongRef,
    vibrationInterval: Long,
    isOnAlign: MutableState<Boolean>,
    context: Context,
) {
    // Timing uses elapsedRealtime, so the 600ms and 2000ms windows are unaffected by wall-clock
    // changes.
    val now = SystemClock.elapsedRealtime()
    // While either flag is set, the stable timer resets to 0. Calibration turns on only after the
    // start time is more than 600ms in the past. Example: start 0, unreliable at 1000 → 1000 − 0 >
    // 600 → true.
    if (pointOnline.element || lineOnline.element) {
        lastVibrationTime.element = 0L
        if (now - vibrationInterval > 600) {
            isOnAlign.value = true
        }
        return
    }
    // The first event with both flags clear starts the stable period. Later clear events keep that
    // start time until a flag is set again.
    if (lastVibrationTime.element == 0L) lastVibrationTime.element = now
    // Exiting needs over 2000ms of continuous stability. Example: stable from 5000, event at 7001
    // → 2001 > 2000 → the state turns false and the phone vibrates. When the state was never on,
    // nothing happens.
    if (isOnAlign.value && now - lastVibrationTime.element > 2000) {
        isOnAlign.value = false
        runCatching {
            // API 31 and above get the default vibrator through VibratorManager, and older
            // versions use the plain vibrator service. The whole block is inside runCatching, so a
            // failed cast or vibrate call is silently ignored.
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val manager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
                    as VibratorManager
                manager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            if (vibrator.hasVibrator()) {
                val pattern = longArrayOf(0, 45, 90, 45) // 立即开始：振 45ms，停 90ms，再振 45ms
                vibrator.vibrate(
                    VibrationEffect
                        .createWaveform(pattern, -1),
                )
            }
        }
    }
}

/** 十进制度数转「度°分'秒"」，取绝对值，秒四舍五入。 */
fun formatDms(value: Double): String {
    // Only the magnitude is converted. It is rounded to whole seconds first, so that 59.5" or more
    // carries into the minute (and 60' into the degree) instead of printing 60".
    val seconds = (Math.abs(value) * 3600).roundToInt()
    // Example: 31.5125 → 113445" → 31°30'45"; 39.9 → 143640" → 39°54'0".
    return "${seconds / 3600}°${seconds / 60 % 60}'${seconds % 60}\""
}

/**
 * 8 字轨迹（伯努利双纽线）参数方程：
 * x = R·cos t / (1+sin²t)，y = R·sin t·cos t / (1+sin²t)。
 */
fun lemniscatePoint(t: Float, radius: Float): Offset {
    val angle = t.toDouble()
    // The denominator is 1 + sin²t, which stays between 1 and 2, so the division never blows up.
    val denom = Math.sin(angle).toFloat() * Math.sin(angle).toFloat() + 1f
    return Offset(
        Math.cos(angle).toFloat() * radius / denom,
        radius * Math.cos(angle).toFloat() * Math.sin(angle).toFloat() / denom,
    )
}

/** 打开隐私政策 H5 页；未配置地址时用默认地址。 */
fun openPrivacyPolicy(nav: NavigationActions) {
    val configured = CameraHelpLoader.privacyUrl
    val url = if (configured.isBlank()) "https://app.example/legal/privacy" else configured
    H5PageArgs.setUrl(url)
    H5PageArgs.setTitle("隐私政策")
    // The URL and title are set and committed before navigate is called.
    H5PageArgs.commit()
    nav.push(AppPage.H5_PAGE)
}
