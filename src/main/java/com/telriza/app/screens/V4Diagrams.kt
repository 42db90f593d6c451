/*
 * Draws three Compose card diagrams on a Canvas: two draggable status points joined by a line, a
 * marker dragged around a fixed centre to report an azimuth, and a house plan whose axes and end
 * points can be tapped. All three share one coordinate space. Positions are kept in diagram units,
 * the card width divided by 280 gives the pixel scale, and pointX/pointY (or houseX/houseY) add a
 * 30-unit margin before scaling. Drag and tap handlers convert positions the same way as the
 * Canvas, so hit tests compare touches with the pixels actually drawn. A status string picks each
 * point's look, and any unknown string draws nothing.
 */
package com.telriza.app.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Card with two draggable status points; tapping a point reports it through [onClick].
 */
@Composable
fun PairDiagram(
    job: String,
    label: String,
    diameterMeters: Float,
    modifier: Modifier = Modifier,
    onClick: ((String) -> Unit)? = null,
) {
    // Both points are kept in diagram units, not pixels, so they stay in place relative to the
    // card when its width changes; the drag handler reads these states each time instead of
    // capturing a copy.
    var refAz by remember { mutableStateOf(Offset(110f, 35.2f)) }
    var refDist by remember { mutableStateOf(Offset(45.7f, -18.8f)) }
    // Holds "marker", "center" or null; it is set when a drag starts and cleared when it ends or
    // is cancelled, so a drag that begins away from both points moves nothing.
    var linkStatus by remember { mutableStateOf<String?>(null) }
    // Used as the hit radius in raw pixels and not multiplied by scale, so the touch area is the
    // same pixel size whatever the card width.
    val zoomScale = 60f

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(300.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(V4Colors.cardBackground)
            .border(1.dp, V4Colors.cardBorder, RoundedCornerShape(14.dp))
            .pointerInput(Unit) {
                // Keyed on Unit, so the detector is never restarted; it still sees moved points
                // because refAz and refDist are read through their state objects.
                detectDragGestures(
                    onDragStart = { start ->
                        val scale = size.width / 280f
                        val centerPx = Offset(pointX(0f, scale, refAz.x), pointY(0f, scale, refAz.y))
                        val markerPx = Offset(pointX(0f, scale, refDist.x), pointY(0f, scale, refDist.y))
                        linkStatus = when {
                            (start - markerPx).getDistance() < zoomScale -> "marker"
                            (start - centerPx).getDistance() < zoomScale -> "center"
                            else -> null
                        }
                    },
                    onDragEnd = { linkStatus = null },
                    onDragCancel = { linkStatus = null },
                ) { change, dragAmount ->
                    val scale = size.width / 280f
                    // The pixel delta is divided by scale to turn it into diagram units; for
                    // example a 20 px drag at scale 2 moves the point by 10 units.
                    when (linkStatus) {
                        "center" -> refAz += dragAmount / scale
                        "marker" -> refDist += dragAmount / scale
                    }
                    // Every drag event is consumed, including ones that started away from both
                    // points.
                    change.consume()
                }
            }
            .then(
                if (onClick != null) Modifier.pointerInput(job, label) {
                    // The marker is tested before the centre, so a tap where both overlap reports
                    // "marker". A point whose label or job is "none" cannot be tapped. Keying on
                    // job and label restarts the detector so these checks use the current values.
                    detectTapGestures(onTap = { tap ->
                        val scale = size.width / 280f
                        val centerPx = Offset(pointX(0f, scale, refAz.x), pointY(0f, scale, refAz.y))
                        val markerPx = Offset(pointX(0f, scale, refDist.x), pointY(0f, scale, refDist.y))
                        if (label != "none" && (tap - markerPx).getDistance() < zoomScale) {
                            onClick("marker")
                        } else if (job != "none" && (tap - centerPx).getDistance() < zoomScale) {
                            onClick("center")
                        }
                    })
                } else Modifier,
            ),
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Example: a 560 px wide card gives scale 2, so refAz (110, 35.2) is drawn at (280,
            // 130.4).
            val scale = size.width / 280f
            val centerPx = Offset(pointX(0f, scale, refAz.x), pointY(0f, scale, refAz.y))
            val markerPx = Offset(pointX(0f, scale, refDist.x), pointY(0f, scale, refDist.y))
            // The line is drawn first so that both status points are painted over its ends.
            drawLine(V4Colors.muted, start = centerPx, end = markerPx, strokeWidth = scale * 1.2f)
            // diameterMeters is passed in the flashAlpha slot, so it changes the drawing only when
            // the status is "flash".
            drawStatusPoint(V4Colors.ink, scale, diameterMeters, centerPx, job)
            drawStatusPoint(V4Colors.highlight, scale, diameterMeters, markerPx, label)
        }
    }
}

