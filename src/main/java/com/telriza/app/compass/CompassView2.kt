/*
 * A RelativeLayout that shows one kind of content at a time: a compass image, a GradienterView, a
 * pointer image or a CrosshairView. Each show or set method first removes every existing child.
 * Rotation comes from RotateAnimation on ivCompass or ivPointer, or from a Matrix given to
 * applyRotationMatrix. That Matrix is returned by getMatrix and concatenated onto the canvas in
 * onDraw. animateCompass and setCompassBitmap need a prior setCompassImage with a non-null bitmap,
 * animatePointer needs showPointer, and setGradienterActive needs showGradienter.
 */
package com.telriza.app.compass

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import tasks.MatrixUpdateTask

/**
 * 罗盘视图，内部使用RelativeLayout。
 */
@SuppressLint("ViewConstructor")
class CompassView2(private val context: Context) : RelativeLayout(context) {
    /**
     * Assigned only when setCompassImage gets a non-null bitmap; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivCompass: ImageView
    /**
     * Assigned only in showPointer.
     */
    private lateinit var ivPointer: ImageView
    /**
     * Keeps referring to the last GradienterView even after another show method has removed it
     * from the layout.
     */
    private var gradienter: GradienterView? = null
    /**
     * These defaults are reported by imageWidth and imageHeight until setCompassImage replaces
     * them.
     */
    private var mImageWidth = 200
    private var mImageHeight = 50

    /**
     * A ViewGroup skips onDraw by default; without clearing this flag the matrix concatenation in
     * onDraw would never run.
     */
    init {
        //启用自身的onDraw绘制
        setWillNotDraw(false)
    }

    //当前的矩阵，绘制时使用此矩阵。
    private var currentMatrix = Matrix()

    val imageWidth: Int
        get() = mImageWidth

    val imageHeight: Int
        get() = mImageHeight

    fun setCompassImage(
        compass: Bitmap?,
        targetWidth: Int,
        targetHeight: Int
    ) {
        // Clearing happens before the null check, so passing null simply empties the view.
        removeAllViews()
        if (compass == null) {
            return
        }

        //放进LinearLayout然后根据内容包裹控件大小
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL

        // 创建或更新罗盘图片要旋转的图片
        ivCompass = ImageView(context)
        ivCompass.setImageBitmap(compass)
        ivCompass.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layout.addView(ivCompass)

        //根据图片大小决定view大小
        //关键步骤二,手动对linearlayout进行尺寸的测量
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        //关键步骤三，手动对linearlayout进行尺寸布局
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)

        // 关键步骤四，manual create bitmap，把布局内容画到bitmap上去
        val viewBmp = Bitmap.createBitmap(
            if (layout.measuredWidth > 0) layout.measuredWidth else 1,
            if (layout.measuredHeight > 0) layout.measuredHeight else 1,
            Bitmap.Config.ARGB_8888
        )
        //关键步骤五，把视图内容画到上面创建的bitmap里
        val canvas = Canvas(viewBmp)
        // Measuring with UNSPECIFIED lets the layout take the image's natural size; a zero result
        // falls back to 1 pixel, because createBitmap rejects zero.
        layout.draw(canvas)

        //保存罗盘缩放到的尺寸。
        mImageWidth = viewBmp.width
        mImageHeight = viewBmp.height

