/*
 * Turns each compass reading into text for two TextViews: the facing direction with its
 * 24-mountain and degree text, and the opposite sitting direction with extra text looked up by
 * sector. The Ref holders are shared with the caller. In normal mode each raw reading is stored as
 * a reference. In isBuy mode the shown angle is that reference minus the reading, and
 * onOrientationReset copies the last relative angle back into the reference. hintShown limits the
 * anomaly toast to one showing.
 */
package com.telriza.app.ui2

import android.widget.Toast
import com.telriza.app.compass.CompassSectors
import com.telriza.app.compass.CompassView.CompassListener

/**
 * Compass callback that shows the facing and sitting directions with their 24-mountain texts
 * and warns once about a magnetic anomaly.
 */
internal class CompassDisplayListener(
    private val lastOrientation: kotlin.jvm.internal.Ref.FloatRef,
    private val tempOrientation: kotlin.jvm.internal.Ref.FloatRef,
    private val decimalFormat: java.text.DecimalFormat,
    private val twentyFourMountainByZSArray: Array<String>,
    private val twentyFourMountainByJXArray: Array<String>,
    private val compassMainDesTv: android.widget.TextView,
    private val twentyFourMountainSundayDegreeByArray: Array<String>,
    private val bottomCompassMainDesTv: android.widget.TextView,
    private val bottomCompassSubDesTv: android.widget.TextView,
    private val gyfjByGuaArray: Array<String>,
    private val gyfjByGY1Array: Array<String>,
    private val gyfjByGY2Array: Array<String>,
    private val hintShown: kotlin.jvm.internal.Ref.BooleanRef,
    private val ctx: android.content.Context,
) : CompassListener {

    override fun onOrientationChanged(newOrientation: Float, isBuy: Boolean) {
        var orientation = newOrientation
        if (isBuy) {
            // Relative angle: with a reference of 30 and a reading of 50 this gives -20, which the
            // negative branch below turns into 340.
            lastOrientation.element = tempOrientation.element - orientation
            // Only values above 360 are wrapped, so exactly 360 stays as it is.
            if (lastOrientation.element > 360.0f) {
                lastOrientation.element = lastOrientation.element % 360
            }
            orientation = decimalFormat.format(lastOrientation.element)
                .toFloat()
        } else {
            tempOrientation.element = orientation
        }
        // Negative angles below -360 are first reduced by modulo, then 360 is added, so -20
        // becomes 340.
        if (orientation < 0.0f) {
            if (orientation < -360.0f) {
                orientation %= 360
            }
            orientation += 360.0f
        }

        CompassState.currentOrientation = orientation
        val smallSectorIndex = CompassSectors.computeMountainIndex(orientation)
        val zuoxiang = twentyFourMountainByZSArray[smallSectorIndex].substring(0, 1)
        var dixi = twentyFourMountainByJXArray[smallSectorIndex]
        // Keeps at most the first two characters of the text.
        dixi = if (dixi.length < 0 || dixi.length >= 3) dixi.substring(0, 2) else dixi
        compassMainDesTv.text = String.format(
            "%s%s%s%s %.1f°",
            "${zuoxiang}向",
            dixi,
            twentyFourMountainSundayDegreeByArray[smallSectorIndex],
            "分金",
            orientation
        )

        // Opposite direction: 340 gives 160 and 90 gives 270, while exactly 180 gives 360.
        val reverseOrientation = if (orientation > 180.0f) orientation - 180 else orientation + 180
        val reverseSmallIndex = CompassSectors.computeMountainIndex(reverseOrientation)
        val reverseSectorIndex = CompassSectors.computeSectorIndex(reverseOrientation)
        val shixiang = twentyFourMountainByZSArray[reverseSmallIndex].substring(0, 2)
        var dizuoshan = twentyFourMountainByJXArray[reverseSmallIndex]
        dizuoshan =
            if (dizuoshan.length < 0 || dizuoshan.length >= 3) dizuoshan.substring(0, 2) else dizuoshan
        bottomCompassMainDesTv.text = String.format(
            "%s%s%s%s %.1f°",
            shixiang,
            dizuoshan,
            twentyFourMountainSundayDegreeByArray[reverseSmallIndex],
            "分金",
            reverseOrientation
        )
        // Each entry of gyfjByGuaArray covers six consecutive sectors, hence the division by six.
        bottomCompassSubDesTv.text = String.format(
            "%s%s%s爻",
            gyfjByGuaArray[reverseSectorIndex / 6],
            gyfjByGY1Array[reverseSectorIndex],
            gyfjByGY2Array[reverseSectorIndex]
        )
    }

    override fun onMagneticAnomaly() {
        // Only the first anomaly in the holder's lifetime shows the toast, since nothing here
        // clears the flag.
        if (!hintShown.element) {
            hintShown.element = true
            Toast.makeText(
                ctx,
                "当前磁场异常，请缓慢晃动手机校准磁场",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onOrientationReset() {
        tempOrientation.element = lastOrientation.element
    }
}
