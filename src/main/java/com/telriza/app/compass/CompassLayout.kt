/*
 * Hosts one compass mode at a time: setCompassLayout, showGradienter, setPointerImage and
 * showMarker each clear all children and then build their own. Methods that touch ivCompass,
 * ivPointer or gradienterView need the matching setup call first, or they throw. applyMatrix
 * stores a Matrix that onDraw applies to the canvas and getMatrix returns. animateCompass and
 * animatePointer rotate the images about their centres.
 */
package com.telriza.app.compass

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.telriza.app.compass.DensityUtils.dpToPx

/**
 * 罗盘容器：承载罗盘背景图与指针图层，统一管理矩阵变换
 */
class CompassLayout(context: Context) : RelativeLayout(context) {

    /**
     * Assigned only by setCompassLayout with a non-null bitmap, so setCompassImage and
     * animateCompass throw before that; after another mode clears the children, it still refers to
     * the detached view.
     */
    private lateinit var  ivCompass: ImageView
    private lateinit var  ivPointer: ImageView

    private var currentMatrix: Matrix = Matrix()

    var imageWidth: Int = 200
        private set
    var imageHeight: Int = 50
        private set
    var leftTop:  PointF = PointF()
    var rightTop:  PointF = PointF()
    var leftBottom:  PointF = PointF()
    var rightBottom:  PointF = PointF()

    init {
        // A ViewGroup skips onDraw by default; without this call the matrix in onDraw would never
        // be applied.
        setWillNotDraw(false)
    }

    fun setCompassLayout(bitmap: Bitmap?, viewWidth: Int, viewHeight: Int) {
        // Children are cleared even for a null bitmap, which leaves the layout empty.
        removeAllViews()
        if(null == bitmap) {
            return
        }
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL

        ivCompass = ImageView(context)
        ivCompass.setImageBitmap(bitmap)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        ivCompass.layoutParams = layoutParams
        linearLayout.addView(ivCompass)
        // Measuring with UNSPECIFIED lets the layout take the image's own size; the 1-pixel
        // fallback below keeps createBitmap from receiving a zero size.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        linearLayout.layout(0, 0, linearLayout.measuredWidth, linearLayout.measuredHeight)
        val w = if(linearLayout.measuredWidth > 0) linearLayout.measuredWidth else 1
        val h = if(linearLayout.measuredHeight > 0) linearLayout.measuredHeight else 1

        val bitmapLayout = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapLayout)
        linearLayout.draw(canvas)

        this.imageWidth = bitmapLayout.width
        this.imageHeight = bitmapLayout.height

        // 计算可用空间中较小的一边，减去边距后得到实际尺寸
        val minSide = Math.min(viewWidth, viewHeight)
        // Worked example: a 1080×1920 view on a density-3 screen gives minSide 1080, a margin of
        // 30 px and a 1050 px square.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
        val realSize = minSide - margin
        
        // 更新布局尺寸
        this.imageWidth = realSize
        this.imageHeight = realSize

        val layoutParams1 = LayoutParams(this.imageWidth, this.imageHeight)
        linearLayout.layoutParams = layoutParams1

        addView(linearLayout)

        linearLayout.postInvalidate()
        linearLayout.requestLayout()
        postInvalidate()
    }

    /**
     * Null until showGradienter has run.
     */
    fun getGradienterView(): GradienterView? = gradienterView

    /** 只显示水平仪空泡 */
    fun showGradienter(viewSize: Int) {
        removeAllViews()

        val layout = RelativeLayout(context)
        val lp = LayoutParams(viewSize, viewSize)
        layout.layoutParams = lp

        val gwH = dpToPx(100f)
        val gradienterLp = LayoutParams(gwH, gwH).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        // A new view is made on every call, and it starts listening to sensors at once.
        gradienterView = GradienterView(context)
        gradienterView?.setSensorsEnabled(true)
        layout.addView(gradienterView, gradienterLp)

        addView(layout)
        postInvalidate()
    }

    private var gradienterView: GradienterView? = null

    fun setPointerImage(bitmap: Bitmap,viewWidth: Int, viewHeight: Int) {
        removeAllViews()
        val layout0 = RelativeLayout(context)
        // The outer square uses viewWidth on both sides, and the pointer gets a viewHeight square
        // centred in it; for example, 600 and 400 put a 400 px pointer in the middle of a 600 px
        // square.
        val lp = LayoutParams(viewWidth, viewWidth)
        layout0.layoutParams = lp

        ivPointer = ImageView(context)
        ivPointer.setImageBitmap(bitmap)
        val innerLp = LayoutParams(viewHeight, viewHeight)
        innerLp.addRule(CENTER_IN_PARENT)
        ivPointer.layoutParams = innerLp

        layout0.addView(ivPointer)
        addView(layout0)
        postInvalidate()
    }


    /**
     * The parameter shadows the leftTop property; it is passed to the crosshair as its centre,
     * together with markerSize.
     */
    fun showMarker(leftTop: PointF, markerSize: Int) {
        removeAllViews()

        val crosshairView = CrosshairView(context)
        addView(crosshairView)

        val lp = LayoutParams(markerSize, markerSize)
        crosshairView.layoutParams = lp
        crosshairView.setCenter(leftTop, markerSize)
    }


    /**
     * Returns the stored matrix instead of the view's own transform matrix.
     */
    override fun getMatrix(): Matrix = currentMatrix

    fun setGradienterListening(listening: Boolean) {
        // Throws NullPointerException unless showGradienter has run.
        gradienterView!!.setSensorsEnabled(listening)
    }

    fun setCompassImage(bitmap: Bitmap?) {
        ivCompass.setImageBitmap(bitmap)
    }

    fun applyMatrix(newMatrix: Matrix) {
        currentMatrix = newMatrix
        val values = FloatArray(9)
        newMatrix.getValues(values)
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; the posted redraw then picks up the new matrix.
        Handler().post { invalidate() }
    }

    /**
     * Rotates about the image centre for 200 ms, and fillAfter keeps the final angle; for a smooth
     * turn, the next call's fromDegrees should be this call's toDegrees.
     */
    fun animateCompass(fromDegrees: Float, toDegrees: Float) {
        val animation = RotateAnimation(
            fromDegrees, toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 200
        animation.fillAfter = true
        ivCompass.startAnimation(animation)
    }

    fun animatePointer(fromDegrees: Float, toDegrees: Float) {
        val animation = RotateAnimation(
            fromDegrees, toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f,
        )
        animation.duration = 200
        animation.fillAfter = true
        ivPointer.startAnimation(animation)
    }

    // 自定义绘制：应用矩阵到 Canvas（实现视觉变换）
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 应用矩阵变换
        canvas.concat(currentMatrix)
    }


}