        //取宽高中较小的一边，动态设置罗盘视图的大小
        //减10dp
        val recycleIconSize = Math.min(targetWidth, targetHeight)
        // The square side is the smaller target side minus 10dp at system density; a 400x300
        // target at density 2.0 gives 300 - 20 = 280 pixels each way.
        mImageWidth = recycleIconSize -
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                    Resources.getSystem().displayMetrics
                ).toInt()
        mImageHeight = mImageWidth

        //放进布局
        layout.layoutParams = LayoutParams(mImageWidth, mImageHeight)
        // The fixed square LayoutParams make the MATCH_PARENT ImageView fill exactly mImageWidth
        // by mImageHeight.
        addView(layout)

        layout.postInvalidate()
        layout.requestLayout()
        postInvalidate()
    }

    val gradienterView: GradienterView?
        get() = gradienter

    fun showGradienter(containerSize: Int) {
        removeAllViews()

        val layout = RelativeLayout(context)
        layout.layoutParams = LayoutParams(containerSize, containerSize)

        //添加中心图标
        val iconSize = DensityUtils.dpToPx(100f)
        val lp = RelativeLayout.LayoutParams(iconSize, iconSize)
        lp.addRule(CENTER_IN_PARENT)

        gradienter = GradienterView(context)
        // The sensors are registered as soon as the view is created, before it is attached.
        gradienter!!.registerSensors(true)
        gradienter!!.layoutParams = lp
        layout.addView(gradienter)

        addView(layout)

        postInvalidate()
    }

    fun showPointer(pointer: Bitmap?, containerSize: Int, pointerSize: Int) {
        removeAllViews()

        val layout = RelativeLayout(context)
        layout.layoutParams = LayoutParams(containerSize, containerSize)

        //添加Point view
        ivPointer = ImageView(context)
        // A null pointer leaves the ImageView empty but still sized and centred.
        ivPointer.setImageBitmap(pointer)
        val rlp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(pointerSize, pointerSize)
        rlp.addRule(CENTER_IN_PARENT)
        ivPointer.layoutParams = rlp
        layout.addView(ivPointer)

        addView(layout)

        postInvalidate()
    }

    fun showPointMarker(
        targetPointF: PointF?,
        containerSize: Int
    ) {
        removeAllViews()
        val markerView = CrosshairView(context)
        addView(markerView)
        val pLayoutParams = RelativeLayout.LayoutParams(containerSize, containerSize)

        markerView.layoutParams = pLayoutParams
        // The crosshair spans the whole containerSize square, and the target point is passed on
        // unchanged, null included.
        markerView.setMidPointAndWidth(targetPointF, containerSize)
    }

    //返回自定义的变换Matrix，代替父类的矩阵
    override fun getMatrix(): Matrix {
        // Replaces View's own transform matrix with the one last stored by applyRotationMatrix.
        return this.currentMatrix
    }

    fun setGradienterActive(isActive: Boolean) {
        // Throws NullPointerException if showGradienter has never been called.
        gradienter!!.registerSensors(isActive)
    }

    fun setCompassBitmap(image: Bitmap?) {
        ivCompass.setImageBitmap(image)
    }

    /**
     * Stores the caller's Matrix object itself, so later changes the caller makes to m show up in
     * onDraw. Handler() binds to the calling thread's Looper, so this must be called on a Looper
     * thread such as the main thread.
     */
    fun applyRotationMatrix(m: Matrix) {
        //刷新矩阵
        this.currentMatrix = m

        val f = FloatArray(9)
        m.getValues(f)

        //通过Handler稍后应用新的矩阵
        Handler().post(MatrixUpdateTask(1, this))
    }

    fun animateCompass(
        fromDegrees: Float,
        toDegrees: Float
    ) {
        // The pivot is the image centre, and fillAfter keeps the end angle, so 0 to 90 leaves the
        // compass at 90. Start the next call from the previous toDegrees to avoid a jump.
        val an = RotateAnimation(
            fromDegrees, toDegrees,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        an.duration = 200
        an.fillAfter = true
        ivCompass.startAnimation(an)
    }


    fun animatePointer(
        fromDegrees: Float,
        toDegrees: Float
    ) {
        // Same centre pivot, 200 ms and held end angle as animateCompass, applied to the pointer
        // set by showPointer.
        val an = RotateAnimation(
            fromDegrees, toDegrees,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        an.duration = 200
        an.fillAfter = true
        ivPointer.startAnimation(an)
    }

    //正常绘制完成后再绘制在矩形上。
    override fun onDraw(canvas: Canvas) {
        // The background is drawn before onDraw, and children are drawn by dispatchDraw afterwards
        // on the same canvas, so the concatenated matrix affects only the children.
        super.onDraw(canvas)
        //用当前的矩阵来绘制主体控件，罗盘与子view都是通过Matrix来设计的rotation效果。
        canvas.concat(this.currentMatrix)
    }

    /**
     * These four corner points are public and mutable; no code in this class reads or writes them.
     */
    var leftTop: PointF = PointF()
    var rightTop: PointF = PointF()
    var leftBottom: PointF = PointF()
    var rightBottom: PointF = PointF()

}
