/*
 * Draws a small bubble that moves with the device's tilt and reports a threshold crossing to an
 * OnTiltListener. setSensorsEnabled registers this view for accelerometer and magnetic-field
 * events. Magnetic events only store their values, while each accelerometer event runs the
 * threshold check and moves the bubble. onSizeChanged sets the bounds and step size, so positions
 * mean something only after layout.
 */
package com.telriza.app.compass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import androidx.core.content.ContextCompat
import com.telriza.app.R
import dimension.dp
import kotlin.math.abs

// ============ 传感器变化（仅展示：气泡 + 阈值回调） ============
class GradienterView(context: Context) : View(context, null), SensorEventListener {

    interface OnTiltListener {
        fun onTilt()
    }

    private val paint: Paint = Paint()

    private lateinit var sensorManager: SensorManager
    private var accelerometer: Sensor? = null
    private var mMagneticFieldSensor: Sensor? = null

    // offset 起点
    private var originalOffsetX = 0f
    private var originalOffsetY = 0f
    private var maxX = 0f
    private var maxY = 0f
    private var lastUpdateTime: Long = 0
    /**
     * The number of pixels moved per unit of accelerometer reading, one twelfth of 32.dp.
     */
    private var eachX = 0f
    private var eachY = 0f

    private var centerPointF: PointF = PointF()
    private var lastPointF: PointF = PointF()
    /**
     * Fixed at the view centre, so each move is measured from here and not from the previous
     * bubble position.
     */
    private var tempPointF: PointF = PointF()

    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null
    private val r = FloatArray(9)
    private val I = FloatArray(9)

    private var listener: OnTiltListener? = null

    init {
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(context, R.color.main_color_alpha40)
        paint.isDither = true

        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        try {
            mMagneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setSensorsEnabled(enabled: Boolean) {
        if (enabled) {
            // The accelerometer runs at game rate and the magnetic field at UI rate; disabling
            // removes both registrations.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
            sensorManager.registerListener(
                this,
                mMagneticFieldSensor,
                SensorManager.SENSOR_DELAY_UI
            )
        } else {
            sensorManager.unregisterListener(this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is 4.dp, and the centre is shifted 1.dp up and to the left of centerPointF.
        canvas.drawCircle(
            centerPointF.x - 1.dp,
            centerPointF.y - 1.dp,
            4.dp.toFloat(),
            paint
        )
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                gravity = event.values
                val ok = hasRotationMatrix()
                if (ok) {
                    var orientation0: Float = I[3] * r[0] + I[4] * r[3]+  I[5] * r[6]
                    orientation0 *= geomagnetic?.get(0) ?: 0f

                    var orientation1: Float = I[3] * r[1] + I[4] * r[4]+  I[5] * r[7]
                    orientation1 *= geomagnetic?.get(1) ?: 0f

                    var orientation2: Float = I[3] * r[2] + I[4] * r[5]+  I[5] * r[8]
                    orientation2 *= geomagnetic?.get(2) ?: 0f

                    orientation0 += orientation1
                    orientation0 += orientation2

                    // onTilt fires on every accelerometer event whose value falls outside 20 to
                    // 70, so a held tilt calls it repeatedly.
                    if (orientation0 < 20 || orientation0 > 70) {
                        // 倾斜超出阈值时回调
                        listener?.onTilt()
                    }
                }

                // The bubble moves about once per 16 ms; events in between still update gravity
                // and run the tilt check, but they do not move the bubble.
                if (System.currentTimeMillis() - lastUpdateTime >= 16) {
                    var flipX = event.values[0]
                    // Y is negated because sensor y points up the screen, while view y grows
                    // downward.
                    var flipY = -event.values[1]
                    if (abs(flipX) < 0f) flipX = -flipX

                    // Worked example, if 32.dp is 64 px and 2.dp is 4 px in a 200 px view: the
                    // offset is 68, the step 5.33 and the upper bound 128; a reading of 3 gives
                    // 116, 9.8 clamps to 128 and −9.8 clamps to 68.
                    val newCenterX = tempPointF.x + eachX * flipX
                    centerPointF.x = when {
                        newCenterX <= originalOffsetX -> originalOffsetX
                        newCenterX >= maxX -> maxX
                        else -> newCenterX
                    }

                    val newCenterY = tempPointF.y + eachY * flipY
                    centerPointF.y = when {
                        newCenterY <= originalOffsetY -> originalOffsetY
                        newCenterY >= maxY -> maxY
                        else -> newCenterY
                    }

                    postInvalidate()
                    lastUpdateTime = System.currentTimeMillis()
                    lastPointF = centerPointF
                }
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                geomagnetic = event.values
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bounds centre a 32.dp box, with the upper bound pulled in by 2.dp; every size change
        // resets the bubble to the centre.
        originalOffsetX = (width - 32.dp.toInt()) / 2f
        originalOffsetY = (height - 32.dp.toInt()) / 2f
        eachX = (32.dp.toInt() / 12f)
        eachY = (32.dp.toInt() / 12f)
        maxX = width - originalOffsetX - 2.dp
        maxY = height - originalOffsetY - 2.dp

        centerPointF.set(width / 2f, height / 2f)
        tempPointF.set(width / 2f, height / 2f)
    }

    private fun hasRotationMatrix(): Boolean {
        // Returns false until both an accelerometer reading and a magnetic reading have arrived,
        // so no tilt check runs before then.
        val g = gravity ?: return false
        val m = geomagnetic ?: return false
        return SensorManager.getRotationMatrix(r, I, g, m)
    }

    fun setListener(l: OnTiltListener?) {
        listener = l
    }
}
