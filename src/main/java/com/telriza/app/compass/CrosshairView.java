/*
 * Draws a horizontal and a vertical line across a square of side width, meeting at its middle,
 * once setCenter has supplied a point and a size.
 */
package com.telriza.app.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

// Draws a crosshair
public final class CrosshairView extends View {

  private Paint mPaint;
  private PointF midP;
  private int width;
  private Context context;

  public CrosshairView(Context context) {
    super(context);
    this.context = context;
    mPaint = new Paint();
    mPaint.setAntiAlias(false);
    mPaint.setColor(androidx.core.content.ContextCompat.getColor(this.context, com.telriza.app.R.color.main_color));
    mPaint.setStrokeWidth(4);
    setWillNotDraw(false);
  }

  public final void setCenter(PointF center, int width) {
    midP = center;
    this.width = width;

    // postInvalidate can be called from any thread and schedules a redraw with the new values.
    postInvalidate();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // midP only decides whether anything is drawn, and both lines are placed from width alone;
    // e.g. width 200 gives lines at 100 that span 0 to 200.
    if (midP != null) {
      canvas.drawLine(0, width / 2f, width, width / 2f, mPaint);
      canvas.drawLine(width / 2f, 0, width / 2f, width, mPaint);
    }
  }
}
