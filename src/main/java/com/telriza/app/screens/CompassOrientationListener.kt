/*
 * Turns each compass reading into a heading from 0 to 360 and writes the facing and the opposite
 * direction, with names from the string arrays, into three text views. The FloatRef and BooleanRef
 * holders are shared with the creator, so the base orientation, the last relative result and the
 * hint flag live across calls. An absolute reading sets the base; relative readings are measured
 * against it, and resetTempOrientation makes the last result the new base. The magnetic hint is
 * shown at most once while hintShown stays true.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import com.telriza.app.compass.CompassSectorMapper
import com.telriza.app.compass.CompassView
import kotlin.jvm.internal.Ref
import java.text.DecimalFormat

/**
 * 把罗盘方向变化同步到多个文本视图。
 */
internal class CompassOrientationListener(
    private val lastOrientation: Ref.FloatRef,
    private val tempOrientation: Ref.FloatRef,
    private val decimalFormat: DecimalFormat,
    private val twentyFourMountainByZSArray: Array<String>,
    private val twentyFourMountainByJXArray: Array<String>,
    private val compassMainDesTv: TextView,
    private val twentyFourMountainSundayDegreeByArray: Array<String>,
    private val bottomCompassMainDesTv: TextView,
    private val bottomCompassSubDesTv: TextView,
    private val gyfjByGuaArray: Array<String>,
    private val gyfjByGY1Array: Array<String>,
    private val gyfjByGY2Array: Array<String>,
    private val hintShown: Ref.BooleanRef,
    private val ctx: Context,
) : CompassView.OrientationListener {
    /**
     * 更新顶部/底部罗盘主文案与辅助文案。
     */
    override fun onOrientationChanged(
        orientation: Float,
        relative: Boolean
    ) {
        var degree = orientation
        if (relative) {
            // A relative heading is the stored base minus the reading; only values above 360 are
            // reduced modulo 360 here.
            lastOrientation.element = tempOrientation.element - degree
            if (lastOrientation.element > 360f) {
                lastOrientation.element %= 360
            }
            // Passing through decimalFormat lets its pattern set the precision of the relative
            // heading.
            degree = decimalFormat.format(lastOrientation.element).toFloat()
        } else {
            // An absolute reading is not changed; it becomes the base for the next relative
            // reading.
            tempOrientation.element = degree
        }
        // Negative values are folded into range: -30 gives 330, and -400 gives 360 + (-40) = 320.
        val heading = if (degree < 0f) if (degree < -360f) (360 + degree % 360) else (360f + degree) else degree
        CompassState.updateOrientation(heading)
        val mountain = CompassSectorMapper.mountainIndex(heading)
        // Only the first character of the entry is used, followed by the character 向.
        val facing = twentyFourMountainByZSArray[mountain].substring(0, 1)
        var mountainJx = twentyFourMountainByJXArray[mountain]
        // Entries of three or more characters are cut to their first two.
        mountainJx = if (mountainJx.length < 0 || mountainJx.length >= 3) mountainJx.substring(0, 2) else mountainJx
        compassMainDesTv.setText(
            String.format(
                "%s%s%s%s %.1f°",
                "$facing向",
                mountainJx,
                twentyFourMountainSundayDegreeByArray[mountain],
                "分金",
                heading
            )
        )
        // The opposite direction is half a turn away: 200 gives 20, 90 gives 270, and 180 gives
        // 360.
        val opposite = if (heading > 180f) heading - 180 else heading + 180
        val oppositeMountain = CompassSectorMapper.mountainIndex(opposite)
        val oppositeYao = CompassSectorMapper.yaoIndex(opposite)
        // The bottom view uses the first two characters of the opposite entry, where the top used
        // one.
        val oppositeName = twentyFourMountainByZSArray[oppositeMountain].substring(0, 2)
        var oppositeJx = twentyFourMountainByJXArray[oppositeMountain]
        oppositeJx = if (oppositeJx.length < 0 || oppositeJx.length >= 3) oppositeJx.substring(0, 2) else oppositeJx
        bottomCompassMainDesTv.setText(
            String.format(
                "%s%s%s%s %.1f°",
                oppositeName,
                oppositeJx,
                twentyFourMountainSundayDegreeByArray[oppositeMountain],
                "分金",
                opposite
            )
        )
        // oppositeYao / 6 picks the gua entry, so each six consecutive yao indices share one gua
        // name, while the two yao arrays are indexed directly.
        bottomCompassSubDesTv.setText(
            String.format(
                "%s%s%s爻",
                gyfjByGuaArray[oppositeYao / 6],
                gyfjByGY1Array[oppositeYao],
                gyfjByGY2Array[oppositeYao]
            )
        )
    }

    /**
     * 首次检测到磁场异常时提示用户缓慢晃动手机校准。
     */
    override fun onMagneticInterference() {
        // The flag is set before the toast and not cleared here, so later interference calls show
        // nothing.
        if (!hintShown.element) {
            hintShown.element = true
            Toast.makeText(ctx, "当前磁场异常，请缓慢晃动手机校准磁场", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 把暂存方向恢复为上次计算出的方向。
     */
    override fun resetTempOrientation() {
        tempOrientation.element = lastOrientation.element
    }
}