/**
 * Card with a marker that can be dragged around a center point to pick an azimuth.
 */
@Composable
fun AzimuthDiagram(
    faceAz: Double?,
    heading: Double?,
    status: String,
    onAzChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Turns the face azimuth around by 180 degrees. The second modulo keeps the result in 0 until
    // 360 even for negative input: face 200 gives 20, face -30 gives 150.
    val sitAz = if (faceAz != null) ((faceAz + 180.0) % 360.0 + 360.0) % 360.0 else null
    // A saved centre is used if there is one; otherwise the default is (110, 35.2). The drag
    // handler below never moves the centre.
    var center by remember {
        val saved = V4DiagramPositions.savedCenter()
        mutableStateOf(if (saved != null) Offset(saved.first, saved.second) else Offset(110f, 35.2f))
    }
    var marker by remember {
        val saved = V4DiagramPositions.savedMarker()
        if (saved != null) {
            mutableStateOf(Offset(saved.first, saved.second))
        } else {
            // Place the marker on a circle around the center, at the heading relative to the sitting direction
            val angle = Math.toRadians(
                if (sitAz != null) {
                    // Heading relative to the sitting direction, kept in 0 until 360. Example:
                    // heading 45 with sitAz 270 gives -225, which becomes 135 degrees. A missing
                    // heading puts the marker straight up.
                    if (heading != null) ((heading - sitAz) % 360.0 + 360.0) % 360.0 else 0.0
                } else {
                    // With no face azimuth the marker starts at 310 degrees, which works out to
                    // about (45.7, -18.8), the same default as the marker in PairDiagram.
                    310.0
                },
            )
            val radius = 84.0
            // Clockwise from up, with y growing downward. At 135 degrees and radius 84 the marker
            // lands at about (169.4, 94.6).
            mutableStateOf(Offset((sin(angle) * radius + 110f).toFloat(), (35.2f - cos(angle) * radius).toFloat()))
        }
    }
    // Holds "marker" while a drag that started on the marker is running and null otherwise; only
    // the marker can be dragged here.
    var dragging by remember { mutableStateOf<String?>(null) }
    // The drag detector below starts once, so it reads the latest face azimuth and callback here.
    val currentSitAz by rememberUpdatedState(sitAz)
    val currentOnAzChange by rememberUpdatedState(onAzChange)
    // A pixel radius that is not scaled, like zoomScale in PairDiagram.
    val hitRadius = 60f

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(300.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(V4Colors.cardBackground)
            .border(1.dp, V4Colors.cardBorder, RoundedCornerShape(14.dp))
            .pointerInput(Unit) {
                // This detector is never restarted. It reads marker and center through state, and
                // the face azimuth and callback through the updated-state holders above.
                detectDragGestures(
                    onDragStart = { start ->
                        val scale = size.width / 280f
                        val markerPx = Offset(pointX(0f, scale, marker.x), pointY(0f, scale, marker.y))
                        dragging = if ((start - markerPx).getDistance() < hitRadius) "marker" else null
                    },
                    onDragEnd = { dragging = null },
                    onDragCancel = { dragging = null },
                ) { change, dragAmount ->
                    if (dragging == "marker") {
                        // Consumed only while the marker is dragged, so drags that start elsewhere
                        // stay available to other handlers.
                        change.consume()
                        // The marker moves freely with the finger and is not held to the circle;
                        // only its angle around the centre is reported.
                        marker += dragAmount / (size.width / 280f)
                        // Angle of the marker around the center, clockwise from up
                        val relative = Math.toDegrees(
                            atan2((marker.x - center.x).toDouble(), (center.y - marker.y).toDouble()),
                        )
                        // Adds the relative angle to the sitting direction and wraps the sum into
                        // 0 until 360. Example: sitAz 270 plus 90 gives 0. With no face azimuth
                        // the relative angle is reported as it is.
                        currentOnAzChange((((currentSitAz ?: 0.0) + relative) % 360.0 + 360.0) % 360.0)
                    }
                }
            },
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val scale = size.width / 280f
            val centerPx = Offset(pointX(0f, scale, center.x), pointY(0f, scale, center.y))
            val markerPx = Offset(pointX(0f, scale, marker.x), pointY(0f, scale, marker.y))
            drawLine(V4Colors.muted, start = centerPx, end = markerPx, strokeWidth = scale * 1.2f)
            // Only the marker gets a status point; the centre is just the end of the line. A
            // flashAlpha of 1 makes a "flash" marker fully opaque.
            drawStatusPoint(V4Colors.highlight, scale, 1f, markerPx, status)
        }
    }
}

