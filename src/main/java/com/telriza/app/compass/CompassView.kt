/*
 * Turns an inner CompassLayout to follow the device heading. Sensor events become a rotation
 * matrix and then a yaw angle. setHeading normalises that yaw, stores it in heading and the shared
 * lastHeading, notifies the listener and animates along the shortest arc, with each frame setting
 * the dial's rotation to the negated value. applyBitmap must run after measuring, since the dial
 * or level view is sized to the smaller side. Detach pauses sensors and attach resumes them only
 * if they were on.
 */
package com.telriza.app.compass

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * 罗盘控件（fragment_compass 布局中的 compass_view）：盘面图贴在内部的 [CompassLayout] 上，
 * 随设备航向转动。航向来自旋转矢量传感器（没有时用加速度计 + 磁力计），也可由调用方用
 * [setHeading] 直接给出；每次航向变化都回调 [setLister] 设置的监听，参数为 0..360 的磁方位度数。
 * activated（锁定）时保持当前读数不再转动。
 */
class CompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs), SensorEventListener {

    /** 航向回调 */
    fun interface CompassListener {
        fun onDegree(degree: Float)
    }

    /**
     * When null, setSensorEnabled returns at once and no sensor heading ever arrives.
     */
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private val dial = CompassLayout(context)
    private var dialBitmap: Bitmap? = null
    private var listener: CompassListener? = null
    private var sensorEnabled = false
    /**
     * Set at detach so that reattach re-enables sensors only if they were on before.
     */
    private var sensorPausedOnDetach = false
    private var gradienterShown = false
    private var animator: ValueAnimator? = null
    private var animationFinished = true
    private var touchEnabled = true
    /**
     * Filled by both sensor paths; orientation then holds azimuth, pitch and roll in radians, with
     * azimuth at index 0.
     */
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)
    /**
     * Cloned latest readings; a matrix is built only once both are present.
     */
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    /** 当前航向（0..360） */
    var heading: Float = 0f
        private set

    /** 盘面当前显示的角度，连续累计，转动时取最短方向 */
    private var shown = 0f

    init {
        // A ViewGroup skips drawing by default; this clears that flag.
        setWillNotDraw(false)
        // 布局加载后即开始跟随航向
        setSensorEnabled(true)
    }

    fun setLister(l: (Float) -> Unit) {
        listener = CompassListener { l(it) }
    }

    fun setSensorEnabled(enabled: Boolean) {
        val sm = sensorManager ?: return
        // Guards against registering the listener twice for repeated calls.
        if (enabled == sensorEnabled) return
        sensorEnabled = enabled
        if (!enabled) {
            sm.unregisterListener(this)
            return
        }
        // The fused rotation vector is preferred; otherwise the two raw sensors are registered and
        // combined in onSensorChanged.
        val vector = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (vector != null) {
            sm.registerListener(this, vector, SensorManager.SENSOR_DELAY_UI)
        } else {
            sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sm.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
            sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let { sm.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        }
    }

    /** true 时盘面换成水平仪，false 时换回盘面 */
    fun setGradienterScreenShow(show: Boolean) {
        if (show == gradienterShown) return
        gradienterShown = show
        // Before the first measure, size is 0, so only the flag changes; applyBitmap later builds
        // the matching view.
        val size = minOf(measuredWidth, measuredHeight)
        if (show) {
            if (dial.parent != null && size > 0) dial.showGradienter(size)
        } else {
            if (dial.getGradienterView() != null) dial.setGradienterListening(false)
            dialBitmap?.let { if (size > 0) showDial(it, size) }
        }
    }

    /** 调用方直接给出航向（度），锁定时忽略 */
    fun setHeading(degree: Float) {
        // The View's activated state acts as the lock.
        if (isActivated) return
        // Wraps any input into 0 until 360: -10 gives (-10 + 360) % 360 = 350, and 725 gives 5.
        val d = ((degree % 360f) + 360f) % 360f
        heading = d
        lastHeading = d
        listener?.onDegree(d)
        // 取最短转向：355° → 5° 只转 10°
        val delta = ((d - shown) % 360f + 540f) % 360f - 180f
        val from = shown
        val to = shown + delta
        shown = to
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = 200
            addUpdateListener { onAnimationFrame(this@CompassView, it) }
            addListener(CompassAnimatorListener(this@CompassView))
            start()
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // The matrix comes straight from the vector, then reaches getOrientation below.
            Sensor.TYPE_ROTATION_VECTOR -> SensorManager.getRotationMatrixFromVector(rotation, event.values)
            Sensor.TYPE_ACCELEROMETER -> {
                gravity = event.values.clone()
                val m = geomagnetic ?: return
                // A reading is skipped when getRotationMatrix cannot compute a matrix from the two
                // vectors.
                if (!SensorManager.getRotationMatrix(rotation, null, gravity, m)) return
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                geomagnetic = event.values.clone()
                // Only stores the vector; the next accelerometer event produces the heading.
                return
            }
            else -> return
        }
        SensorManager.getOrientation(rotation, orientation)
        // Azimuth in -π..π radians becomes degrees; setHeading then maps -90 to 270.
        setHeading(Math.toDegrees(orientation[0].toDouble()).toFloat())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (sensorPausedOnDetach) {
            sensorPausedOnDetach = false
            setSensorEnabled(true)
        }
        if (gradienterShown) dial.getGradienterView()?.setSensorsEnabled(true)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        // Recorded first, because setSensorEnabled(false) clears sensorEnabled.
        sensorPausedOnDetach = sensorEnabled
        setSensorEnabled(false)
        if (gradienterShown) dial.getGradienterView()?.setSensorsEnabled(false)
        super.onDetachedFromWindow()
    }

    private fun showDial(bitmap: Bitmap, size: Int) {
        if (dial.parent == null) {
            addView(dial, RelativeLayout.LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        }
        dial.setCompassLayout(bitmap, size, size)
        // 盘面图居中，绕中心转动
        (dial.getChildAt(0)?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(CENTER_IN_PARENT)
        // Applies the current angle so a freshly built dial matches the heading already shown.
        dial.rotation = -shown
    }

    /**
     * These members take the view explicitly; lastHeading is one value shared by every CompassView
     * instance and written only by setHeading.
     */
    companion object {
        /** 最近一次转动的罗盘读数（度），保存到项目时取用 */
        @JvmStatic
        var lastHeading: Float = 0f
            private set

        /** 布局有了尺寸后贴上盘面图（[BitmapLayoutListener] 调用） */
        @JvmStatic
        fun applyBitmap(view: CompassView, bitmap: Bitmap, isDialogShow: Boolean) {
            // Kept so that setGradienterScreenShow(false) can restore the dial later.
            view.dialBitmap = bitmap
            val size = minOf(view.measuredWidth, view.measuredHeight)
            if (view.gradienterShown) {
                // On this path the layout is added without the centring rule that showDial
                // applies.
                if (view.dial.parent == null) view.addView(view.dial, RelativeLayout.LayoutParams(size, size))
                view.dial.showGradienter(size)
            } else {
                view.showDial(bitmap, size)
            }
        }

        @JvmStatic
        fun onAnimationFrame(view: CompassView, animation: ValueAnimator) {
            // Negated so the dial turns against the device, by the same amount.
            view.dial.rotation = -(animation.animatedValue as Float)
        }

        @JvmStatic
        fun setAnimationFinished(view: CompassView, finished: Boolean) {
            view.animationFinished = finished
        }

        @JvmStatic
        fun setTouchEnabled(view: CompassView, enabled: Boolean) {
            view.touchEnabled = enabled
        }
    }
}