/**
 * Draws a status marker centred on [center]; [flashAlpha] only affects the "flash" status.
 */
fun DrawScope.drawStatusPoint(color: Color, scale: Float, flashAlpha: Float, center: Offset, status: String) {
    // Radii and stroke widths are multiples of scale, so markers grow with the card. Each case
    // paints its filled core first and its outer rings after it.
    when (status) {
        "active" -> {
            // A filled dot of radius 8 with a half-transparent ring of radius 13.
            drawCircle(color, radius = scale * 8f, center = center)
            drawCircle(
                color.copy(alpha = 0.5f),
                radius = scale * 13f,
                center = center,
                style = Stroke(width = scale * 1.6f),
            )
        }
        "done" -> {
            // Three layers whose alpha falls from the filled core outward: full, 0.5, then 0.25.
            drawCircle(color, radius = scale * 7f, center = center)
            drawCircle(
                color.copy(alpha = 0.5f),
                radius = scale * 11f,
                center = center,
                style = Stroke(width = scale * 1.5f),
            )
            drawCircle(
                color.copy(alpha = 0.25f),
                radius = scale * 15f,
                center = center,
                style = Stroke(width = scale * 1f),
            )
        }
        "wait" -> {
            // The stroke width equals the 2-unit gap, so the dashed ring is 3 units on and 2 units
            // off with a line as thick as the gap.
            val dash = scale * 2f
            drawCircle(
                color,
                radius = scale * 9f,
                center = center,
                style = Stroke(width = dash, pathEffect = PathEffect.dashPathEffect(floatArrayOf(scale * 3f, dash), 0f)),
            )
            drawCircle(
                color.copy(alpha = 0.4f),
                radius = scale * 16f,
                center = center,
                style = Stroke(width = scale * 0.8f),
            )
        }
        "flash" -> {
            // Alphas scale with flashAlpha; for example 0.8 gives 0.8, 0.4 and 0.24 from the inner
            // ring outward. Changing flashAlpha from one frame to the next makes the marker pulse.
            drawCircle(
                color.copy(alpha = flashAlpha),
                radius = scale * 9f,
                center = center,
                style = Stroke(
                    width = scale * 2.4f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(scale * 3f, 2f * scale), 0f),
                ),
            )
            drawCircle(
                color.copy(alpha = flashAlpha * 0.5f),
                radius = scale * 17f,
                center = center,
                style = Stroke(width = scale * 1.2f),
            )
            drawCircle(
                color.copy(alpha = flashAlpha * 0.3f),
                radius = scale * 25f,
                center = center,
                style = Stroke(width = scale * 0.8f),
            )
        }
        else -> Unit
    }
}

/**
 * House outline with face/sit/left/right labels; tapping a point or an axis band reports it.
 */
@Composable
fun HouseDiagram(
    activeAxis: String?,
    showAxisPicker: Boolean = false,
    doneAxes: List<String> = emptyList(),
    sitPoint: String = "none",
    facePoint: String = "none",
    leftPoint: String = "none",
    rightPoint: String = "none",
    flashAlpha: Float = 1f,
    interactive: Boolean = true,
    cardHeight: Dp = 300.dp,
    modifier: Modifier = Modifier,
    onAxisTap: ((String) -> Unit)? = null,
    onTapPoint: ((String) -> Unit)? = null,
) {
    // Each axis colour follows one priority: done comes first, then active, then muted.
    val sitFaceActive = activeAxis == "sit-face"
    val leftRightActive = activeAxis == "left-right"
    val sitFaceDone = doneAxes.contains("sit-face")
    val leftRightDone = doneAxes.contains("left-right")
    val doneColor = Color(0xFFD0C9BC)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(cardHeight)
            .clip(RoundedCornerShape(14.dp))
            .background(V4Colors.cardBackground)
            .border(1.dp, V4Colors.cardBorder, RoundedCornerShape(14.dp))
            .then(
                if (onTapPoint != null && activeAxis != null) {
                    // The keys restart the detector whenever the active axis or any point state
                    // changes, so the tap lambda never checks stale states.
                    Modifier.pointerInput(activeAxis, sitPoint, facePoint, leftPoint, rightPoint) {
                        // Unlike the cards above, the hit radius scales with the card: 30 units,
                        // which is 60 px at scale 2.
                        detectTapGestures(onTap = { tap ->
                            val scale = size.width / 280f
                            val hitRadius = 30f * scale
                            val targets = listOf(
                                Triple("face", facePoint, Offset(110f, 57.2f)),
                                Triple("sit", sitPoint, Offset(110f, 171.6f)),
                                Triple("left", leftPoint, Offset(44f, 114.4f)),
                                Triple("right", rightPoint, Offset(176f, 114.4f)),
                            )
                            val hit = targets.firstOrNull { (_, state, point) ->
                                state != "none" &&
                                    (tap - Offset(pointX(0f, scale, point.x), pointY(0f, scale, point.y)))
                                        .getDistance() < hitRadius
                            }
                            if (hit != null) onTapPoint(hit.first)
                        })
                    }
                } else {
                    Modifier
                },
            ),
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val scale = size.width / 280f
            // Draws the house at the canvas origin with no vertical shift, so it uses the same
            // coordinates as the axis lines and targets below.
            drawHouse(0f, 0f, scale, 0f)
            // The axis lines are drawn thicker while the axis picker is shown.
            val axisWidth = if (showAxisPicker) scale * 2f else scale * 1.2f
            val sitFaceColor = if (sitFaceDone) doneColor else if (sitFaceActive) V4Colors.highlight else V4Colors.muted
            val leftRightColor =
                if (leftRightDone) doneColor else if (leftRightActive) V4Colors.highlight else V4Colors.muted
            // The vertical axis runs from the middle of the house's top edge (y 57.2) to the
            // middle of its bottom edge (y 171.6).
            drawLine(
                sitFaceColor,
                start = Offset(pointX(0f, scale, 110f), pointY(0f, scale, 57.2f)),
                end = Offset(pointX(0f, scale, 110f), pointY(0f, scale, 171.6f)),
                strokeWidth = axisWidth,
            )
            // The horizontal axis joins the left and right walls (x 44 and 176) at y 114.4, which
            // is half the house height.
            drawLine(
                leftRightColor,
                start = Offset(pointX(0f, scale, 44f), pointY(0f, scale, 114.4f)),
                end = Offset(pointX(0f, scale, 176f), pointY(0f, scale, 114.4f)),
                strokeWidth = axisWidth,
            )
            // Only the active axis's two points are drawn; with no active axis, no status point
            // appears.
            when (activeAxis) {
                "sit-face" -> {
                    drawStatusPointAt(V4Colors.highlight, scale, flashAlpha, 0f, 0f, 110f, 57.2f, facePoint)
                    drawStatusPointAt(V4Colors.highlight, scale, flashAlpha, 0f, 0f, 110f, 171.6f, sitPoint)
                }
                "left-right" -> {
                    drawStatusPointAt(V4Colors.highlight, scale, flashAlpha, 0f, 0f, 44f, 114.4f, leftPoint)
                    drawStatusPointAt(V4Colors.highlight, scale, flashAlpha, 0f, 0f, 176f, 114.4f, rightPoint)
                }
            }
        }

        // The four labels sit at the card's top, bottom, start and end and take the same colours
        // as their axes.
        Text(
            text = "\u5411",
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 8.dp),
            color = if (sitFaceDone) doneColor else if (sitFaceActive) V4Colors.highlight else V4Colors.muted,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "\u5750",
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 6.dp),
            color = if (sitFaceDone) doneColor else if (sitFaceActive) V4Colors.highlight else V4Colors.muted,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "\u5de6",
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 8.dp),
            color = if (leftRightDone) doneColor else if (leftRightActive) V4Colors.highlight else V4Colors.muted,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "\u53f3",
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp),
            color = if (leftRightDone) doneColor else if (leftRightActive) V4Colors.highlight else V4Colors.muted,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )

        // Tap bands for choosing an axis while none is active
        if (showAxisPicker && activeAxis == null && onAxisTap != null) {
            // A full-width band 26% of the card tall, centred on the horizontal axis.
            Box(
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .fillMaxHeight(0.26f)
                    .clickable { onAxisTap("left-right") },
            )
            // This band is placed later, so where the two bands cross it is on top and takes the
            // click as "sit-face".
            Box(
                Modifier
                    .align(Alignment.Center)
                    .fillMaxHeight()
                    .fillMaxWidth(0.26f)
                    .clickable { onAxisTap("sit-face") },
            )
        }
    }
}

/**
 * Draws a status marker at diagram coordinates ([x], [y]); [flashAlpha] only affects the "flash" status.
 */
fun DrawScope.drawStatusPointAt(
    color: Color,
    scale: Float,
    flashAlpha: Float,
    originX: Float,
    originY: Float,
    x: Float,
    y: Float,
    status: String,
) {
    // Maps the diagram point to pixels and then draws the same rings as drawStatusPoint, so
    // markers placed by either function match in size and alpha.
    val center = Offset(pointX(originX, scale, x), pointY(originY, scale, y))
    when (status) {
        "active" -> {
            drawCircle(color, radius = scale * 8f, center = center)
            drawCircle(
                color.copy(alpha = 0.5f),
                radius = 13f * scale,
                center = center,
                style = Stroke(width = 1.6f * scale),
            )
        }
        "done" -> {
            drawCircle(color, radius = scale * 7f, center = center)
            drawCircle(
                color.copy(alpha = 0.5f),
                radius = scale * 11f,
                center = center,
                style = Stroke(width = scale * 1.5f),
            )
            drawCircle(
                color.copy(alpha = 0.25f),
                radius = 15f * scale,
                center = center,
                style = Stroke(width = 1f * scale),
            )
        }
        "wait" -> {
            val dash = scale * 2f
            drawCircle(
                color,
                radius = scale * 9f,
                center = center,
                style = Stroke(width = dash, pathEffect = PathEffect.dashPathEffect(floatArrayOf(scale * 3f, dash), 0f)),
            )
            drawCircle(
                color.copy(alpha = 0.4f),
                radius = 16f * scale,
                center = center,
                style = Stroke(width = scale * 0.8f),
            )
        }
        "flash" -> {
            // With flashAlpha 0 every ring is fully transparent, so the point disappears for that
            // frame.
            drawCircle(
                color.copy(alpha = flashAlpha),
                radius = scale * 9f,
                center = center,
                style = Stroke(
                    width = scale * 2.4f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(scale * 3f, 2f * scale), 0f),
                ),
            )
            drawCircle(
                color.copy(alpha = flashAlpha * 0.5f),
                radius = scale * 17f,
                center = center,
                style = Stroke(width = scale * 1.2f),
            )
            drawCircle(
                color.copy(alpha = flashAlpha * 0.3f),
                radius = 25f * scale,
                center = center,
                style = Stroke(width = scale * 0.8f),
            )
        }
        else -> Unit
    }
}

/** Maps a diagram x coordinate (with a 30-unit margin) to canvas pixels. */
fun pointX(originX: Float, scale: Float, x: Float): Float = (x + 30f) * scale + originX

/** Maps a diagram y coordinate (with a 30-unit margin) to canvas pixels. */
fun pointY(originY: Float, scale: Float, y: Float): Float = (y + 30f) * scale + originY

/**
 * Draws the house outline, its corner dots, the small box and lines above it and the dashed inner area.
 */
fun DrawScope.drawHouse(originX: Float, originY: Float, scale: Float, offsetY: Float) {
    // Stroke widths are multiplied by scale, so the outline keeps its proportions at any card
    // width.
    val outline = V4Colors.ink
    val outlineWidth = scale * 1.7f
    // The outer wall spans x 44 to 176 and y 57.2 to 171.6, the same ends as the axis lines and
    // tap targets in HouseDiagram.
    drawRoundRect(
        color = outline,
        topLeft = Offset(houseX(originX, scale, 44f), houseY(originY, offsetY, scale, 57.2f)),
        size = Size(132f * scale, 114.4f * scale),
        cornerRadius = CornerRadius(3f * scale, 3f * scale),
        style = Stroke(width = outlineWidth),
    )
    // Marks the four corners of the outer wall.
    val corners = listOf(44f to 57.2f, 176f to 57.2f, 44f to 171.6f, 176f to 171.6f)
    for ((x, y) in corners) {
        drawCircle(
            V4Colors.ink,
            radius = 2.2f * scale,
            center = Offset(houseX(originX, scale, x), houseY(originY, offsetY, scale, y)),
        )
    }
    // A box 48.4 wide resting on the top wall, from y 35.2 down to 57.2.
    drawRoundRect(
        color = V4Colors.ink,
        topLeft = Offset(houseX(originX, scale, 85.8f), houseY(originY, offsetY, scale, 35.2f)),
        size = Size(48.4f * scale, 22f * scale),
        cornerRadius = CornerRadius(2f * scale, 2f * scale),
        style = Stroke(width = outlineWidth),
    )
    val lineWidth = scale * 1.1f
    // Two lines inside the box, each inset by 1 unit from its sides; the upper one is drawn
    // darker.
    drawLine(
        V4Colors.ink.copy(alpha = 0.75f),
        start = Offset(houseX(originX, scale, 86.8f), houseY(originY, offsetY, scale, 42.9f)),
        end = Offset(houseX(originX, scale, 133.2f), houseY(originY, offsetY, scale, 42.9f)),
        strokeWidth = lineWidth,
    )
    drawLine(
        V4Colors.ink.copy(alpha = 0.55f),
        start = Offset(houseX(originX, scale, 86.8f), houseY(originY, offsetY, scale, 50.2f)),
        end = Offset(houseX(originX, scale, 133.2f), houseY(originY, offsetY, scale, 50.2f)),
        strokeWidth = lineWidth,
    )
    // The dashed inner area spans about x 67.8 to 152.3 and y 82.4 to 151, centred near x 110 like
    // the house.
    drawRoundRect(
        color = V4Colors.accent.copy(alpha = 0.6f),
        topLeft = Offset(houseX(originX, scale, 67.8f), houseY(originY, offsetY, scale, 82.4f)),
        size = Size(84.5f * scale, 68.6f * scale),
        cornerRadius = CornerRadius(2f * scale, 2f * scale),
        style = Stroke(
            width = scale * 0.9f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f * scale, 3f * scale), 0f),
        ),
    )
}

/** Maps a house x coordinate (with a 30-unit margin) to canvas pixels. */
fun houseX(originX: Float, scale: Float, x: Float): Float = (x + 30f) * scale + originX

/** Maps a house y coordinate (with a 30-unit margin plus [offsetY]) to canvas pixels. */
fun houseY(originY: Float, offsetY: Float, scale: Float, y: Float): Float = (y + 30f + offsetY) * scale + originY
